/*
 * Binds the wallpaper preview layout and pushes a value into its views. setClickListener stores a
 * listener, sets dirty bit 0x1 and requests a rebind, and executeBindings then hands that listener
 * to five views. Views are found by layout tags alone, since no id table is passed to mapBindings.
 * mDirtyFlags is read and cleared in one locked step, so a change made during a rebind is kept for
 * the next pass.
 */
package flc.ast.databinding;

import claude.laofude.shengl.BR;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWallpaperPreviewBindingImpl extends ActivityWallpaperPreviewBinding {

    public long mDirtyFlags = -1L;
    /**
     * Not declared in the base class; it is filled from slot 3 of the bindings array and gets the
     * same click listener as the other views.
     */
    @NonNull
    public final TextView tipText;

    public ActivityWallpaperPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null instead of an id table, so all six slots, 0 to 5, come from views tagged in
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private ActivityWallpaperPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the layout's tags, not field order. For example, callImage is slot
        // 5 and wallpaperImage is slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each tagged view has its tag cleared after mapping, so it no longer holds the marker
        // mapBindings used to find it.
        this.callImage.setTag(null);
        this.cameraImage.setTag(null);
        this.wallpaperImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tipText = (android.widget.TextView) bindings[3];
        this.tipText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and setClickListener adds 0x1 on top; for example,
                // setting a listener right after construction gives 0x3.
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
        // Routes through setClickListener rather than assigning the field, so the dirty bit is set
        // and the rebind is requested as well.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the clickListener property before the rebind is requested.
        notifyPropertyChanged(BR.clickListener);
        // Schedules executeBindings to run later rather than setting the listeners right away.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock; a setClickListener call after this point sets
            // 0x1 again and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so all five views get the same listener even if the field
        // changes during the pass.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers both bits: 0x1 alone (a new listener), 0x2 alone (invalidateAll) or 0x3
        // each trigger the same five assignments.
        if ((dirtyFlags & 0x3L) != 0) {
            this.callImage.setOnClickListener(clickListener);
            this.cameraImage.setOnClickListener(clickListener);
            this.wallpaperImage.setOnClickListener(clickListener);
            this.tipText.setOnClickListener(clickListener);
            this.timeText.setOnClickListener(clickListener);
        }
    }
}
