/*
 * Connects the inverted-video layout to FragmentVideoInvertedBinding. Five ids map to slots 1 to
 * 5, mapBindings fills a six-slot array with the root at 0, and the private constructor casts each
 * slot to the type its parameter expects. Without variables, the only state is dirtyFlags, which
 * invalidateAll sets to request a rebind and executeBindings resets.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import claude.laofude.shengl.R;

public class FragmentVideoInvertedBindingImpl extends FragmentVideoInvertedBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The StkRelativeLayout gets slot 3 even though no field reads it back, because the
        // superclass constructor takes it as an argument. For example, bindings[3] is passed
        // between the root and the text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomTrackView, 1);
        sViewsWithIds.put(R.id.tvInverted, 2);
        sViewsWithIds.put(R.id.stkRelativeLayout5, 3);
        sViewsWithIds.put(R.id.ivInvertedCancel, 4);
        sViewsWithIds.put(R.id.ivInvertedConfirm, 5);
    }

    public FragmentVideoInvertedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentVideoInvertedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.StkTextView) bindings[2]
            );
        // The tag is cleared on the rootLayout field, which is the same object as bindings[0],
        // before the binding registers itself on root.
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
            // A non-zero value here covers both the all-ones starting value and the bit set by
            // invalidateAll.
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
