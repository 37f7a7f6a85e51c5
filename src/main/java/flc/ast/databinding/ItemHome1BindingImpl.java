/*
 * Loads one String, imageUrl, into a RoundImageView that is the layout's root. setImageUrl records
 * the value, marks bit 0x1 dirty and asks for a rebind. executeBindings swaps the flags to zero
 * under the lock, and calls ImageBindingAdapter.loadImage when bit 0x1 or the full-rebind bit 0x2
 * is set.
 */
package flc.ast.databinding;

import claude.laofude.shengl.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.bindingadapter.ImageBindingAdapter;

import stark.common.basic.view.RoundImageView;

public class ItemHome1BindingImpl extends ItemHome1Binding {
  @NonNull

  public final RoundImageView mboundView0;

  /**
   * A one-slot array is enough because the root itself, at slot 0, is the only bound view.
   */
  public ItemHome1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
      .mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemHome1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mDirtyFlags = -1;
    RoundImageView oldviewboundView00 = (RoundImageView) bindings[0];
    this.mboundView0 = oldviewboundView00;
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting just 0x2 still passes the 0x3 check, so the image loader runs once on
      // construction, with a null URL if none has been set yet.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare, and leaves the URL unchanged.
    if (BR.imageUrl == variableId) {
      setImageUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageUrl(@Nullable String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked block means a setter that runs during the pass
    // sets fresh bits for the next pass instead of having them lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mImageUrl = this.mImageUrl;

    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindingAdapter.loadImage(this.mboundView0, mImageUrl);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): imageUrl
      flag 1 (0x2L): null
    flag mapping end*/
}
