/*
 * Holds the splicing layout's views: cancel, confirm and add image views, the ConstraintLayout
 * root and a StkRecycleView list. The constructor also takes a StkRelativeLayout as its last
 * argument.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentVideoSplicingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSplicingCancel;

    @NonNull
    public final ImageView ivSplicingConfirm;

    @NonNull
    public final ImageView ivVideoSpliceAdd;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final StkRecycleView rvVideoSpliceList;

    /**
     * Three ImageView parameters come first, and each can be passed in place of another without a
     * type error, so their order must match the subclass.
     */
    public FragmentVideoSplicingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSplicingCancel, ImageView ivSplicingConfirm, ImageView ivVideoSpliceAdd, ConstraintLayout rootLayout, StkRecycleView rvVideoSpliceList, StkRelativeLayout stkRelativeLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSplicingCancel = ivSplicingCancel;
        this.ivSplicingConfirm = ivSplicingConfirm;
        this.ivVideoSpliceAdd = ivVideoSpliceAdd;
        this.rootLayout = rootLayout;
        this.rvVideoSpliceList = rvVideoSpliceList;
    }
}
