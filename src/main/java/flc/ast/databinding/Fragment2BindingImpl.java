/*
 * Binds the second fragment's scrollable layout. Eight ids fill slots 1 to 8, the private
 * constructor casts them into the base fields in parameter order, and invalidateAll marks the
 * binding dirty and requests a rebind. setVariable only stores a click listener and
 * executeBindings only clears mDirtyFlags, so this class sets no view state after construction.
 */
package flc.ast.databinding;

import claude.laofude.shengl.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stark.common.api.R;

public class Fragment2BindingImpl extends Fragment2Binding {

    /**
     * Ids come from two R classes, the event containers from one and the rest from the app's
     * package; slots 1 and 8 are the containers, 4 and 7 the lists.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(claude.laofude.shengl.R.id.textView11, 2);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tvMore1, 3);
        sViewsWithIds.put(claude.laofude.shengl.R.id.rvList, 4);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tabLayout, 5);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tvMore2, 6);
        sViewsWithIds.put(claude.laofude.shengl.R.id.rvWallpaper, 7);
        sViewsWithIds.put(R.id.event5Container, 8);
    }
    
    public long mDirtyFlags = -1L;

    public Fragment2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root slot 0, the NestedScrollView, plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private Fragment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, so slot 8 is passed second and slot
        // 2 sixth.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty; nothing here sets any other bit, so after
                // construction the flag is either 0x2 or 0.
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
        // Any other id returns false, telling the caller that the variable does not exist in this
        // layout.
        if (BR.clickListener == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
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
        // Clearing the flags is all a rebind does here, after which hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
