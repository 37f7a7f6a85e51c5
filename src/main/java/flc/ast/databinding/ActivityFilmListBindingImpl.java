/*
 * Concrete binding that resolves the list screen's four views by id, passes them to the abstract
 * parent, and keeps one dirty bit. No variables are bound, so executeBindings only clears the
 * flag. Construction maps the views, tags the root and requests a first rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityFilmListBindingImpl extends ActivityFilmListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives the four ids slots 1 to 4; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(stark.common.api.R.id.event1Container, 2);
        sViewsWithIds.put(claude.laofude.shengl.R.id.refreshTabItem, 3);
        sViewsWithIds.put(claude.laofude.shengl.R.id.rvFilm, 4);
    }

    public ActivityFilmListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 5 is the root plus four ids; adding a view means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityFilmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to match the parent's parameter order; for example, the container comes
        // from slot 2 even though the title holds slot 1.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[2]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (MyTitleView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and marks a full rebind.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing ever signals a change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is the entire rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the flag to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
