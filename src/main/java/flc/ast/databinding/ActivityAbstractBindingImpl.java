/*
 * Concrete binding that looks up a title view, a refresh layout and a recycler view by id, hands
 * them to the parent, and tracks rebinds with a single dirty bit. With no bound variables, a
 * rebind only clears the flag. Construction maps the views, tags the root and schedules a first
 * rebind.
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

public class ActivityAbstractBindingImpl extends ActivityAbstractBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 of the bindings array hold the three views; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(claude.laofude.shengl.R.id.refreshTabItem, 2);
        sViewsWithIds.put(claude.laofude.shengl.R.id.rvFilm, 3);
    }

    public ActivityAbstractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 4 covers the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityAbstractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so the refresh layout from slot 2 goes first,
        // ahead of the title from slot 1.
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (MyTitleView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag and stands for a full rebind.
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
        // Keeps no variable yet reports every id as set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts fully set, so the binding reports pending bindings until the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
