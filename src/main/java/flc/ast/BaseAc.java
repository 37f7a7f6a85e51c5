package flc.ast;

import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens. A screen with a title bar returns it from getMyTitle(); the title
 * bar's back icon finishes the screen by itself.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    public MyTitleView getMyTitle() {
        return null;
    }
}
