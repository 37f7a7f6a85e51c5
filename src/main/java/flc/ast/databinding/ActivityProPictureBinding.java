package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the picture cast screen: back button, the large preview and the strip of images. All are
 * final and set once.
 */
public abstract class ActivityProPictureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView imgList;

    /**
     * The subclass passes the views already cast, in this parameter order.
     */
    public ActivityProPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , ImageView imageView
        , RecyclerView imgList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.imageView = imageView;
        this.imgList = imgList;
    }
}
