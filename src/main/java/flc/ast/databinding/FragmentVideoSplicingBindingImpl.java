/*
 * Connects the splicing layout to FragmentVideoSplicingBinding. Five ids map to slots 1 to 5,
 * mapBindings fills a six-slot array with the root at 0, and the constructor casts each slot into
 * the superclass constructor. The layout has no variables, so the only state is dirtyFlags, set by
 * invalidateAll and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import claude.laofude.shengl.R;

public class FragmentVideoSplicingBindingImpl extends FragmentVideoSplicingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The add button takes slot 1 and the cancel and confirm buttons take slots 4 and 5. The
        // constructor reads bindings[4], [5] and then [1] because the superclass parameters put
        // cancel and confirm first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoSpliceAdd, 1);
        sViewsWithIds.put(R.id.rvVideoSpliceList, 2);
        sViewsWithIds.put(R.id.stkRelativeLayout2, 3);
        sViewsWithIds.put(R.id.ivSplicingCancel, 4);
        sViewsWithIds.put(R.id.ivSplicingConfirm, 5);
    }

    public FragmentVideoSplicingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentVideoSplicingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (stark.common.basic.view.container.StkRecycleView) bindings[2]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            );
        this.rootLayout.setTag(null);
        // The binding registers itself on the root only after the plain tag is cleared, so the two
        // tags do not clash.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so nothing is stored and the method reports true
        // for every id.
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
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
