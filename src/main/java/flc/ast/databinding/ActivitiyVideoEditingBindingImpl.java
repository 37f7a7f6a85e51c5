/*
 * Concrete binding that looks up the editing screen's views by id in a single pass, passes them to
 * the abstract parent, and keeps a single dirty flag. It declares no variables, so rebinding never
 * writes to a view and only resets the flag. The constructor maps the views, tags the root and
 * requests an initial rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kwad.sdk.R;

import flc.ast.view.MyCutView;
import flc.ast.view.MyTitleView;

public class ActivitiyVideoEditingBindingImpl extends ActivitiyVideoEditingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Assigns the fifteen view ids to slots 1 to 15 of the bindings array; slot 0 holds the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(claude.laofude.shengl.R.id.myCutView, 2);
        sViewsWithIds.put(claude.laofude.shengl.R.id.videoView, 3);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tvPlayLeft, 4);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tvPlayRight, 5);
        sViewsWithIds.put(claude.laofude.shengl.R.id.ivPlayStart, 6);
        sViewsWithIds.put(claude.laofude.shengl.R.id.ivPlayFull, 7);
        sViewsWithIds.put(claude.laofude.shengl.R.id.flFragmentContainer, 8);
        sViewsWithIds.put(claude.laofude.shengl.R.id.llNavigation, 9);
        sViewsWithIds.put(claude.laofude.shengl.R.id.ivVariableSpeed, 10);
        sViewsWithIds.put(claude.laofude.shengl.R.id.ivCrop, 11);
        sViewsWithIds.put(claude.laofude.shengl.R.id.ivExtract, 12);
        sViewsWithIds.put(claude.laofude.shengl.R.id.ivRotate, 13);
        sViewsWithIds.put(claude.laofude.shengl.R.id.ivInverted, 14);
        sViewsWithIds.put(claude.laofude.shengl.R.id.ivSplicing, 15);
    }

    public ActivitiyVideoEditingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length, 16, is the root plus the fifteen ids, so a new id needs both a table
        // entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivitiyVideoEditingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given, not the parameter position: ivCrop is the
        // second argument but comes from slot 11, and videoView comes last but from slot 3.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[14]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[10]
            , (LinearLayout) bindings[9]
            , (MyCutView) bindings[2]
            , (MyTitleView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (VideoView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be retrieved from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and returns true for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag completes the rebind, since no view here takes its value from a
        // variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll narrows the flag to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
