/*
 * Holds the views of the wallpaper details screen as final fields, plus a bindable click listener
 * that the subclass stores through setVariable. The base class receives the root and the field
 * count, and each view reference is set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class ActivityWallpaperDetailsBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView usingWallpapersText;

  /**
   * Holds the listener handed to setVariable under BR.clickListener.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Each view argument must already be the cast view from the inflated layout; none is checked for
   * null here.
   */
  public ActivityWallpaperDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEvent1Container event1Container, StkLinearLayout linearLayout,
      MyTitleView titleView, RoundImageView roundImageView, TextView previewText,
      TextView usingWallpapersText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.titleView = titleView;
    this.roundImageView = roundImageView;
    this.previewText = previewText;
    this.usingWallpapersText = usingWallpapersText;
  }
}
