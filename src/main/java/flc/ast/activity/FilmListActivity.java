/*
 * Shows a pull-to-refresh, load-more list of film resources from the endpoint in the static url
 * field, titled by the static title field. Both fields must be set before the activity starts.
 * page holds the page last requested: refresh resets it to 1, load-more increments it, and
 * getFilmList asks for 15 items of that page. A successful first page replaces the list and later
 * pages are appended. A tap passes the item to FilmDetailsActivity through its static data field.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.FilmListAdapter;
import flc.ast.databinding.ActivityFilmListBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class FilmListActivity extends BaseAc<ActivityFilmListBinding>
{
    private FilmListAdapter mFilmListAdapter;
    public static String title;
    public static String url;
    private int page = 1;
    @Override
    public int onCreate() {
        return R.layout.activity_film_list;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.title.setTvTitle(title);
        mFilmListAdapter = new FilmListAdapter();
        mDataBinding.rvFilm.setAdapter(mFilmListAdapter);
        mDataBinding.rvFilm.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvFilm.addItemDecoration(new GridSpacingItemDecoration(1, 0, 17));
        mFilmListAdapter.setOnItemClickListener(this);
        mDataBinding.refreshTabItem.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getFilmList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page moves forward before the request is made. The callback moves it back if
                // nothing arrives.
                page++;
                getFilmList();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires the onRefresh listener, so the first load takes the same path as a
        // manual pull.
        mDataBinding.refreshTabItem.autoRefresh();
    }

    private void getFilmList() {
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(page, 15), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> list = (List) obj;
                // Failure, a null list and an empty list are all handled the same way: the
                // adapter is left unchanged and the page goes back, so the next load asks for it again.
                if (!success || list == null || list.size() == 0) {
                    // After a failed refresh page drops from 1 to 0, so the next load-more asks
                    // for page 1 again.
                    page--;
                    mDataBinding.refreshTabItem.finishLoadMore(500);
                    return;
                }
                // page 1 only ever comes from a refresh or from the retry described above, so
                // those results replace the list. Any later page is appended.
                if (page == 1) {
                    mFilmListAdapter.setList(list);
                    mDataBinding.refreshTabItem.finishRefresh();
                } else {
                    mFilmListAdapter.addData(list);
                    mDataBinding.refreshTabItem.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FilmDetailsActivity.data = mFilmListAdapter.getItem(position);
        startActivity(FilmDetailsActivity.class);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.title;
    }
}
