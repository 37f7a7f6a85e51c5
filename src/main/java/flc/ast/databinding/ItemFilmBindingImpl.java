/*
 * Fills a film row from one StkResBean: its thumbUrl goes to the image through
 * ImageBindingAdapter, its name goes to nameView, and its desc is formatted into the
 * R.string.explanation string for explanationView. setResource stores the bean, sets dirty bit 0x1
 * and requests a rebind. executeBindings snapshots and clears the flags under the lock. When bit
 * 0x1 or the full-rebind bit 0x2 is set, it reads the bean and pushes all three values. A null
 * bean leaves every value null, but the explanation string is still formatted, with a null
 * argument.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import stark.common.basic.bindingadapter.ImageBindingAdapter;

import claude.laofude.shengl.BR;
import claude.laofude.shengl.R;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class ItemFilmBindingImpl extends ItemFilmBinding {
  /**
   * Views that have ids but no bound expressions get fixed slots 4 to 6, after the root (0) and
   * the three bound views (1 to 3), so mapBindings can place them in the seven-slot array.
   */
  @Nullable
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.appCompatImageView5, 4);
    viewIdIndexes.put(R.id.tvDirector, 5);
    viewIdIndexes.put(R.id.tvStarring, 6);
  }

  public ItemFilmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
      .mapBindings(bindingComponent, root, 7, null, viewIdIndexes));
  }

  private ItemFilmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] binding) {
    // Slots go to the superclass in its constructor order. Slot 4 is the appCompatImageView5 view,
    // 1 is the image, 2 and 3 are the two bound text views, and 5 and 6 are the views registered
    // for tvDirector and tvStarring.
    super(bindingComponent, root, 0
      , (AppCompatImageView) binding[4]
      , (RoundImageView) binding[1]
      , (TextView) binding[2]
      , (TextView) binding[3]
      , (TextView) binding[5]
      , (TextView) binding[6]
      );

    // Views
    ((ConstraintLayout) binding[0]).setTag(null);
    // Only the root and the three bound views have their tags cleared; the views in slots 4 to 6
    // are not touched here.
    image.setTag(null);
    nameView.setTag(null);
    explanationView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-rebind bit 0x2 falls inside the 0x3 mask, so the first pass after construction
      // writes all three views even before a resource is set.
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
    if (BR.resource == variableId) {
      setResource((StkResBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResource(@Nullable StkResBean Resource) {
    this.mResource = Resource;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.resource);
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
    // Reading the field once into a local means every read in this pass uses the same bean, even
    // if setResource runs meanwhile.
    stark.common.bean.StkResBean mResource = this.mResource;
    java.lang.String resourceThumbUrl = null;
    java.lang.String explanationViewResourcesGetStringExplanationResourceDesc = null;
    java.lang.String resourceName = null;
    java.lang.String resourceDesc = null;

    if ((dirtyFlags & 0x3L) != 0) {


      if ((dirtyFlags & 0x3L) != 0) {

        // With a null bean the url, name and desc stay null, so the image loader and both text
        // setters receive null.
        if (mResource != null) {
          // read Resource.thumbUrl
          resourceThumbUrl = mResource.getThumbUrl();
          // read Resource.name
          resourceName = mResource.getName();
          // read Resource.desc
          resourceDesc = mResource.getDesc();
        }
        // read explanationView.getResources().getString(R.string.explanation, Resource.desc)
        explanationViewResourcesGetStringExplanationResourceDesc = explanationView.getResources().getString(R.string.explanation, resourceDesc);
      }
    }
    // Views are written only after all values are read, under the same 0x3 check. For example,
    // flags 0x1 from setResource update the image, name and explanation together.
    if ((dirtyFlags & 0x3L) != 0) {

      ImageBindingAdapter.loadImage(this.image, resourceThumbUrl);
      TextViewBindingAdapter.setText(this.nameView, resourceName);
      TextViewBindingAdapter.setText(this.explanationView, explanationViewResourcesGetStringExplanationResourceDesc);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): resource
      flag 1 (0x2L): null
    flag mapping end*/
}
