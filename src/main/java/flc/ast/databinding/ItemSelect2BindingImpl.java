/*
 * Loads the path of a SelectMediaEntity into the image view. Two variables are accepted: checked
 * is unboxed in setVariable but not stored or bound. media is stored by setMedia, which sets dirty
 * bit 0x2 and requests a rebind. executeBindings clears the flags under the lock; when bit 0x2 or
 * the full-rebind bit 0x4 is set, it reads the path and passes it to ImageBindingAdapter.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.bindingadapter.ImageBindingAdapter;

import claude.laofude.shengl.BR;
import claude.laofude.shengl.R;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

public class ItemSelect2BindingImpl extends ItemSelect2Binding {
  /**
   * ivDelete has an id but no bound expression, so it is mapped to slot 2, after the root (0) and
   * the image (1).
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivDelete, 2);
  }

  public ItemSelect2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
      .mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemSelect2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[2]
      , (RoundImageView) bindings[1]
      );
    this.mDirtyFlags = -1;
    ((RelativeLayout) bindings[0]).setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-rebind bit here is 0x4, because bits 0x1 and 0x2 belong to checked and media.
      mDirtyFlags = 0x4L;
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
    // Bit 0x1 for checked is reserved in the flag mapping, but nothing in this class sets it,
    // since this branch stores nothing.
    if (BR.checked == variableId) {
      // the boolean variable is not bound to any view in this layout
      ((Boolean) variable).booleanValue();
    }
    else if (BR.media == variableId) {
      setMedia((SelectMediaEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMedia(@Nullable SelectMediaEntity Media) {
    this.mMedia = Media;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.media);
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
    com.stark.picselect.entity.SelectMediaEntity mMedia = this.mMedia;
    java.lang.String mediaPath = null;

    // Mask 0x6 is media plus full rebind. For example, flags 0x2 after setMedia give 0x2 & 0x6 =
    // 0x2, so the image reloads.
    if ((dirtyFlags & 0x6L) != 0) {


      if ((dirtyFlags & 0x6L) != 0) {

        // A null entity leaves the path null, and the loader receives null.
        if (mMedia != null) {
          // read media.path
          mediaPath = mMedia.getPath();
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ImageBindingAdapter.loadImage(this.image, mediaPath);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): checked
      flag 1 (0x2L): media
      flag 2 (0x4L): null
    flag mapping end*/
}
