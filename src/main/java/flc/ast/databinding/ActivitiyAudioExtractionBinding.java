/*
 * Abstract data-binding holder for a screen with an image button, a seek bar, a title view and two
 * text views, each exposed as a public final field so callers reach the views without lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

public abstract class ActivitiyAudioExtractionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final MyTitleView title;

  @NonNull
  public final TextView tvPlayLeftText;

  @NonNull
  public final TextView tvPlayRightText;

  /**
   * The generated subclass resolves each view from its bindings array and passes it in here, in
   * this parameter order.
   */
  public ActivitiyAudioExtractionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, SeekBar sbPlay, MyTitleView title, TextView tvPlayLeftText,
      TextView tvPlayRightText) {
    // Java requires the ViewDataBinding constructor to run before any field is assigned, so the
    // root and observed-field count are registered first.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.sbPlay = sbPlay;
    this.title = title;
    this.tvPlayLeftText = tvPlayLeftText;
    this.tvPlayRightText = tvPlayRightText;
  }
}
