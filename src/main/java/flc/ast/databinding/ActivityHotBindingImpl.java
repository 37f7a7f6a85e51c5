/*
 * Builds the movie list screen's binding from an inflated layout. The static id-to-slot table
 * drives mapBindings, which fills the slot array that the private constructor casts into the base
 * class fields. Afterwards the dirty flag only records whether a rebind pass is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import claude.laofude.shengl.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Binds activity_hot: the LinearLayout root sits in slot 0 and the views with ids in slots 1 to 6,
 * in layout order. No variables are bound.
 */
public class ActivityHotBindingImpl extends ActivityHotBinding {

    /**
     * Keys are view ids and values are slot indexes, so changing a number here must be matched by
     * the casts in the private constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        // The two container ids come from the stark library's resource class, not the app's.
        sViewsWithIds.put(stark.common.api.R.id.event1Container, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.rvMovieList, 5);
        sViewsWithIds.put(stark.common.api.R.id.event5Container, 6);
    }

    public ActivityHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base class's parameter order, not slot number. For example, slot 3 goes
        // first as event1Container and slot 2 goes last as tvTitle. A view of another type at that
        // id makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (StkEvent5Container) bindings[6]
            , (ImageView) bindings[1]
            , (SmartRefreshLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root is tagged with this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit that marks a pass as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
