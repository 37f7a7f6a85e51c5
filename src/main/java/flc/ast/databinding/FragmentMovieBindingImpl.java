/*
 * Binds the movie fragment layout to typed view fields without any data variables. The static
 * table maps each view id to a slot in the array that mapBindings fills from the inflated tree,
 * and the private constructor hands those slots to the parent class in the order it expects.
 * Binding state is one dirty-flag word guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it because there is nothing to write to
 * the views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.api.R;

public class FragmentMovieBindingImpl extends FragmentMovieBinding
{

    /**
     * Slot numbers run from 1 to 12 and slot 0 holds the root FrameLayout, which is why 13 is
     * passed to mapBindings below. The two event container ids come from the library resource
     * class and the rest come from the app's own resource class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(claude.laofude.shengl.R.id.etMovieKey, 2);
        sViewsWithIds.put(claude.laofude.shengl.R.id.ivMovieSearch, 3);
        sViewsWithIds.put(claude.laofude.shengl.R.id.rvMovieKindList, 4);
        sViewsWithIds.put(claude.laofude.shengl.R.id.movieBanner, 5);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tvHotAll, 6);
        sViewsWithIds.put(claude.laofude.shengl.R.id.rvHotList, 7);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tvMustSeeAll, 8);
        sViewsWithIds.put(claude.laofude.shengl.R.id.rvMustSeeList, 9);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tvLikeAll, 10);
        sViewsWithIds.put(claude.laofude.shengl.R.id.rvLikeList, 11);
        sViewsWithIds.put(R.id.event5Container, 12);
    }

    public FragmentMovieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.youth.banner.Banner) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (stark.common.basic.view.container.StkRecycleView) bindings[11]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field starts with all bits set, and this call lowers it to a single bit before
        // requesting the first pass, which then clears it.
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
        // Nothing is stored for any id, and the method reports true whatever is passed.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
