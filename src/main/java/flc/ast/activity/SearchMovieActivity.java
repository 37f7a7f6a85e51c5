/*
 * Searches for resource sets by the keyword held in the static movieKey and shows the results in a
 * vertical list. initView fills the search box with that keyword, and initData runs the first
 * fetch with it. A search tap stores the trimmed box text back into movieKey and fetches again.
 * Tapping a row opens that item's URL in a web view, titled with its name.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MovieAdapter;
import flc.ast.databinding.ActivitySearchMovieBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;

public class SearchMovieActivity extends BaseAc<ActivitySearchMovieBinding> {

    /**
     * Backing list for the adapter; each fetch clears it and the callback refills it.
     */
    private List<StkResBean> listShow = new ArrayList<>();
    private MovieAdapter movieAdapter;

    /**
     * Static, so it outlives any one instance: the value present at creation seeds the edit box
     * and the first fetch, and each search tap overwrites it.
     */
    public static String movieKey;

    @Override
    public int onCreate() {
        return R.layout.activity_search_movie;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchMovieActivity.this.onBackPressed();
            }
        });
        mDataBinding.searchImage.setOnClickListener(this);
        mDataBinding.keyEdit.setText(movieKey);

        mDataBinding.movieList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        movieAdapter = new MovieAdapter();
        movieAdapter.displayMode = 1;
        mDataBinding.movieList.setAdapter(movieAdapter);
        movieAdapter.setOnItemClickListener(this);
    }

    /**
     * Clears the old results first, so a new search replaces the list rather than appending to it;
     * the view updates only inside the asynchronous callback.
     */
    private void getData() {
        listShow.clear();

        String searchUrl = "http://api.resources.example/api/tag/getTagResourceSetsList/YOUR_TAG_ID";

        StkResApi.getTagResourceSetsList(null, searchUrl, movieKey, null, false, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                StkResSetBean resSetBean = (StkResSetBean) obj;
                // Articles are added only on success; on failure or an empty article list,
                // listShow stays empty and the no-data branch below runs.
                if (success) {
                    if (resSetBean.articleList.size() > 0) {
                        listShow.addAll(resSetBean.articleList);
                    }
                }

                // Exactly one of the list and the no-data layout is visible after each fetch.
                if (listShow.size() > 0) {
                    movieAdapter.setList(listShow);
                    mDataBinding.movieList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataLayout.setVisibility(View.GONE);
                } else {
                    mDataBinding.movieList.setVisibility(View.GONE);
                    mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast is needed because the listener gets the adapter with wildcard types.
        StkResBean resBean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, resBean.getUrl(), resBean.getName());
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivMovieSearch) {
            // Trimmed, so a box holding "  cat " searches for "cat".
            movieKey = mDataBinding.keyEdit.getText().toString().trim();
            getData();
        }
    }
}
