/*
 * Holds the speed layout's views: cancel and confirm image views, four StkLinearLayout rows, the
 * StkLinearLayout root and a SeekBar. The constructor also receives four TextViews after the
 * SeekBar, one label per row, and only the other eight views become fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class FragmentVideoSpeedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSpeedCancel;

    @NonNull
    public final ImageView ivSpeedConfirm;

    @NonNull
    public final StkLinearLayout llSpeed1;

    @NonNull
    public final StkLinearLayout llSpeed2;

    @NonNull
    public final StkLinearLayout llSpeed3;

    @NonNull
    public final StkLinearLayout llSpeed4;

    @NonNull
    public final StkLinearLayout rootLayout;

    @NonNull
    public final SeekBar sbSpeed;

    /**
     * Eleven of the twelve parameters share a type with at least one other: two ImageViews, five
     * StkLinearLayouts and four TextViews. Order alone therefore decides which row or label goes
     * where.
     */
    public FragmentVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSpeedCancel, ImageView ivSpeedConfirm, StkLinearLayout llSpeed1, StkLinearLayout llSpeed2, StkLinearLayout llSpeed3, StkLinearLayout llSpeed4, StkLinearLayout rootLayout, SeekBar sbSpeed, TextView tvSpeed1, TextView tvSpeed2, TextView tvSpeed3, TextView tvSpeed4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSpeedCancel = ivSpeedCancel;
        this.ivSpeedConfirm = ivSpeedConfirm;
        this.llSpeed1 = llSpeed1;
        this.llSpeed2 = llSpeed2;
        this.llSpeed3 = llSpeed3;
        this.llSpeed4 = llSpeed4;
        this.rootLayout = rootLayout;
        this.sbSpeed = sbSpeed;
    }
}
