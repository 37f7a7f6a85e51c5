/*
 * Connects the video-edit layout to FragmentVideoEditBinding. Nine view ids map to slots 1 to 9,
 * mapBindings fills a ten-slot array from the inflated tree with the root at slot 0, and each slot
 * is cast and passed to the superclass constructor. There are no variables or observable fields,
 * so setVariable and onFieldChange change nothing, and dirtyFlags only tracks the rebind that
 * invalidateAll requests at the end of construction.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import claude.laofude.shengl.R;

public class FragmentVideoEditBindingImpl extends FragmentVideoEditBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are positions in the bindings array, not view ids, and the constructor's
        // index reads must agree with them. For example, bindings[5] is the track view and
        // bindings[2] is the crop group.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupNavigation, 1);
        sViewsWithIds.put(R.id.groupCrop, 2);
        sViewsWithIds.put(R.id.tvClip, 3);
        sViewsWithIds.put(R.id.tvCrop, 4);
        sViewsWithIds.put(R.id.bottomTrackView, 5);
        sViewsWithIds.put(R.id.textView5, 6);
        sViewsWithIds.put(R.id.rvCutList, 7);
        sViewsWithIds.put(R.id.ivCropCancel, 8);
        sViewsWithIds.put(R.id.ivCropConfirm, 9);
    }

    public FragmentVideoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentVideoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root's plain tag is cleared first, and then setRootTag attaches this binding to the
        // root view so the binding can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit overwrites the all-ones starting value, and it still counts as
                // pending for hasPendingBindings.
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
