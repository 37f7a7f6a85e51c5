/*
 * A static screen: it inflates its layout and exposes its title view, with no view setup or data
 * loading.
 */
package flc.ast.activity;

import claude.laofude.shengl.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHotIssuesBinding;
import flc.ast.view.MyTitleView;

public class HotIssuesActivity extends BaseAc<ActivityHotIssuesBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_hot_issues;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.title;
    }
}
