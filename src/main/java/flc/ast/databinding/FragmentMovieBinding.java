/*
 * Holds final references to twelve views of one inflated layout: an edit text, two event
 * containers of different kinds, an image, a banner view, four recycler lists and three text
 * views. Every field is set once, in the constructor, after ViewDataBinding's constructor stores
 * the binding component, root and local field count. A subclass locates the views and must pass
 * them in exactly the parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentMovieBinding extends ViewDataBinding {
    @NonNull
    public final EditText keyEdit;
    @NonNull
    public final StkEvent1Container eventContainer;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final Banner banner;
    @NonNull
    public final StkRecycleView hotList;
    @NonNull
    public final StkRecycleView likeList;
    @NonNull
    public final StkRecycleView kindList;
    @NonNull
    public final StkRecycleView mustSeeList;
    @NonNull
    public final TextView hotAllText;
    @NonNull
    public final TextView likeAllText;
    @NonNull
    public final TextView mustSeeAllText;

    /**
     * Four StkRecycleView parameters and three TextView parameters sit in runs, so a swapped pair
     * within a run compiles without error and binds the wrong view to a field.
     */
    public FragmentMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText keyEdit, StkEvent1Container eventContainer, StkEvent5Container event5Container
        , ImageView searchImage, Banner banner, StkRecycleView hotList, StkRecycleView likeList
        , StkRecycleView kindList, StkRecycleView mustSeeList, TextView hotAllText, TextView likeAllText
        , TextView mustSeeAllText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyEdit = keyEdit;
        this.eventContainer = eventContainer;
        this.event5Container = event5Container;
        this.searchImage = searchImage;
        this.banner = banner;
        this.hotList = hotList;
        this.likeList = likeList;
        this.kindList = kindList;
        this.mustSeeList = mustSeeList;
        this.hotAllText = hotAllText;
        this.likeAllText = likeAllText;
        this.mustSeeAllText = mustSeeAllText;
    }

}
