/*
 * Abstract binding holder for a selection screen with a container view, two recycler views, a
 * title view and two text views, all exposed as public final fields, plus a bindable click
 * listener. The generated subclass supplies the views through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivitySelectBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final RecyclerView rvPrimary;

  @NonNull
  public final RecyclerView rvSecondary;

  @NonNull
  public final MyTitleView title;

  @NonNull
  public final TextView tvDetermine;

  @NonNull
  public final TextView tvSelected;

  /**
   * A plain public field, so assigning it directly bypasses any rebind.
   */
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * The view arguments follow the alphabetical order of their ids, and the subclass must pass its
   * cast slots in this order.
   */
  public ActivitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, RecyclerView rvPrimary, RecyclerView rvSecondary,
      MyTitleView title, TextView tvDetermine, TextView tvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.rvPrimary = rvPrimary;
    this.rvSecondary = rvSecondary;
    this.title = title;
    this.tvDetermine = tvDetermine;
    this.tvSelected = tvSelected;
  }
}
