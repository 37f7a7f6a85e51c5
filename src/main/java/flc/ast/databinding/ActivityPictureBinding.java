package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the picture file screen: back button, the file list and its empty image. All are final
 * and set once.
 */
public abstract class ActivityPictureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPictureBack;
    @NonNull
    public final ImageView ivPictureNoData;
    @NonNull
    public final RecyclerView rvPictureList;

    /**
     * The subclass passes the views already cast, in this parameter order.
     */
    public ActivityPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPictureBack
        , ImageView ivPictureNoData
        , RecyclerView rvPictureList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPictureBack = ivPictureBack;
        this.ivPictureNoData = ivPictureNoData;
        this.rvPictureList = rvPictureList;
    }
}
