/*
 * Builds the ActivitySearchDeviceBinding for an inflated layout whose root is a nested scroll
 * view. Nine view ids map to slots 1 to 9, and mapBindings fills a ten-slot array with the root at
 * slot 0. The private constructor then casts the slots into the parent's fields. There are no
 * variables or observable fields, so the dirty-flag cycle only tracks whether a rebind is pending,
 * and executeBindings just clears it.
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

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySearchDeviceBindingImpl extends ActivitySearchDeviceBinding  {

    @Nullable
        public static final SparseIntArray VIEW_ID_INDEX;
    
    /**
     * The ids for slots 2 and 9 are referenced from a different package than the others. The
     * layout must contain views with those ids, or those slots stay unfilled.
     */
    static
    {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.ivSearchBack, 1);
        VIEW_ID_INDEX.put(stark.common.api.R.id.event1Container, 2);
        VIEW_ID_INDEX.put(R.id.tvSearchWifiName, 3);
        VIEW_ID_INDEX.put(R.id.rvDeviceList, 4);
        VIEW_ID_INDEX.put(R.id.llSearchNoData, 5);
        VIEW_ID_INDEX.put(R.id.ivSearchImg, 6);
        VIEW_ID_INDEX.put(R.id.tvSearchResult, 7);
        VIEW_ID_INDEX.put(R.id.tvSearchBtn, 8);
        VIEW_ID_INDEX.put(stark.common.api.R.id.event5Container, 9);
    }

    public ActivitySearchDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_ID_INDEX));
    }
    private ActivitySearchDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order. searchBtn reads slot 8 (tvSearchBtn), while
        // wifiNameText, the last parameter, reads slot 3 (tvSearchWifiName).
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[2]
            , (StkEvent5Container) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (StkLinearLayout) bindings[5]
            , (StkRecycleView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // The tag that marked the root for mapBindings has just been cleared. The binding itself
        // is then stored on the root view so it can be fetched from that view later.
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
