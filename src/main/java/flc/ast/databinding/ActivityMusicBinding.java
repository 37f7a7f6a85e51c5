package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the music file screen: back button, the file list and its empty text. All are final and
 * set once.
 */
public abstract class ActivityMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView noFileView;
    @NonNull
    public final RecyclerView rvFileList;

    /**
     * The subclass passes the views already cast, in this parameter order.
     */
    public ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , TextView noFileView
        , RecyclerView rvFileList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.noFileView = noFileView;
        this.rvFileList = rvFileList;
    }
}
