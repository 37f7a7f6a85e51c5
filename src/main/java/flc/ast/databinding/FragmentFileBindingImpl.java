/*
 * Builds a FragmentFileBinding for a layout rooted at a FrameLayout. Eleven ids map to slots 1 to
 * 11, and mapBindings fills a twelve-slot array with the root at slot 0. The private constructor
 * casts the slots to an edit text, an event container, five images, a progress bar and three text
 * views. No variables are bound, so the dirty-flag methods only set, test and clear one
 * pending-rebind bit.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import claude.laofude.shengl.R;

import stark.common.basic.view.container.StkEvent5Container;

public class FragmentFileBindingImpl extends FragmentFileBinding  {

    @Nullable
        public static final SparseIntArray VIEW_ID_INDEX;
    
    /**
     * The four images ivVideo, ivWord, ivPicture and ivMusic take slots 7 to 10, but the parent
     * receives them in the order 10, 9, 7, 8.
     */
    static
    {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.etFileName, 1);
        VIEW_ID_INDEX.put(R.id.ivFileSearch, 2);
        VIEW_ID_INDEX.put(R.id.tvUsedPercent, 3);
        VIEW_ID_INDEX.put(R.id.pbUsed, 4);
        VIEW_ID_INDEX.put(R.id.tvUsed, 5);
        VIEW_ID_INDEX.put(R.id.tvAll, 6);
        VIEW_ID_INDEX.put(R.id.ivVideo, 7);
        VIEW_ID_INDEX.put(R.id.ivWord, 8);
        VIEW_ID_INDEX.put(R.id.ivPicture, 9);
        VIEW_ID_INDEX.put(R.id.ivMusic, 10);
        VIEW_ID_INDEX.put(stark.common.api.R.id.event5Container, 11);
    }

    public FragmentFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: eleven ids and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_ID_INDEX));
    }
    private FragmentFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All casts are evaluated as arguments before the parent constructor runs. A mismatched
        // view class at any slot therefore throws ClassCastException before any field is assigned.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (StkEvent5Container) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Slot 0 is cast to FrameLayout and its mapping tag is cleared just above; the binding is
        // then stored on the root.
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
