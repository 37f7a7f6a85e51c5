/*
 * Abstract base for a row showing an StkResBean. It holds the bean in mResBean for the
 * implementation to read and exposes the RoundImageView given at construction as image. setResBean
 * is left to ItemHome2BindingImpl.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public abstract class ItemHome2Binding extends ViewDataBinding {
  @Bindable
  public StkResBean mResBean;

  @NonNull

  public final RoundImageView image;

  public ItemHome2Binding(Object _bindingComponent, View _root, int _localFieldCount
      , RoundImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setResBean(@Nullable StkResBean ResBean);
}
