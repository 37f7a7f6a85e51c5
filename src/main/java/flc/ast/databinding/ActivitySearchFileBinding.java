/*
 * Holds typed references to five views of one inflated layout: an edit text, two images, a linear
 * layout and a recycler list. All are final and set only in the constructor, after
 * ViewDataBinding's constructor runs. ActivitySearchFileBindingImpl finds the views and supplies
 * them in parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySearchFileBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkLinearLayout noDataLayout;
    @NonNull
    public final StkRecycleView fileList;

    /**
     * searchImage and backImage share a type, so swapping them compiles without any error.
     */
    public ActivitySearchFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchEdit, ImageView searchImage, ImageView backImage, StkLinearLayout noDataLayout
        , StkRecycleView fileList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.searchImage = searchImage;
        this.backImage = backImage;
        this.noDataLayout = noDataLayout;
        this.fileList = fileList;
    }

}
