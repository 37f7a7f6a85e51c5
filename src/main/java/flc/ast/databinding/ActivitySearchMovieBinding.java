/*
 * Holds typed references to five views of one inflated layout: an edit text, two images, a linear
 * layout and a recycler list. Each is final and assigned only in the constructor, once
 * ViewDataBinding has been initialized. ActivitySearchMovieBindingImpl passes the views in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySearchMovieBinding extends ViewDataBinding {
    @NonNull
    public final EditText keyEdit;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkLinearLayout noDataLayout;
    @NonNull
    public final StkRecycleView movieList;

    /**
     * keyEdit is the first view argument and movieList the last, and the Impl's casts must follow
     * this order.
     */
    public ActivitySearchMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText keyEdit, ImageView searchImage, ImageView backImage, StkLinearLayout noDataLayout
        , StkRecycleView movieList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyEdit = keyEdit;
        this.searchImage = searchImage;
        this.backImage = backImage;
        this.noDataLayout = noDataLayout;
        this.movieList = movieList;
    }

}
