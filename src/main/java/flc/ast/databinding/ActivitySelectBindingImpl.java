/*
 * Binds the select screen's inflated layout to typed view fields. The static id table tells
 * mapBindings which array slot each view lands in, the private constructor casts those slots into
 * the base class, and invalidateAll then queues a rebind. mDirtyFlags is the state these methods
 * share, and each access to it happens under a lock on the binding. executeBindings touches no
 * views, so a click listener passed through setVariable is only stored.
 */
package flc.ast.databinding;

import claude.laofude.shengl.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;

public class ActivitySelectBindingImpl extends ActivitySelectBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root layout, so the slots
     * here run 1 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(stark.common.api.R.id.event1Container, 2);
        sViewsWithIds.put(claude.laofude.shengl.R.id.rvSelect, 3);
        sViewsWithIds.put(claude.laofude.shengl.R.id.rvSelect2, 4);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tvSelected, 5);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tvDetermine, 6);
    }
    
    /**
     * Starts with all bits set so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivitySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 passed to mapBindings is the array length: root slot 0 plus slots 1 to 6 from the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (flc.ast.view.MyTitleView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after every field and the root tag are set, so the queued rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click listener id is accepted; any other id returns false so the caller knows
        // it was not handled here.
        if (BR.clickListener == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
