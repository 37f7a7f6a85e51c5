package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the wallpaper preview screen. The subclass applies the click listener to them on each
 * rebind.
 */
public abstract class ActivityWallpaperPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final TextView textView;

  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityWallpaperPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView firstImage, AppCompatImageView secondImage,
      AppCompatImageView thirdImage, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.textView = textView;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind. Null is allowed.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
