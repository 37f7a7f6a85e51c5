package flc.ast.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The one view of the player screen, the VideoView, final and set once.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
    @NonNull
    public final VideoView videoView;

    /**
     * The subclass passes the view already cast.
     */
    public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }
}
