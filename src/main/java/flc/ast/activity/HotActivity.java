/*
 * Loads a paged list of resources from one of three tagged remote lists, chosen by the static type
 * field, and opens a tapped item in a web view. initData picks the list, sets the title and
 * requests the first page. It then installs a refresh/load-more listener that resets or advances
 * page and repeats the same request. The three fetch methods differ only in their endpoint: each
 * asks for 10 items of the current page, then replaces the adapter's rows on page 1 or appends
 * them on later pages.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MovieAdapter;
import flc.ast.databinding.ActivityHotBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class HotActivity extends BaseAc<ActivityHotBinding> {

    /**
     * Static, so it must be set before this activity starts. 0 selects the hot list, 1 the
     * must-see list, and any other value the liked list.
     */
    public static int type;

    private MovieAdapter movieAdapter;
    /**
     * 1-based page number shared by the three fetch methods and the listener. The response
     * callback reads it when the response arrives, not when the request was sent.
     */
    private int page = 1;
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore.
     */
    private int refreshTime = 200;

    @Override
    public int onCreate() {
        return R.layout.activity_hot;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.rvMovieList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        movieAdapter = new MovieAdapter();
        mDataBinding.rvMovieList.setAdapter(movieAdapter);
        // Item taps reach onItemClickCallback through the base class.
        movieAdapter.setOnItemClickListener(this);
    }

    private void getHotData() {
        String url = "http://resource-api.example/api/tag/getTagResourceList/J8liiyz4Gba";
        // Requests page `page` with 10 items. On failure, a null result or an empty list, the
        // callback returns without touching the adapter. An empty later page therefore leaves the
        // shown rows as they are, while page keeps its advanced value.
        StkResApi.getTagResourceList(null, url, StkResApi.createParamMap(page, 10), false, new stark.common.base.ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                List<StkResBean> list = (List<StkResBean>) result;
                if(!success || list == null || list.size() <= 0){
                    return;
                }
                // Page 1 replaces the rows, as after a pull to refresh; any later page is appended
                // below the existing ones.
                if (page == 1){
                    movieAdapter.setList(list);
                }else {
                    movieAdapter.addData(list);
                }
            }
        });
    }

    private void getMustSeeData() {
        String url = "http://resource-api.example/api/tag/getTagResourceList/NxauSMWeznu";
        StkResApi.getTagResourceList(null, url, StkResApi.createParamMap(page, 10), false, new stark.common.base.ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                List<StkResBean> list = (List<StkResBean>) result;
                if(!success || list == null || list.size() <= 0){
                    return;
                }
                if (page == 1){
                    movieAdapter.setList(list);
                }else {
                    movieAdapter.addData(list);
                }
            }
        });
    }

    private void getLikeData() {
        String url = "http://resource-api.example/api/tag/getTagResourceList/Zw5FZoTMuhf";
        StkResApi.getTagResourceList(null, url, StkResApi.createParamMap(page, 10), false, new stark.common.base.ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                List<StkResBean> list = (List<StkResBean>) result;
                if(!success || list == null || list.size() <= 0){
                    return;
                }
                if (page == 1){
                    movieAdapter.setList(list);
                }else {
                    movieAdapter.addData(list);
                }
            }
        });
    }

    @Override
    public void initData() {
        if(type == 0){
            getHotData();
            mDataBinding.tvTitle.setText(getString(R.string.hot));
        }else if(type == 1){
            getMustSeeData();
            // Only the must-see list sets displayMode to 2; the other two types keep the adapter's
            // default.
            movieAdapter.displayMode = 2;
            mDataBinding.tvTitle.setText(getString(R.string.must_see));
        }else {
            getLikeData();
            mDataBinding.tvTitle.setText(getString(R.string.like));
        }
        mDataBinding.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(mContext));
        // one listener handles both refresh (onRefresh) and load more (onLoadMore)
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener refreshListener = new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Incremented before the request so the fetch asks for the next page. For example,
                // after the first load page is 1, so the first load-more asks for page 2.
                page++;
                if(type == 0){
                    getHotData();
                }else if(type == 1){
                    getMustSeeData();
                }else {
                    getLikeData();
                }
                // The footer is closed after refreshTime milliseconds, whether or not the request
                // has returned.
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the list instead of appending to it.
                page = 1;
                if(type == 0){
                    getHotData();
                }else if(type == 1){
                    getMustSeeData();
                }else {
                    getLikeData();
                }
                mDataBinding.refreshLayout.finishRefresh(refreshTime, true, false);
            }
        };
        // One listener handles both, so both of its callbacks must branch on type in the same way
        // as initData.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter holds the StkResBean items put there by the fetch callbacks. The item's url
        // and name become the web page and its title.
        StkResBean data = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, data.getUrl(), data.getName());
    }

}
