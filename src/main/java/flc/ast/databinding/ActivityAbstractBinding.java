/*
 * Abstract binding holder that exposes a list screen's recycler view and title view as public
 * final fields, filled in by the generated subclass through the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.view.MyTitleView;

public abstract class ActivityAbstractBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFilm;

  @NonNull
  public final MyTitleView title;

  /**
   * The refresh layout passed here is accepted in argument order, but no field in this class
   * stores it.
   */
  public ActivityAbstractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshTabItem, RecyclerView rvFilm, MyTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilm = rvFilm;
    this.title = title;
  }
}
