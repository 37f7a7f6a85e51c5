/*
 * Builds the ActivitySearchFileBinding. Five view ids map to slots 1 to 5, mapBindings fills a
 * six-slot array with the root at slot 0, and the private constructor casts the slots into the
 * parent's fields. With no variables, the binding's dirty-flag cycle only records a pending
 * rebind, which executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import claude.laofude.shengl.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySearchFileBindingImpl extends ActivitySearchFileBinding  {

    @Nullable
        public static final SparseIntArray VIEW_ID_INDEX;
    
    /**
     * etFileName and ivFileSearch also appear in FragmentFileBindingImpl's table. mapBindings
     * searches only within the root it is given, so the shared ids do not collide.
     */
    static
    {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.ivSearchFileBack, 1);
        VIEW_ID_INDEX.put(R.id.etFileName, 2);
        VIEW_ID_INDEX.put(R.id.ivFileSearch, 3);
        VIEW_ID_INDEX.put(R.id.rvFileList, 4);
        VIEW_ID_INDEX.put(R.id.llSearchFileNoData, 5);
    }

    public ActivitySearchFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_INDEX));
    }
    private ActivitySearchFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: slot 2 (etFileName) becomes searchEdit, and
        // slot 3 (ivFileSearch) becomes searchImage.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (StkLinearLayout) bindings[5]
            , (StkRecycleView) bindings[4]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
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
     * Returns true while mDirtyFlags is nonzero. That holds from construction, when the field goes
     * from all ones to 1, until executeBindings runs.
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
