/*
 * Connects the rotate layout to FragmentVideoRotateBinding. Four ids map to slots 1 to 4,
 * mapBindings fills a five-slot array with the root at 0, and the constructor casts and forwards
 * each slot. The layout has no variables, so dirtyFlags only tracks the rebind that the
 * constructor's call to invalidateAll requests.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import claude.laofude.shengl.R;

public class FragmentVideoRotateBindingImpl extends FragmentVideoRotateBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table order, with the text views first and the image views last, gives tvMirror slot
        // 1 and ivRotateCancel slot 3. The constructor's reads of bindings[3] and bindings[4]
        // depend on this.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMirror, 1);
        sViewsWithIds.put(R.id.tvRotate, 2);
        sViewsWithIds.put(R.id.ivRotateCancel, 3);
        sViewsWithIds.put(R.id.ivRotateConfirm, 4);
    }

    public FragmentVideoRotateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentVideoRotateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, after the fields and tags are in place, so a later executeBindings sees
        // a fully set-up binding.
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
        // Resetting to zero is the only work done here, and afterwards hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
