/*
 * Builds the ActivityWordBinding. Five ids map to slots 1 to 5, mapBindings fills a six-slot array
 * with the root at slot 0, and the private constructor casts the slots into the parent's fields.
 * No variables are bound, so the dirty-flag methods only track and clear a pending rebind request.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import claude.laofude.shengl.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityWordBindingImpl extends ActivityWordBinding  {

    @Nullable
        public static final SparseIntArray VIEW_ID_INDEX;
    
    /**
     * The id for slot 2 is referenced from a different package than the other four ids.
     */
    static
    {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.ivWordBack, 1);
        VIEW_ID_INDEX.put(stark.common.api.R.id.event1Container, 2);
        VIEW_ID_INDEX.put(R.id.rvWordKindList, 3);
        VIEW_ID_INDEX.put(R.id.rvWordList, 4);
        VIEW_ID_INDEX.put(R.id.llWordNoData, 5);
    }

    public ActivityWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_INDEX));
    }
    private ActivityWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (event1Container) becomes eventContainer, slot 5 (llWordNoData) becomes
        // noDataLayout, slot 3 becomes kindList and slot 4 becomes wordList.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[2]
            , (ImageView) bindings[1]
            , (StkLinearLayout) bindings[5]
            , (StkRecycleView) bindings[3]
            , (StkRecycleView) bindings[4]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can later be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * A nonzero value means a rebind is pending. The field starts at all ones, and the
     * constructor's invalidateAll leaves it at 1.
     */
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
