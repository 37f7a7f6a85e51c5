/*
 * Abstract binding base for a grid item: two views as final fields and two bindable values, a
 * checked flag and a SelectMediaEntity, each with an abstract setter that a subclass fills in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

/**
 * Base for a media grid item; setMedia drives the image and tick, setChecked the video background
 * and duration.
 */
public abstract class ItemSelectBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView image;
    @NonNull
    public final TextView videoBgView;

    /**
     * Defaults to false until setChecked runs.
     */
    @Bindable
    public boolean mChecked;

    @Bindable
    public SelectMediaEntity mMedia;

    /**
     * videoBgView comes before image here, the reverse of the field order.
     */
    public ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView videoBgView, RoundImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoBgView = videoBgView;
        this.image = image;
    }

    public abstract void setChecked(boolean Checked);

    public abstract void setMedia(@Nullable SelectMediaEntity Media);
}
