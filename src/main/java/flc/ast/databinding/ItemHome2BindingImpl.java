/*
 * Shows an StkResBean as a name in a TextView and a thumbnail in the image view. setResBean stores
 * the bean, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock. When bit 0x1 or the full-rebind bit 0x2 is set, it reads name and thumbUrl from
 * the bean and writes both views.
 */
package flc.ast.databinding;

import claude.laofude.shengl.BR;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import stark.common.basic.bindingadapter.ImageBindingAdapter;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class ItemHome2BindingImpl extends ItemHome2Binding {
  @NonNull

  public final TextView textView02;

  /**
   * Three slots: the ConstraintLayout root at 0, the image at 1 and the text at 2.
   */
  public ItemHome2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
      .mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemHome2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The image in slot 1 is passed up so the base class holds it, while the text view stays a
    // field of this class.
    super(bindingComponent, root, 0
      , (RoundImageView) bindings[1]
      );
    this.mDirtyFlags = -1;
    ConstraintLayout oldlayout2 = (ConstraintLayout) bindings[0];
    oldlayout2.setTag(null);
    TextView oldtextView02 = (TextView) bindings[2];
    this.textView02 = oldtextView02;
    this.textView02.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set, which is enough to pass the 0x3 check and write both
      // views on the first pass.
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
    if (BR.resBean == variableId) {
      setResBean((StkResBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResBean(@Nullable StkResBean ResBean) {
    this.mResBean = ResBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.resBean);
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
    // One local copy keeps the name and thumbUrl from the same bean within a pass.
    stark.common.bean.StkResBean mResBean = this.mResBean;
    java.lang.String resBeanName = null;
    java.lang.String resBeanThumbUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {


      if ((dirtyFlags & 0x3L) != 0) {

        // A null bean leaves both values null, so the text is set to null and the loader gets a
        // null URL.
        if (mResBean != null) {
          // read resBean.name
          resBeanName = mResBean.getName();
          // read resBean.thumbUrl
          resBeanThumbUrl = mResBean.getThumbUrl();
        }
      }
    }
    // For example, after setResBean the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name and
    // thumbnail are rewritten together.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView02, resBeanName);
      ImageBindingAdapter.loadImage(this.image, resBeanThumbUrl);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): resBean
      flag 1 (0x2L): null
    flag mapping end*/
}
