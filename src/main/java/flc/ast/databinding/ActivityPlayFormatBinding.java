/*
 * Holds typed references to the format conversion screen's views, filled by one constructor that
 * the generated subclass calls after mapping the layout. The view parameters run in alphabetical
 * field order, and the subclass must pass its casts in that same order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of the format conversion screen: the player with its times and start button, the five
 * format buttons and the convert button. All are final and set once.
 */
public abstract class ActivityPlayFormatBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final ImageView ivPlayBack;
    @NonNull
    public final ImageView ivPlayStart;
    /**
     * tvFormat3gp sorts first among the five format buttons because a digit precedes letters.
     */
    @NonNull
    public final TextView tvFormat3gp;
    @NonNull
    public final TextView tvFormatAvi;
    @NonNull
    public final TextView tvFormatMkv;
    @NonNull
    public final TextView tvFormatMov;
    @NonNull
    public final TextView tvFormatMp4;
    @NonNull
    public final TextView tvPlayFormatComp;
    /**
     * Neither time view gets text from the binding, since the subclass binds no expressions, so
     * caller code must set them.
     */
    @NonNull
    public final TextView tvPlayTime;
    @NonNull
    public final TextView tvPlayTotalTime;
    @NonNull
    public final VideoView videoView;

    /**
     * The subclass passes the views already cast, in this parameter order.
     */
    public ActivityPlayFormatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , ImageView ivPlayBack
        , ImageView ivPlayStart
        , TextView tvFormat3gp
        , TextView tvFormatAvi
        , TextView tvFormatMkv
        , TextView tvFormatMov
        , TextView tvFormatMp4
        , TextView tvPlayFormatComp
        , TextView tvPlayTime
        , TextView tvPlayTotalTime
        , VideoView videoView) {
        // super runs first and stores the binding component, root and observed-field count before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivPlayBack = ivPlayBack;
        this.ivPlayStart = ivPlayStart;
        this.tvFormat3gp = tvFormat3gp;
        this.tvFormatAvi = tvFormatAvi;
        this.tvFormatMkv = tvFormatMkv;
        this.tvFormatMov = tvFormatMov;
        this.tvFormatMp4 = tvFormatMp4;
        this.tvPlayFormatComp = tvPlayFormatComp;
        this.tvPlayTime = tvPlayTime;
        this.tvPlayTotalTime = tvPlayTotalTime;
        // Every field is final, so a view swapped in the layout later needs a new binding
        // instance.
        this.videoView = videoView;
    }
}
