/*
 * Renders one media item: a thumbnail from the entity path, a check icon chosen by the entity's
 * checked state, and a duration text from TimeUtil.getMmss. The separate checked flag drives the
 * duration text's visibility and the videoBgView background. Setters mark bit 0x1 (checked) or 0x2
 * (media) and request a rebind, while 0x4 means rebind everything. executeBindings snapshots and
 * clears the flags under the lock, then updates only the views whose inputs are dirty, so changing
 * checked leaves the thumbnail alone.
 */
package flc.ast.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import stark.common.basic.bindingadapter.ImageBindingAdapter;

import claude.laofude.shengl.BR;
import claude.laofude.shengl.R;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkConstraintLayout;

public class ItemSelectBindingImpl extends ItemSelectBinding {

  @NonNull

  public final ImageView checkImage;

  @NonNull

  public final TextView durationText;

  public ItemSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root layout at 0, the image at 1, a TextView at 2 passed to the superclass,
    // the check icon at 3 and the duration text at 4.
    this(bindingComponent, root, ViewDataBinding
      .mapBindings(bindingComponent, root, 5, null, null));
  }

  private ItemSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (RoundImageView) bindings[1]
      );
    this.mDirtyFlags = -1;
    this.videoBgView.setTag(null);
    ((StkConstraintLayout) bindings[0]).setTag(null);
    this.checkImage = (ImageView) bindings[3];
    this.checkImage.setTag(null);
    this.durationText = (TextView) bindings[4];
    this.durationText.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 passes both the 0x5 and 0x6 masks, so a full pass sets the background, visibility,
      // icon, duration and image.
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
    if (BR.checked == variableId) {
      setChecked((Boolean) variable);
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
  public void setChecked(boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.checked);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int durationTextVisibility = 0;
    Drawable mediaCheckedIcon = null;
    long mediaDuration = 0;
    boolean isCheckedTrue = false;
    boolean mediaChecked = false;
    Drawable videoBgDrawable = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Local copies let one pass work from a single checked value and a single entity.
    boolean mChecked = this.mChecked;
    SelectMediaEntity mMedia = this.mMedia;
    java.lang.String mediaPath = null;

    // Mask 0x5 is checked plus full rebind. For example, checked true gives VISIBLE and the
    // video_bg drawable, while false gives GONE and a null background.
    if ((dirtyFlags & 0x5L) != 0) {

      // isCheckedTrue = mChecked == true
      isCheckedTrue = (mChecked) == (true);
      if((dirtyFlags & 0x5L) != 0) {
        if(isCheckedTrue) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
      }
      // mChecked ? View.VISIBLE : View.GONE
      durationTextVisibility = (isCheckedTrue) ? View.VISIBLE : View.GONE;
      videoBgDrawable = (isCheckedTrue) ? AppCompatResources.getDrawable(videoBgView.getContext(), R.drawable.video_bg) : null;
    }

    // Mask 0x6 is media plus full rebind. With a null entity, mediaChecked stays false, the path
    // null and the duration 0, so the yuanhuan icon is chosen and getMmss receives 0.
    if ((dirtyFlags & 0x6L) != 0) {

      if (mMedia != null) {
        // read media.checked
        mediaChecked = mMedia.isChecked();
        // read media.path
        mediaPath = mMedia.getPath();
        // read media.duration
        mediaDuration = mMedia.getDuration();
      }

      if((dirtyFlags & 0x6L) != 0) {
        if(mediaChecked) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }

      // media.checked ? yuangou : yuanhuan
      mediaCheckedIcon = AppCompatResources.getDrawable(checkImage.getContext(), mediaChecked ? R.drawable.yuangou : R.drawable.yuanhuan);
    }
    // Views are written only after both groups of values are computed, and each write block uses
    // the same mask as the values it depends on.
    if ((dirtyFlags & 0x5L) != 0) {

      ViewBindingAdapter.setBackground(this.videoBgView, videoBgDrawable);
      this.durationText.setVisibility(durationTextVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.checkImage, mediaCheckedIcon);
      // The duration text is rewritten on media changes, while its visibility follows the checked
      // flag in the block above.
      this.durationText.setText(TimeUtil.getMmss(mediaDuration));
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
