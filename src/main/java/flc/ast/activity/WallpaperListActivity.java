/*
 * Lists the wallpapers of one tag in a two-column grid, with pull-to-refresh and load-more paging
 * at 15 items a page. The caller sets the static title and url fields before launch; url is the
 * endpoint handed to StkResApi. Tapping an item puts its image address into the static fields of
 * both the details and preview screens, then opens details.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.databinding.ActivityWallpaperListBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class WallpaperListActivity extends BaseAc<ActivityWallpaperListBinding> {

    public static String title;

    public static String url;

    private WallpaperAdapter mWallpaperAdapter;

    /**
     * Page that getWallpaperList asks for, counted from 1.
     */
    private int page = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_list;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.titleView.setTvTitle(title);
        mWallpaperAdapter = new WallpaperAdapter();
        mDataBinding.recyclerView.setAdapter(mWallpaperAdapter);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 21, 16));
        mWallpaperAdapter.setOnItemClickListener(this);
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the result replace the list instead of adding to it.
                page = 1;
                getWallpaperList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getWallpaperList();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh runs onRefresh, which loads the first page.
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResBean item = mWallpaperAdapter.getItem(position);
        WallpaperDetailsActivity.url = item.getUrl();
        WallpaperPreviewActivity.url = item.getUrl();
        startActivity(WallpaperDetailsActivity.class);
    }

    private void getWallpaperList() {
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(page, 15), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list) {
                // An empty list is handled the same way as a failed request.
                if (success && list != null && list.size() != 0) {
                    if (page == 1) {
                        //第一页
                        mWallpaperAdapter.setList(list);
                        //完成刷新 - 成功
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        mWallpaperAdapter.addData(list);
                        //完成加载
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else {
                    // The page goes back, so the next load asks for it again.
                    page--;
                    // Example: if page 3 returns nothing, page drops back to 2, so the next
                    // load-more asks for 3 again. A failure on page 1 drops it to 0, and the next
                    // load-more then asks for page 1 and replaces the list.
                    mDataBinding.refreshLayout.finishLoadMore(500);
                }
            }
        });
    }
}
