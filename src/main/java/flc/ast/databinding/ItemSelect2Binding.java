/*
 * Base for a selected-media thumbnail row. It keeps the SelectMediaEntity in mMedia and exposes
 * the RoundImageView as image. The constructor also receives the delete icon view, but only image
 * is kept as a field, and setMedia is implemented by ItemSelect2BindingImpl.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

public abstract class ItemSelect2Binding extends ViewDataBinding {
  @Bindable
  public SelectMediaEntity mMedia;

  @NonNull
  public final RoundImageView image;

  public ItemSelect2Binding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatImageView ivDelete, RoundImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setMedia(@Nullable SelectMediaEntity Media);
}
