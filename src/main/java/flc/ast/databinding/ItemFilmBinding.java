/*
 * Abstract binding base for a list row, with six views kept as final fields plus a bindable
 * StkResBean, and setResource left for a subclass to implement.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

/**
 * Base for a film row bound to a StkResBean; director and starring are filled by the adapter.
 */
public abstract class ItemFilmBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView appCompatImageView5;
    @NonNull
    public final TextView director;
    @NonNull
    public final TextView explanationView;
    @NonNull
    public final RoundImageView image;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView starring;

    @Bindable
    public StkResBean mResource;

    /**
     * Arguments come in a different order from the fields; nameView, explanationView, director and
     * starring are all TextView, so only their position keeps them apart.
     */
    public ItemFilmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView appCompatImageView5, RoundImageView image, TextView nameView
        , TextView explanationView, TextView director, TextView starring) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView5 = appCompatImageView5;
        this.image = image;
        this.nameView = nameView;
        this.explanationView = explanationView;
        this.director = director;
        this.starring = starring;
    }

    public abstract void setResource(@Nullable StkResBean Resource);
}
