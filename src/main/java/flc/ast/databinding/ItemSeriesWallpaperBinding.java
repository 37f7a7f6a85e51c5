/*
 * Base for a wallpaper-series row bound to an StkTagResBean. The bean sits in mTagRes for the
 * implementation to read, the RoundImageView given at construction is exposed as image, and
 * ItemSeriesWallpaperBindingImpl supplies setTagRes.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkTagResBean;

public abstract class ItemSeriesWallpaperBinding extends ViewDataBinding {
  @Bindable
  public StkTagResBean mTagRes;

  @NonNull

  public final RoundImageView image;

  public ItemSeriesWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RoundImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setTagRes(@Nullable StkTagResBean TagRes);
}
