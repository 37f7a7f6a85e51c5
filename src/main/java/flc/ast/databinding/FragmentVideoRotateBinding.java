/*
 * Holds the rotate layout's views: cancel and confirm image views, the ConstraintLayout root, and
 * two text views. All five are set by the constructor and read through public final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVideoRotateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivRotateCancel;

    @NonNull
    public final ImageView ivRotateConfirm;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvMirror;

    @NonNull
    public final TextView tvRotate;

    /**
     * Parameters follow the fields in alphabetical order, so the subclass must pass views in that
     * order. Here the two TextViews, tvMirror then tvRotate, are easy to swap by mistake.
     */
    public FragmentVideoRotateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRotateCancel, ImageView ivRotateConfirm, ConstraintLayout rootLayout, TextView tvMirror, TextView tvRotate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRotateCancel = ivRotateCancel;
        this.ivRotateConfirm = ivRotateConfirm;
        this.rootLayout = rootLayout;
        this.tvMirror = tvMirror;
        this.tvRotate = tvRotate;
    }
}
