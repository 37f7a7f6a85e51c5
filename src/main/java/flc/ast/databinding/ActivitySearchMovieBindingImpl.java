/*
 * Builds the ActivitySearchMovieBinding. Five ids map to slots 1 to 5, mapBindings fills a
 * six-slot array with the root at slot 0, and the private constructor casts the slots into the
 * parent's fields. The binding binds no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty flag.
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

public class ActivitySearchMovieBindingImpl extends ActivitySearchMovieBinding  {

    @Nullable
        public static final SparseIntArray VIEW_ID_INDEX;
    
    static
    {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.ivSearchMovieBack, 1);
        VIEW_ID_INDEX.put(R.id.etMovieKey, 2);
        VIEW_ID_INDEX.put(R.id.ivMovieSearch, 3);
        VIEW_ID_INDEX.put(R.id.rvMovieList, 4);
        VIEW_ID_INDEX.put(R.id.llSearchMovieNoData, 5);
    }

    public ActivitySearchMovieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the five mapped ids and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_INDEX));
    }
    private ActivitySearchMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // etMovieKey in slot 2 becomes keyEdit, and ivMovieSearch in slot 3 becomes searchImage. A
        // view of another type in any slot throws ClassCastException here.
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Reports true for any variableId and keeps nothing; executeBindings reads no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the same lock that invalidateAll uses; nothing is written to the
     * views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
