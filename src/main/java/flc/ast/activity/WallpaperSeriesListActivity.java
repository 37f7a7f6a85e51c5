/*
 * Loads, in one request, up to ten child tags of one fixed parent tag and shows them as a
 * two-column grid. Tapping a series builds that tag's resource-list endpoint from its hashid and
 * stores it, with a formatted title, in WallpaperListActivity's static fields. It then opens that
 * list. This screen has no paging or refresh.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.SeriesWallpaperAdapter;
import flc.ast.databinding.ActivitySeriesWallpaperListBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagResBean;

public class WallpaperSeriesListActivity extends BaseAc<ActivitySeriesWallpaperListBinding> {

    private SeriesWallpaperAdapter mSeriesWallpaperAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_series_wallpaper_list;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mSeriesWallpaperAdapter = new SeriesWallpaperAdapter();
        mDataBinding.recyclerView.setAdapter(mSeriesWallpaperAdapter);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 11, 22));
        mSeriesWallpaperAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getWallpaperSeries();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkTagResBean item = mSeriesWallpaperAdapter.getItem(position);
        // The title is the series_of_wallpapers string with the tag name filled in.
        WallpaperListActivity.title = getString(R.string.series_of_wallpapers, item.getName());
        // The list screen's endpoint is the tag resource-list path followed by this item's hashid.
        WallpaperListActivity.url = new StringBuilder("http://api.example/api/tag/getTagResourceList/").append(item.getHashid()).toString();
        startActivity(WallpaperListActivity.class);
    }

    private void getWallpaperSeries() {
        // Requests page 1 with ten items, so only the first ten series are ever shown.
        StkResApi.getChildTagList(this, "http://api.example/api/tag/getChildTagList/UYOqIVD2VcQ", StkResApi.createParamMap(1, 10), new ResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> list) {
                // A failed or empty result leaves the grid empty, with no message.
                if (success && list != null && list.size() != 0) {
                    mSeriesWallpaperAdapter.setList(list);
                }
            }
        });
    }
}
