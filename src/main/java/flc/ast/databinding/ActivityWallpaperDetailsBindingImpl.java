/*
 * Builds the wallpaper details binding from an inflated layout. The id table places six views in
 * slots 1 to 6, the private constructor casts them into the base fields, and invalidateAll marks
 * the binding dirty and asks for a rebind. setVariable stores a click listener in mClickListener.
 * executeBindings only resets mDirtyFlags, so this class attaches that listener to no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import claude.laofude.shengl.BR;
import claude.laofude.shengl.R;

public class ActivityWallpaperDetailsBindingImpl extends ActivityWallpaperDetailsBinding {

    /**
     * Slots are not in field order: the title is slot 1 while the image is slot 3, and the
     * constructor casts by these numbers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.myTitleView, 1);
        sViewsWithIds.put(stark.common.api.R.id.event1Container, 2);
        sViewsWithIds.put(R.id.roundImageView, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.tvPreview, 5);
        sViewsWithIds.put(R.id.tvUsingWallpapers, 6);
    }
    
    public long mDirtyFlags = -1L;

    public ActivityWallpaperDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0 plus slots 1 to 6 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityWallpaperDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[4]
            , (flc.ast.view.MyTitleView) bindings[1]
            , (stark.common.basic.view.RoundImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so that looking up the binding for the root returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set, so any non-zero value simply means a rebind is
                // pending.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Assigns the field directly, without setting a dirty bit or calling requestRebind, so
        // hasPendingBindings is unchanged by this call.
        if (BR.clickListener == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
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
}
