/*
 * Abstract data-binding holder for an editing screen: a video view, a custom cut view, a title
 * view, two text views, two image play controls, a navigation row and six image tool buttons, each
 * kept as a public final field. The generated subclass resolves these views and supplies them
 * through the constructor in one fixed order. Callers use the fields directly to wire listeners
 * and update text.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyCutView;
import flc.ast.view.MyTitleView;

public abstract class ActivitiyVideoEditingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCrop;

  @NonNull
  public final AppCompatImageView ivExtract;

  @NonNull
  public final AppCompatImageView ivInverted;

  @NonNull
  public final ImageView ivPlayFull;

  @NonNull
  public final ImageView ivPlayStart;

  @NonNull
  public final AppCompatImageView ivRotate;

  @NonNull
  public final AppCompatImageView ivSplicing;

  @NonNull
  public final AppCompatImageView ivVariableSpeed;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final MyCutView myCutView;

  @NonNull
  public final MyTitleView title;

  @NonNull
  public final TextView tvPlayLeft;

  @NonNull
  public final TextView tvPlayRight;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameters arrive in alphabetical order by view id, which is the order the subclass must
   * follow when it casts its bindings array.
   */
  public ActivitiyVideoEditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragmentContainer, AppCompatImageView ivCrop, AppCompatImageView ivExtract,
      AppCompatImageView ivInverted, ImageView ivPlayFull, ImageView ivPlayStart,
      AppCompatImageView ivRotate, AppCompatImageView ivSplicing, AppCompatImageView ivVariableSpeed,
      LinearLayout llNavigation, MyCutView myCutView, MyTitleView title, TextView tvPlayLeft,
      TextView tvPlayRight, VideoView videoView) {
    // The parent constructor must run before any final field is assigned; it records the root and
    // the observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCrop = ivCrop;
    this.ivExtract = ivExtract;
    this.ivInverted = ivInverted;
    this.ivPlayFull = ivPlayFull;
    this.ivPlayStart = ivPlayStart;
    this.ivRotate = ivRotate;
    this.ivSplicing = ivSplicing;
    this.ivVariableSpeed = ivVariableSpeed;
    this.llNavigation = llNavigation;
    this.myCutView = myCutView;
    this.title = title;
    this.tvPlayLeft = tvPlayLeft;
    this.tvPlayRight = tvPlayRight;
    this.videoView = videoView;
  }
}
