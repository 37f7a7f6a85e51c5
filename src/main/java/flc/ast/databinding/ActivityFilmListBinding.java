/*
 * Abstract binding holder for a list screen with a container view, a refresh layout, a recycler
 * view and a title view, each exposed as a public final field that the generated subclass fills
 * through the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityFilmListBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final SmartRefreshLayout refreshTabItem;

  @NonNull
  public final RecyclerView rvFilm;

  @NonNull
  public final MyTitleView title;

  /**
   * The arguments follow the alphabetical order of the view ids, which the subclass must match
   * when it passes its cast slots.
   */
  public ActivityFilmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, SmartRefreshLayout refreshTabItem, RecyclerView rvFilm,
      MyTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.refreshTabItem = refreshTabItem;
    this.rvFilm = rvFilm;
    this.title = title;
  }
}
