/*
 * Shows a wallpaper browsing page with two grids. On data load, two child-tag requests run: one
 * fills the tab bar, and the other fills a three-column series grid with its first three results.
 * Selecting a tab reads the hashid stored on that tab's view and loads the tag's resources into a
 * two-column wallpaper grid. Item clicks write URLs and a title into static fields of the target
 * activities before starting them.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.activity.WallpaperListActivity;
import flc.ast.activity.WallpaperPreviewActivity;
import flc.ast.activity.WallpaperSeriesListActivity;
import flc.ast.adapter.SeriesWallpaperAdapter;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.databinding.Fragment2Binding;
import flc.ast.utils.GridSpacingItemDecoration;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> {

    /**
     * Holds StkTagResBean items; onItemClickCallback reads the name and hashid from them.
     */
    private SeriesWallpaperAdapter mSeriesWallpaperAdapter;
    /**
     * Holds StkResBean items for the selected tab and is replaced on each successful tab load.
     */
    private WallpaperAdapter mWallpaperAdapter;

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment2;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity,  mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity,  mDataBinding.event5Container);

        mSeriesWallpaperAdapter = new SeriesWallpaperAdapter();
        mDataBinding.listRecycler.setAdapter(mSeriesWallpaperAdapter);
        mDataBinding.listRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.listRecycler.addItemDecoration(new GridSpacingItemDecoration(3, 8, 0));
        // This fragment is the click listener for both adapters, and onItemClickCallback tells
        // them apart by reference.
        mSeriesWallpaperAdapter.setOnItemClickListener(this);

        mWallpaperAdapter = new WallpaperAdapter();
        mDataBinding.wallpaperRecycler.setAdapter(mWallpaperAdapter);
        mDataBinding.wallpaperRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.wallpaperRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 11, 11));
        mWallpaperAdapter.setOnItemClickListener(this);

        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Custom views are the TextViews built in getTab, and a tab without one is
                // ignored.
                TextView textView = (TextView) tab.getCustomView();
                if (textView == null) return;
                textView.setBackgroundColor(Color.parseColor("#AF2F2E"));
                // The tag holds the hashid set in getTab, so each selection requests that tag's
                // resources.
                getHashidData((String) textView.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                if (textView == null) return;
                textView.setBackground(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Both views route to onClickCallback, which acts only for the view with id tvMore1.
        mDataBinding.moreImage.setOnClickListener(this);
        mDataBinding.moreText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getTab();
        getWallpaperSeries();
    }

    private void getTab() {
        String url = "http://res-api.example/api/tag/getChildTagList/tUzsOsmYaTq";
        StkResApi.getChildTagList(this, url, StkResApi.createParamMap(1, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                List list = (List) result;
                // A failed or empty result adds no tabs, and with no tab to select, no wallpapers
                // are loaded.
                if (success && list != null && list.size() != 0) {
                    for (StkTagResBean bean : (List<StkTagResBean>) list) {
                        TabLayout.Tab tab = mDataBinding.tabLayout.newTab();
                        // Inflating with a null parent returns the item layout's root view, which
                        // is cast directly to TextView.
                        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tab_layout, null);
                        textView.setTag(bean.getHashid());
                        textView.setText(bean.getName());
                        tab.setCustomView(textView);
                        // TabLayout selects the first tab added to an empty bar and notifies the
                        // listener, so the custom view is set before addTab to let that first
                        // selection load wallpapers.
                        mDataBinding.tabLayout.addTab(tab);
                    }
                }
            }
        });
    }

    private void getWallpaperSeries() {
        String url = "http://res-api.example/api/tag/getChildTagList/UYOqIVD2VcQ";
        StkResApi.getChildTagList(this, url, StkResApi.createParamMap(1, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                List list = (List) result;
                // With fewer than three results the series grid stays empty; with ten results,
                // only items 0 to 2 are shown.
                if (success && list != null && list.size() >= 3) {
                    mSeriesWallpaperAdapter.setList(list.subList(0, 3));
                }
            }
        });
    }

    private void getHashidData(String hashid) {
        String url = "http://res-api.example/api/tag/getTagResourceList/" + hashid;
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, 20), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                List list = (List) result;
                // A failed or empty result keeps the previous tab's wallpapers in the grid.
                if (success && list != null && list.size() != 0) {
                    mWallpaperAdapter.setList(list);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Class<?> cls;
        if (adapter == mSeriesWallpaperAdapter) {
            StkTagResBean item = mSeriesWallpaperAdapter.getItem(position);
            // The title and list URL are handed over through static fields of
            // WallpaperListActivity, so they are set before startActivity.
            WallpaperListActivity.title = getString(R.string.series_of_wallpapers, item.getName());
            WallpaperListActivity.url = "http://res-api.example/api/tag/getTagResourceList/" + item.getHashid();
            cls = WallpaperListActivity.class;
        } else {
            StkResBean item = mWallpaperAdapter.getItem(position);
            WallpaperDetailsActivity.url = item.getUrl();
            // The preview activity gets the same URL even though only the details activity is
            // started here.
            WallpaperPreviewActivity.url = item.getUrl();
            cls = WallpaperDetailsActivity.class;
        }
        startActivity(cls);
    }

    @Override
    public void onClickCallback(View view) {
        // Any other clicked view does nothing.
        if (view.getId() == R.id.tvMore1) {
            startActivity(WallpaperSeriesListActivity.class);
        }
    }
}
