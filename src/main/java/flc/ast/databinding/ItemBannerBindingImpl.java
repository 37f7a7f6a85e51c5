/*
 * Binds a single String, text, onto a RoundImageView by handing it to
 * ImageBindingAdapter.loadImage. Setting text marks bit 0x1 dirty and requests a rebind.
 * executeBindings later takes and clears the flags under the instance lock, and reloads the image
 * when bit 0x1 or the full-rebind bit 0x2 is set. The constructor maps the two tagged views,
 * clears their tags and calls invalidateAll, so the first pass binds the image.
 */
package flc.ast.databinding;

import claude.laofude.shengl.BR;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.bindingadapter.ImageBindingAdapter;

import stark.common.basic.view.RoundImageView;

public class ItemBannerBindingImpl extends ItemBannerBinding {
  @NonNull

  public final RoundImageView mboundView1;

  /**
   * mapBindings fills a two-slot array from the root: slot 0 is the RelativeLayout root and slot 1
   * is the image.
   */
  public ItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
      .mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mDirtyFlags = -1;
    RelativeLayout oldlayout4 = (RelativeLayout) bindings[0];
    // Once the views sit in the array their binding tags are no longer needed, so each mapped view
    // has its tag cleared.
    oldlayout4.setTag(null);
    RoundImageView oldviewboundView11 = (RoundImageView) bindings[1];
    this.mboundView1 = oldviewboundView11;
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit 0x2 is set, and it lies inside the 0x3 mask that executeBindings
      // tests, so the loader runs even while text is still null.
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
    // Any other id returns false, so the caller can tell that this layout has no such variable.
    if (BR.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mText = this.text;

    // Mask 0x3 covers text (0x1) and full rebind (0x2). For example, flags 0x1 after setText pass
    // this check, while flags 0 after a finished pass skip the load.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindingAdapter.loadImage(this.mboundView1, mText);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): text
      flag 1 (0x2L): null
    flag mapping end*/
}
