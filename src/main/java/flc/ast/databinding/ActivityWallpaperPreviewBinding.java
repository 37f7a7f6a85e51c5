/*
 * Declares the preview screen's image and text views as final fields, plus a bindable click
 * listener. setClickListener is abstract, so the subclass decides how a new listener is stored and
 * how the binding is marked dirty.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWallpaperPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView callImage;

  @NonNull
  public final AppCompatImageView cameraImage;

  @NonNull
  public final AppCompatImageView wallpaperImage;

  @NonNull
  public final TextView timeText;

  /**
   * Read by the subclass's executeBindings and attached to each clickable view on a rebind.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityWallpaperPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView callImage, AppCompatImageView cameraImage,
      AppCompatImageView wallpaperImage, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callImage = callImage;
    this.cameraImage = cameraImage;
    this.wallpaperImage = wallpaperImage;
    this.timeText = timeText;
  }

  /**
   * Accepts null; the subclass then passes null to setOnClickListener, which removes the listener
   * from those views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
