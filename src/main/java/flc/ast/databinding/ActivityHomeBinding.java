package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home screen: the page container and the four tabs of the bottom bar. All are final
 * and set once.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHomeContainer;
    @NonNull
    public final TextView tvHomeFile;
    @NonNull
    public final TextView tvHomeMovie;
    @NonNull
    public final TextView tvHomeVideo;
    @NonNull
    public final TextView tvHomeWallpaper;

    /**
     * The subclass passes the views already cast, in this parameter order.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flHomeContainer
        , TextView tvHomeFile
        , TextView tvHomeMovie
        , TextView tvHomeVideo
        , TextView tvHomeWallpaper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeContainer = flHomeContainer;
        this.tvHomeFile = tvHomeFile;
        this.tvHomeMovie = tvHomeMovie;
        this.tvHomeVideo = tvHomeVideo;
        this.tvHomeWallpaper = tvHomeWallpaper;
    }
}
