/*
 * Shows an StkTagResBean as a titled image: its url goes to the image loader, and its name is
 * formatted into R.string.series_of_wallpapers for the title. setTagRes stores the bean, sets
 * dirty bit 0x1 and requests a rebind. executeBindings swaps the flags to zero under the lock.
 * When bit 0x1 or the full-rebind bit 0x2 is set, it reads both values and writes the title and
 * image.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import stark.common.basic.bindingadapter.ImageBindingAdapter;

import claude.laofude.shengl.BR;
import claude.laofude.shengl.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkConstraintLayout;
import stark.common.bean.StkTagResBean;

public class ItemSeriesWallpaperBindingImpl extends ItemSeriesWallpaperBinding {
  @NonNull

  public final TextView titleText;

  /**
   * Three slots: the StkConstraintLayout root at 0, the image at 1 and the title text at 2.
   */
  public ItemSeriesWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
      .mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemSeriesWallpaperBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (RoundImageView) bindings[1]
      );
    this.mDirtyFlags = -1;
    ((StkConstraintLayout) bindings[0]).setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only the full-rebind bit is enough to pass the 0x3 check, so the title and image
      // are written once at construction.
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
    // Unknown ids return false and leave the bean untouched.
    if (BR.tagRes == variableId) {
      setTagRes((StkTagResBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTagRes(@Nullable StkTagResBean TagRes) {
    this.mTagRes = TagRes;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.tagRes);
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
    // A single local copy keeps the name and url from the same bean within one pass.
    stark.common.bean.StkTagResBean mTagRes = this.mTagRes;
    java.lang.String seriesTitle = null;
    java.lang.String tagResName = null;
    java.lang.String tagResUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {

      if ((dirtyFlags & 0x3L) != 0) {

        // With a null bean, the name and url stay null. The title is still formatted, with a null
        // argument, and the loader receives null.
        if (mTagRes != null) {
          // read tagRes.name
          tagResName = mTagRes.getName();
          // read tagRes.url
          tagResUrl = mTagRes.getUrl();
        }
      }

                // read titleText.getResources().getString(R.string.series_of_wallpapers, tagRes.name)
                seriesTitle = titleText.getResources().getString(R.string.series_of_wallpapers, tagResName);
    }
    // For example, setTagRes leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so both views
    // update; a pass with flags 0 changes nothing.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, seriesTitle);
      ImageBindingAdapter.loadImage(this.image, tagResUrl);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tagRes
      flag 1 (0x2L): null
    flag mapping end*/
}
