/*
 * Holds final references to five views of one inflated layout: an event container, an image, a
 * linear layout and two recycler lists. They are set only in the constructor, after
 * ViewDataBinding's constructor has run. ActivityWordBindingImpl finds these views and passes them
 * in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityWordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container eventContainer;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkLinearLayout noDataLayout;
    @NonNull
    public final StkRecycleView kindList;
    @NonNull
    public final StkRecycleView wordList;

    /**
     * kindList and wordList share a type and sit side by side, so swapped arguments compile
     * without error.
     */
    public ActivityWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container eventContainer, ImageView backImage, StkLinearLayout noDataLayout
        , StkRecycleView kindList, StkRecycleView wordList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventContainer = eventContainer;
        this.backImage = backImage;
        this.noDataLayout = noDataLayout;
        this.kindList = kindList;
        this.wordList = wordList;
    }

}
