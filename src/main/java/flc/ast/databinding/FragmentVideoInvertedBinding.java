/*
 * Holds the inverted-video layout's views: a clip track view, cancel and confirm image views, the
 * ConstraintLayout root and a StkTextView. The constructor also takes a StkRelativeLayout between
 * the root and the text view, and callers must keep that position.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentVideoInvertedBinding extends ViewDataBinding {

    @NonNull
    public final ScrollClipVideoTrackView bottomTrackView;

    @NonNull
    public final ImageView ivInvertedCancel;

    @NonNull
    public final ImageView ivInvertedConfirm;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final StkTextView tvInverted;

    /**
     * Every final field is assigned exactly once here, and the order of the arguments decides
     * which view lands in which field.
     */
    public FragmentVideoInvertedBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollClipVideoTrackView bottomTrackView, ImageView ivInvertedCancel, ImageView ivInvertedConfirm, ConstraintLayout rootLayout, StkRelativeLayout stkRelativeLayout5, StkTextView tvInverted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTrackView = bottomTrackView;
        this.ivInvertedCancel = ivInvertedCancel;
        this.ivInvertedConfirm = ivInvertedConfirm;
        this.rootLayout = rootLayout;
        this.tvInverted = tvInverted;
    }
}
