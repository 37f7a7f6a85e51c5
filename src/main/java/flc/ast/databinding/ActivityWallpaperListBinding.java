/*
 * Exposes the wallpaper list screen's views as final fields, set once from arguments the subclass
 * builds. The refresh layout is kept as a field alongside the container, list and title, so
 * callers can reach it directly.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityWallpaperListBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTitleView titleView;

  /**
   * Argument order matches the casts in the subclass: container, refresh layout, list, title.
   */
  public ActivityWallpaperListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, MyTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
