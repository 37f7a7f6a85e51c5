/*
 * Holds typed references to eight views of one inflated layout: an event container, a rounded
 * image, two images, a linear layout, a recycler list and two text views. Every field is final and
 * is set only in the constructor. The constructor first passes the binding component, root and
 * local field count up to ViewDataBinding. ActivityProSelVideoBindingImpl finds the concrete views
 * and supplies them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityProSelVideoBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container eventContainer;
    @NonNull
    public final RoundImageView selImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView startImage;
    @NonNull
    public final StkLinearLayout bottomLayout;
    @NonNull
    public final StkRecycleView videoList;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final TextView selNumText;

    /**
     * Views must arrive in exactly this parameter order, because the Impl's casts line up with it
     * one by one.
     */
    public ActivityProSelVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container eventContainer, RoundImageView selImage, ImageView backImage, ImageView startImage
        , StkLinearLayout bottomLayout, StkRecycleView videoList, TextView noDataText, TextView selNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventContainer = eventContainer;
        this.selImage = selImage;
        this.backImage = backImage;
        this.startImage = startImage;
        this.bottomLayout = bottomLayout;
        this.videoList = videoList;
        this.noDataText = noDataText;
        this.selNumText = selNumText;
    }

}
