/*
 * mapBindings collects the inflated views into an array by the slots in sViewsWithIds, and the
 * private constructor passes them to the ActivityProPictureBinding fields. A single lock-guarded
 * dirty flag is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import claude.laofude.shengl.R;

/**
 * Binds activity_pro_picture: the LinearLayout root sits in slot 0 and the views with ids in slots
 * 1 to 3, in layout order. No variables are bound.
 */
public class ActivityProPictureBindingImpl extends ActivityProPictureBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backImage, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.imgList, 3);
    }

    public ActivityProPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityProPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes backImage, imageView and imgList in that order, which matches slots
        // 1, 2 and 3 here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding; invalidateAll then replaces the all-ones initial flag
        // with 0x1 and requests the first rebind.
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
            // Any non-zero flag, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
