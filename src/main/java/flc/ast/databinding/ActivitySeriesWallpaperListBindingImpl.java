/*
 * Wires the series wallpaper list layout into its binding. mapBindings fills a 5-slot array using
 * the id table, the private constructor casts slots 1 to 4 into the base fields, and invalidateAll
 * queues the first rebind. The layout declares no variables and watches no fields, so
 * executeBindings only clears mDirtyFlags and changes no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;

public class ActivitySeriesWallpaperListBindingImpl extends ActivitySeriesWallpaperListBinding {

    /**
     * Slot 3 holds the refresh layout and slot 4 the list; slot 0 is left for the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(stark.common.api.R.id.event1Container, 2);
        sViewsWithIds.put(claude.laofude.shengl.R.id.refreshTabItem, 3);
        sViewsWithIds.put(claude.laofude.shengl.R.id.rvWallpaper, 4);
    }
    
    /**
     * Any non-zero value makes hasPendingBindings report true; -1 covers the span before
     * invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivitySeriesWallpaperListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 equals the highest slot, 4, plus one; a table entry with a higher slot
        // would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivitySeriesWallpaperListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (flc.ast.view.MyTitleView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count given to the base class is 0, so no
        // observable field exists whose change could need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the same lock as invalidateAll, so the reset and a new invalidation never
        // interleave.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
