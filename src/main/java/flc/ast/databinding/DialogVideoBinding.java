/*
 * Holds the video dialog's status image, progress text and status text as final fields, taken from
 * the subclass's bindings array. There is no bindable variable, so any change to these views has
 * to be made through the fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView statusText;

  /**
   * Argument order is image, progress, status; the subclass passes slots 2, 3 and 1 in that order.
   */
  public DialogVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView statusImage, TextView progressText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.progressText = progressText;
    this.statusText = statusText;
  }
}
