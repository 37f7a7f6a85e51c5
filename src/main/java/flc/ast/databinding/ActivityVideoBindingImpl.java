/*
 * Builds the ActivityVideoBinding. Three ids map to slots 1 to 3, mapBindings fills a four-slot
 * array with the root at slot 0, and the private constructor casts the slots into the parent's
 * fields. With no variables, the dirty-flag cycle only marks and clears a pending rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import claude.laofude.shengl.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    @Nullable
        public static final SparseIntArray VIEW_ID_INDEX;
    
    static
    {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.ivVideoBack, 1);
        VIEW_ID_INDEX.put(R.id.rvVideoList, 2);
        VIEW_ID_INDEX.put(R.id.llVideoNoData, 3);
    }

    public ActivityVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: three ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_INDEX));
    }
    private ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // noDataLayout takes slot 3 (llVideoNoData) and videoList takes slot 2 (rvVideoList), the
        // reverse of their parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (StkLinearLayout) bindings[3]
            , (StkRecycleView) bindings[2]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flag to 1 before requestRebind makes hasPendingBindings return true until
     * executeBindings sets it to zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false: the parent constructor received a local field count of 0, so no
     * observable field is registered.
     */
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

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
