/*
 * Abstract data-binding holder for a details screen: it exposes the image, text, title and
 * container views as public final fields and declares two bindable inputs, a resource bean and an
 * extra bean. The subclass supplies the views through the constructor and implements the setters,
 * which update the fields and request a rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.bean.ExtraBean;
import flc.ast.view.MyTitleView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.bean.StkResBean;

public abstract class ActivityFilmDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final RoundImageView thumb;

  @NonNull
  public final TextView tvName;

  /**
   * Drives the name, description and thumbnail views; set it through setResBean so the rebind is
   * scheduled.
   */
  @Bindable
  public StkResBean resBean;

  /**
   * Source of the background image; assigning the field directly bypasses the dirty flag, so only
   * setExtraBean triggers a refresh.
   */
  @Bindable
  public ExtraBean extraBean;

  @NonNull
  public final MyTitleView title;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvStarring;

  /**
   * Two of the arguments, the extra image view and the space, are accepted only to keep the
   * parameter order that the subclass follows.
   */
  public ActivityFilmDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBg, AppCompatImageView appCompatImageView7,
      StkEvent1Container event1Container, RoundImageView thumb, Space space, TextView tvName,
      MyTitleView title, TextView tvDirector, TextView tvStarring) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.event1Container = event1Container;
    this.thumb = thumb;
    this.tvName = tvName;
    this.title = title;
    this.tvDirector = tvDirector;
    this.tvStarring = tvStarring;
  }

  /**
   * A null bean is allowed; the subclass then binds null values into the views.
   */
  public abstract void setResBean(@Nullable StkResBean resBean);

  public abstract void setExtraBean(@Nullable ExtraBean extraBean);
}
