/*
 * Maps the inflated format conversion layout into its typed binding. The static table gives each
 * view id a slot, and mapBindings walks the tree to fill a thirteen-slot array. The private
 * constructor casts that array into the base class's alphabetical parameters, tags the root and
 * schedules a pass. With no variables or observed fields, later passes only clear the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import claude.laofude.shengl.R;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Binds activity_play_format: the LinearLayout root sits in slot 0 and the views with ids in slots
 * 1 to 12, in layout order. No variables are bound.
 */
public class ActivityPlayFormatBindingImpl extends ActivityPlayFormatBinding {

    /**
     * Keys are view ids and values are slot indexes, and each index must agree with a cast in the
     * private constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPlayBack, 1);
        // The event container's id comes from the stark library's resource class, not the app's.
        sViewsWithIds.put(stark.common.api.R.id.event1Container, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivPlayStart, 4);
        sViewsWithIds.put(R.id.tvPlayTime, 5);
        sViewsWithIds.put(R.id.tvPlayTotalTime, 6);
        sViewsWithIds.put(R.id.tvFormatMp4, 7);
        sViewsWithIds.put(R.id.tvFormatAvi, 8);
        sViewsWithIds.put(R.id.tvFormatMkv, 9);
        sViewsWithIds.put(R.id.tvFormat3gp, 10);
        sViewsWithIds.put(R.id.tvFormatMov, 11);
        sViewsWithIds.put(R.id.tvPlayFormatComp, 12);
    }

    /**
     * Callers pass an already inflated root, and this constructor only maps it.
     */
    public ActivityPlayFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityPlayFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is by field name, not by slot. For example, tvFormat3gp sits in slot 10 but
        // goes fourth, and videoView sits in slot 3 but goes last.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (VideoView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root before invalidateAll lets the binding be looked up from the view as
        // soon as the first pass is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the initial all-ones value with one bit, enough to mark a
                // pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports pending work until executeBindings sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock pairs with those in invalidateAll and hasPendingBindings, so flag reads and
        // writes don't interleave across threads.
        synchronized(this) {
            // With no bound expressions, a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
