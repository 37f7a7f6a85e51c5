/*
 * Holds final references to three views of one inflated layout: an image, a linear layout and a
 * recycler list. They are assigned only by the constructor, after ViewDataBinding's constructor
 * runs, and ActivityVideoBindingImpl supplies them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkLinearLayout noDataLayout;
    @NonNull
    public final StkRecycleView videoList;

    /**
     * Views arrive in field order: backImage, noDataLayout, videoList.
     */
    public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage, StkLinearLayout noDataLayout, StkRecycleView videoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.noDataLayout = noDataLayout;
        this.videoList = videoList;
    }

}
