/*
 * Connects the wallpaper list layout to its binding. mapBindings fills a 5-slot array from the id
 * table, the private constructor casts slots 1 to 4 and passes them to the base class, and
 * invalidateAll queues the first rebind. No variables or observed fields exist, so executeBindings
 * changes no view and only sets mDirtyFlags back to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;

public class ActivityWallpaperListBindingImpl extends ActivityWallpaperListBinding {

    /**
     * Slot 3 must be a SmartRefreshLayout and slot 4 a RecyclerView in the layout, or the casts in
     * the constructor throw ClassCastException.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(stark.common.api.R.id.event1Container, 2);
        sViewsWithIds.put(claude.laofude.shengl.R.id.refreshTabItem, 3);
        sViewsWithIds.put(claude.laofude.shengl.R.id.rvWallpaper, 4);
    }
    
    public long mDirtyFlags = -1L;

    public ActivityWallpaperListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 5 covers root slot 0 and slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityWallpaperListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (flc.ast.view.MyTitleView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so requestRebind is issued only after the base fields and the root tag are
        // ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single 0x1 bit is enough here, since with no variables there is only one thing
                // to mark dirty: the whole binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 means there is nothing observed to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
