/*
 * Exposes the movie list screen's views as public final fields. A subclass resolves the views and
 * passes them in, and the constructor hands the binding component, root and observable-field count
 * to ViewDataBinding before storing them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of the movie list screen: back button, title, the refresh layout around the list and the
 * two event containers. All are final and set once.
 */
public abstract class ActivityHotBinding extends ViewDataBinding {
    /**
     * event1Container and event5Container are stark library containers held like the other views;
     * nothing in this class calls them.
     */
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMovieList;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters run in alphabetical field order from event1Container to tvTitle, not in layout
     * order; each view is stored unchanged in the field of the same name.
     */
    public ActivityHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , StkEvent5Container event5Container
        , ImageView ivBack
        , SmartRefreshLayout refreshLayout
        , RecyclerView rvMovieList
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rvMovieList = rvMovieList;
        this.tvTitle = tvTitle;
    }
}
