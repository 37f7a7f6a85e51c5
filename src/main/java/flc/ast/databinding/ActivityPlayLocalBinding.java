/*
 * Carries the local video screen's views as public final fields. The constructor fills them once,
 * after ViewDataBinding has taken the binding component, root and observable-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of the local video screen: back button, the video grid and its empty text. All are final
 * and set once.
 */
public abstract class ActivityPlayLocalBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView albumList;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkEvent1Container eventContainer;
    @NonNull
    public final TextView noDataText;

    /**
     * Parameters follow the field names alphabetically, albumList first and noDataText last, so
     * the grid is the first argument though it comes later in the layout.
     */
    public ActivityPlayLocalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView albumList
        , ImageView backImage
        , StkEvent1Container eventContainer
        , TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumList = albumList;
        this.backImage = backImage;
        this.eventContainer = eventContainer;
        this.noDataText = noDataText;
    }
}
