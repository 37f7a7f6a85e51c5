/*
 * Holds the second fragment's views as final fields: two event containers, two lists, a tab
 * layout, and a "more" image and text, plus a bindable click listener. The subclass casts each
 * view from its bindings array, passes them in constructor order, and stores the listener through
 * setVariable.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class Fragment2Binding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final RecyclerView wallpaperRecycler;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final TextView moreText;

  /**
   * Set by setVariable in the subclass for BR.clickListener; the subclass's executeBindings does
   * not attach it to any view.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * moreImage and moreText come from slots 3 and 6 and are cast to an image view and a text view;
   * the layout's view types must match, or construction fails with ClassCastException.
   */
  public Fragment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container,
      RecyclerView listRecycler, RecyclerView wallpaperRecycler, TabLayout tabLayout,
      TextView textView11, AppCompatImageView moreImage, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.listRecycler = listRecycler;
    this.wallpaperRecycler = wallpaperRecycler;
    this.tabLayout = tabLayout;
    this.moreImage = moreImage;
    this.moreText = moreText;
  }
}
