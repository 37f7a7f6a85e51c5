/*
 * Builds the ActivityProSelVideoBinding for an inflated layout. The static table maps eight view
 * ids to array slots 1 to 8. mapBindings then fills a nine-slot array, with the root at slot 0,
 * and the private constructor casts each slot into a parent field. The binding has no variables or
 * observable fields, so its dirty-flag cycle only records that a rebind was requested, and
 * executeBindings clears that record.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import claude.laofude.shengl.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityProSelVideoBindingImpl extends ActivityProSelVideoBinding  {

    @Nullable
        public static final SparseIntArray VIEW_ID_INDEX;
    
    /**
     * These slot numbers decide which cast in the private constructor receives each view; a view
     * whose id is absent here gets no slot.
     */
    static
    {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.ivProSelVideoBack, 1);
        VIEW_ID_INDEX.put(R.id.ivSelVideoStart, 2);
        VIEW_ID_INDEX.put(stark.common.api.R.id.event1Container, 3);
        VIEW_ID_INDEX.put(R.id.rvProSelVideoList, 4);
        VIEW_ID_INDEX.put(R.id.tvProSelVideoNoData, 5);
        VIEW_ID_INDEX.put(R.id.llProSelVideoBottom, 6);
        VIEW_ID_INDEX.put(R.id.tvProSelVideoSelNum, 7);
        VIEW_ID_INDEX.put(R.id.ivProSelVideSelImg, 8);
    }

    public ActivityProSelVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the eight mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_ID_INDEX));
    }
    private ActivityProSelVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not index order: eventContainer takes slot 3 and
        // selImage takes slot 8. A view of another class at any slot fails its cast with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (RoundImageView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (StkLinearLayout) bindings[6]
            , (StkRecycleView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Changes mDirtyFlags from all ones to 1 and schedules a rebind, so hasPendingBindings
        // stays true until executeBindings sets it to zero.
        invalidateAll();
    }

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
