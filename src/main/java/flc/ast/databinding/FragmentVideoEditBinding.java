/*
 * Exposes the video-edit layout's views as public final fields, each set once in the constructor
 * from views that the subclass finds in the inflated tree. The two Group fields are
 * ConstraintLayout Group widgets, and changing a Group's visibility applies to every view it
 * references.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

public abstract class FragmentVideoEditBinding extends ViewDataBinding {

    @NonNull
    public final ScrollClipVideoTrackView bottomTrackView;

    @NonNull
    public final Group groupCrop;

    @NonNull
    public final Group groupNavigation;

    @NonNull
    public final ImageView ivCropCancel;

    @NonNull
    public final ImageView ivCropConfirm;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvCutList;

    @NonNull
    public final TextView tvClip;

    @NonNull
    public final TextView tvCrop;

    /**
     * The argument order must match the order in which the subclass passes its cast slots.
     * Swapping two views of the same type, such as the two Groups or the two image views, would
     * still compile but would bind the wrong view.
     */
    public FragmentVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollClipVideoTrackView bottomTrackView, Group groupCrop, Group groupNavigation, ImageView ivCropCancel, ImageView ivCropConfirm, ConstraintLayout rootLayout, RecyclerView rvCutList, TextView textView5, TextView tvClip, TextView tvCrop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTrackView = bottomTrackView;
        this.groupCrop = groupCrop;
        this.groupNavigation = groupNavigation;
        this.ivCropCancel = ivCropCancel;
        this.ivCropConfirm = ivCropConfirm;
        this.rootLayout = rootLayout;
        this.rvCutList = rvCutList;
        this.tvClip = tvClip;
        this.tvCrop = tvCrop;
    }
}
