/*
 * Connects the speed layout to FragmentVideoSpeedBinding. Eleven ids map to slots 1 to 11,
 * mapBindings fills a twelve-slot array with the StkLinearLayout root at 0, and the constructor
 * forwards the cast slots to the superclass. The layout has no variables, so setVariable stores
 * nothing and dirtyFlags only records whether the rebind from invalidateAll is still pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import claude.laofude.shengl.R;

public class FragmentVideoSpeedBindingImpl extends FragmentVideoSpeedBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slots alternate between each row and its label. For example, llSpeed1 is 2 and
        // tvSpeed1 is 3, through llSpeed4 at 8 and tvSpeed4 at 9, and the constructor reads
        // bindings[2], [4], [6] and [8] for the rows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sbSpeed, 1);
        sViewsWithIds.put(R.id.llSpeed1, 2);
        sViewsWithIds.put(R.id.tvSpeed1, 3);
        sViewsWithIds.put(R.id.llSpeed2, 4);
        sViewsWithIds.put(R.id.tvSpeed2, 5);
        sViewsWithIds.put(R.id.llSpeed3, 6);
        sViewsWithIds.put(R.id.tvSpeed3, 7);
        sViewsWithIds.put(R.id.llSpeed4, 8);
        sViewsWithIds.put(R.id.tvSpeed4, 9);
        sViewsWithIds.put(R.id.ivSpeedCancel, 10);
        sViewsWithIds.put(R.id.ivSpeedConfirm, 11);
    }

    public FragmentVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[2]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[4]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[0]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Here the root field is a StkLinearLayout, taken from slot 0 like the ConstraintLayout
        // roots of the other layouts.
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes this write visible to hasPendingBindings, which reads the
        // flags under the same monitor.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
