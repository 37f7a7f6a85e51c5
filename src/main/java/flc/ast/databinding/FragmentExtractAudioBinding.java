/*
 * Holds the views of the extract-audio layout that code reaches by name: two image views and the
 * ConstraintLayout root. The subclass constructor passes all three in, and they stay fixed for the
 * life of the binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentExtractAudioBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivExtractCancel;

    @NonNull
    public final ImageView ivExtractConfirm;

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentExtractAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivExtractCancel, ImageView ivExtractConfirm, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExtractCancel = ivExtractCancel;
        this.ivExtractConfirm = ivExtractConfirm;
        this.rootLayout = rootLayout;
    }
}
