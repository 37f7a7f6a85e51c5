/*
 * Declares the typed view fields for the series wallpaper list screen, which its subclass fills
 * from the views that mapBindings found. The three fields are final and set once in the
 * constructor, so they keep pointing at the views of the layout this binding was made for.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivitySeriesWallpaperListBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTitleView titleView;

  /**
   * _localFieldCount goes straight to the base class; the subclass passes 0 because the layout
   * observes no fields.
   */
  public ActivitySeriesWallpaperListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEvent1Container event1Container,
      SmartRefreshLayout refreshLayout1, RecyclerView recyclerView, MyTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
