package flc.ast.databinding;

import claude.laofude.shengl.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import stark.common.basic.bindingadapter.ImageBindingAdapter;

import com.kwad.sdk.R;

import flc.ast.bean.ExtraBean;
import flc.ast.view.MyTitleView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.bean.StkResBean;

/**
 * Concrete binding for the details screen that maps views by id and by binding tag, then copies
 * values from two variables into views. Each setter stores its bean, sets its own dirty bit and
 * schedules a rebind; executeBindings later reads and clears the bits and updates only the views
 * tied to a dirty variable. Bit 0x1 stands for extraBean, 0x2 for resBean and 0x4 for a full
 * rebind. Reading and clearing happen under the object's lock, so a set call made during binding
 * leaves fresh bits for the next pass.
 */
public class ActivityFilmDetailsBindingImpl extends ActivityFilmDetailsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions are listed here, in slots 5 to 10; the bound
        // views take slots 1 to 4 through their layout tags.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(claude.laofude.shengl.R.id.appCompatImageView7, 6);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tvDirector, 7);
        sViewsWithIds.put(claude.laofude.shengl.R.id.tvStarring, 8);
        sViewsWithIds.put(claude.laofude.shengl.R.id.space, 9);
        sViewsWithIds.put(stark.common.api.R.id.event1Container, 10);
    }
    /**
     * Holds the text view in slot 4 that shows the description, because the parent class has no
     * field for it.
     */
    @NonNull
    public final TextView mboundView4;

    public ActivityFilmDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 11 covers the root, the four bound views and the six views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityFilmDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (StkEvent1Container) bindings[10]
            , (RoundImageView) bindings[1]
            , (Space) bindings[9]
            , (TextView) bindings[2]
            , (MyTitleView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Clears the layout tags on the root and on each bound view after mapping, so those tags
        // don't linger once the views are resolved.
        this.ivBg.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.thumb.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 overlaps both executeBindings masks, 0x5 and 0x6, so
                // every view is refreshed.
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
        // Dispatches on the generated BR id, so the variable goes through its typed setter and
        // gets its dirty bit.
        if (BR.extraBean == variableId) {
            setExtraBean((ExtraBean) variable);
        }
        else if (BR.resBean == variableId) {
            setResBean((StkResBean) variable);
        }
        else {
            // An unknown id leaves every field unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResBean(@Nullable StkResBean ResBean) {
        this.resBean = ResBean;
        synchronized(this) {
            // OR keeps any bits already pending, so a resBean change made right after setExtraBean
            // yields 0x3 and both groups refresh.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners, then schedules the rebind that will apply the new bean.
        notifyPropertyChanged(BR.resBean);
        super.requestRebind();
    }
    @Override
    public void setExtraBean(@Nullable ExtraBean ExtraBean) {
        this.extraBean = ExtraBean;
        synchronized(this) {
            // Marks only the extraBean group, so the next pass reloads just the background image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.extraBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and resets them under one lock, so a change made while views are being
        // updated sets new bits instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals, so each view is bound from a single snapshot of the
        // beans.
        ExtraBean extraBean = this.extraBean;
        StkResBean resBean = this.resBean;
        String bgImageExtraBeanGetBgImage = null;
        String resBeanDesc = null;
        String resBeanThumbUrl = null;
        String resBeanName = null;

        // Mask 0x5 matches the extraBean bit or a full rebind; with flags of 0x2 alone, 0x2 & 0x5
        // is 0 and the background is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                if (extraBean != null) {
                    // read extraBean.bgImage
                    bgImageExtraBeanGetBgImage = extraBean.getBgImage();
                }
        }
        // Mask 0x6 matches the resBean bit or a full rebind; a null bean leaves all three strings
        // null, and those nulls are still written to the views.
        if ((dirtyFlags & 0x6L) != 0) {
                if (resBean != null) {
                    // read resBean.desc
                    resBeanDesc = resBean.getDesc();
                    // read resBean.thumbUrl
                    resBeanThumbUrl = resBean.getThumbUrl();
                    // read resBean.name
                    resBeanName = resBean.getName();
                }
        }
        // The image is loaded after every value has been read, mirroring the read phase's masks.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.loadImage(this.ivBg, bgImageExtraBeanGetBgImage);
        }
        // For example, after setResBean alone the flags are 0x2, and 0x2 & 0x6 = 0x2 lets
        // description, thumbnail and name update together.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, resBeanDesc);
            ImageBindingAdapter.loadImage(this.thumb, resBeanThumbUrl);
            TextViewBindingAdapter.setText(this.tvName, resBeanName);
        }
    }

    /**
     * Every bit starts set, so the object counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
