/*
 * Stores the play-by-link screen's views in public final fields. The constructor first passes the
 * binding component, root and observable-field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of the play-by-link screen: back button, the link field and the play button. All are final
 * and set once.
 */
public abstract class ActivityPlayUriBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkEvent1Container eventContainer;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final EditText uriInput;

    /**
     * Arguments go in field-name order: backImage, eventContainer, playButton, uriInput. So the
     * play button comes before the link field, the reverse of their layout order.
     */
    public ActivityPlayUriBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , StkEvent1Container eventContainer
        , ImageView playButton
        , EditText uriInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.eventContainer = eventContainer;
        this.playButton = playButton;
        this.uriInput = uriInput;
    }
}
