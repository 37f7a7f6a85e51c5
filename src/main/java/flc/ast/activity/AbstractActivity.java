/*
 * Loads one page of film resources into a vertical list and opens the detail screen for a tapped
 * item. initData requests the first page from a fixed tag endpoint. The result comes back through
 * the static onFilmListLoaded into showFilmList, which replaces the adapter's contents. A tap
 * hands the chosen bean to FilmDetailsActivity through its static data field and then starts that
 * activity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.FilmListAdapter;
import flc.ast.databinding.ActivityAbstractBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.bean.StkResBean;

public class AbstractActivity extends BaseAc<ActivityAbstractBinding>
{
    private FilmListAdapter mFilmListAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_abstract;
    }

    @Override
    public void initView() {
        mFilmListAdapter = new FilmListAdapter();
        mDataBinding.rvFilm.setAdapter(mFilmListAdapter);
        mDataBinding.rvFilm.setLayoutManager(new LinearLayoutManager(mContext));
        // A span count of 1 matches the single-column linear layout.
        mDataBinding.rvFilm.addItemDecoration(new GridSpacingItemDecoration(1, 0, 17));
        mFilmListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getFilmList();
    }

    private void getFilmList() {
        // Asks for page 1 with a page size of 10. Nothing here requests later pages, so the list
        // never grows past this one request.
        StkResApi.getTagResourceList(this, "http://media.example/api/tag/getTagResourceList/kMWpX3p2xBy", StkResApi.createParamMap(1, 10),
            new ResultCallback<List<StkResBean>>() {
                @Override
                public void onResult(boolean success, String msg, List<StkResBean> list) {
                    onFilmListLoaded(AbstractActivity.this, success, msg, list);
                }
            });
    }

    private void showFilmList(boolean success, String msg, List<StkResBean> list) {
        mFilmListAdapter.setList(list);
    }

    // Called by the result callback passed to getTagResourceList
    public static void onFilmListLoaded(AbstractActivity abstractActivity, boolean success, String msg, List list) {
        abstractActivity.showFilmList(success, msg, list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The static field must be set before startActivity, because FilmDetailsActivity reads it
        // during its initView.
        FilmDetailsActivity.data = mFilmListAdapter.getItem(position);
        startActivity(FilmDetailsActivity.class);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.title;
    }
}
