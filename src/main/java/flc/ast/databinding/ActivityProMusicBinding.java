package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the music cast screen: back and start buttons, the track list and its empty text. All
 * are final and set once.
 */
public abstract class ActivityProMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView musicList;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final ImageView startImage;

    /**
     * The subclass passes the views already cast, in this parameter order.
     */
    public ActivityProMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , RecyclerView musicList
        , TextView noDataText
        , ImageView startImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.musicList = musicList;
        this.noDataText = noDataText;
        this.startImage = startImage;
    }
}
