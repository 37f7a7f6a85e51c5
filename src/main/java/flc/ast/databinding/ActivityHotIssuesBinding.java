/*
 * Abstract binding holder exposing only the screen's title view, which the generated subclass
 * passes in through the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

public abstract class ActivityHotIssuesBinding extends ViewDataBinding {
  @NonNull
  public final MyTitleView title;

  public ActivityHotIssuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
