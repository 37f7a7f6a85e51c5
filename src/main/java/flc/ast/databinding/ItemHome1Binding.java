/*
 * Declares the bindable imageUrl field and the abstract setter that ItemHome1BindingImpl
 * implements to push the URL into its image view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHome1Binding extends ViewDataBinding {
  @Bindable
  public String mImageUrl;

  public ItemHome1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageUrl(@Nullable String ImageUrl);
}
