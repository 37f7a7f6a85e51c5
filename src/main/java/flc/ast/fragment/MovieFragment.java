/*
 * Builds the movie home page: a horizontal strip of tags with a banner showing the selected tag's
 * resources, and three grid lists each filled by its own tag resource request. initView creates
 * the four adapters and wires the listeners, then initData starts four asynchronous requests whose
 * callbacks fill those adapters, so the adapters must exist before any result arrives. Tapping a
 * tag moves the selection and rebuilds the banner. Tapping a banner page or a list item opens the
 * item's URL in a web view, and the header texts and search icon start other activities through
 * static fields.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import flc.ast.activity.HotActivity;
import flc.ast.activity.SearchMovieActivity;
import flc.ast.adapter.HotAdapter;
import flc.ast.adapter.MovieKindAdapter;
import flc.ast.adapter.MyMovieBannerAdapter;
import flc.ast.bean.MyBannerBean;
import flc.ast.databinding.FragmentMovieBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class MovieFragment extends BaseNoModelFragment<FragmentMovieBinding>
{
    /**
     * Holds the tag strip, where each item carries a selected flag and its own list of resources
     * that feeds the banner.
     */
    private MovieKindAdapter movieKindAdapter;
    private HotAdapter hotAdapter;
    private HotAdapter mustSeeAdapter;
    private HotAdapter likeAdapter;

    /**
     * Index of the tag currently marked selected; it starts at 0 to match the selection set on the
     * first item when the tag list loads.
     */
    private int oldPosition = 0;

    private void getBannerData()
    {
        // Requests tags together with their child resources. On failure, a null list or an empty
        // list, nothing changes, so the strip and banner stay empty and no item is selected.
        StkResApi.getChildTagAndResource(null, "http://content.example/api/tag/getChildTagAndResource/NrJyYkOSGKM", StkResApi.createParamMap(0, 10), false, new ResultCallback<List<StkTagResBean>>()
        {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> list)
            {
                if (success && list != null && list.size() > 0)
                {
                    // The list is reversed before display, so the last tag returned becomes
                    // position 0 and is the one selected and shown in the banner.
                    Collections.reverse(list);
                    movieKindAdapter.setList(list);
                    // Selecting position 0 here keeps the strip in step with oldPosition, which
                    // the tap handler clears first.
                    movieKindAdapter.getItem(0).setSelected(true);
                    movieKindAdapter.notifyItemChanged(0);

                    ArrayList<MyBannerBean> myBannerBeanList = new ArrayList<>();
                    // Each resource becomes one banner page holding its thumbnail, name and URL,
                    // so a tag with three resources yields three pages.
                    for (StkResBean bean : movieKindAdapter.getItem(0).getDataList())
                    {
                        myBannerBeanList.add(new MyBannerBean(bean.getThumbUrl(), bean.getName(), bean.getUrl()));
                    }
                    MyMovieBannerAdapter bannerAdapter = new MyMovieBannerAdapter(myBannerBeanList, mContext);
                    mDataBinding.banner.setAdapter(bannerAdapter, true);
                    mDataBinding.banner.setIndicatorSelectedColor(Color.parseColor("#FFB999FE"));
                    mDataBinding.banner.setIndicatorNormalColor(Color.parseColor("#1A081935"));
                    bannerAdapter.setOnBannerListener(new OnBannerListener()
                    {
                        @Override
                        public void OnBannerClick(Object data, int position)
                        {
                            // The bean is looked up from the adapter by the clicked position
                            // instead of being taken from the data argument, and its URL then
                            // opens with its text as the title.
                            MyBannerBean bean = bannerAdapter.getData(position);
                            BaseWebviewActivity.open(mContext, bean.getUrl(), bean.getText());
                        }
                    });
                }
            }
        });
    }

    private void getHotData()
    {
        // Fills the hot grid. The two methods below differ only in their tag URL and target
        // adapter, and each leaves its grid unchanged when the request fails or returns nothing.
        StkResApi.getTagResourceList(null, "http://content.example/api/tag/getTagResourceList/J8liiyz4Gba", StkResApi.createParamMap(0, 3), false, new ResultCallback<List<StkResBean>>()
        {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list)
            {
                if (success && list != null && list.size() > 0)
                {
                    hotAdapter.setList(list);
                }
            }
        });
    }

    private void getMustSeeData()
    {
        StkResApi.getTagResourceList(null, "http://content.example/api/tag/getTagResourceList/NxauSMWeznu", StkResApi.createParamMap(0, 3), false, new ResultCallback<List<StkResBean>>()
        {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list)
            {
                if (success && list != null && list.size() > 0)
                {
                    mustSeeAdapter.setList(list);
                }
            }
        });
    }

    private void getLikeData()
    {
        StkResApi.getTagResourceList(null, "http://content.example/api/tag/getTagResourceList/Zw5FZoTMuhf", StkResApi.createParamMap(0, 3), false, new ResultCallback<List<StkResBean>>()
        {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list)
            {
                if (success && list != null && list.size() > 0)
                {
                    likeAdapter.setList(list);
                }
            }
        });
    }

    @Override
    public void initData()
    {
        // The four requests are started one after another without waiting for each other, so the
        // sections may fill in any order.
        getBannerData();
        getHotData();
        getMustSeeData();
        getLikeData();
    }

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        // The banner is configured once here, while its adapter and indicator colours are set
        // again each time a tag's resources are shown.
        mDataBinding.banner.setBannerGalleryEffect(30, 10);
        mDataBinding.banner.isAutoLoop(true);
        mDataBinding.banner.setIndicator(new CircleIndicator(getActivity()));
        mDataBinding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

        mDataBinding.kindList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        movieKindAdapter = new MovieKindAdapter();
        mDataBinding.kindList.setAdapter(movieKindAdapter);
        // All four adapters report taps to this fragment, and onItemClickCallback tells them apart
        // by comparing the adapter reference.
        movieKindAdapter.setOnItemClickListener(this);

        mDataBinding.hotList.setLayoutManager(new GridLayoutManager(mContext, 3));
        hotAdapter = new HotAdapter();
        mDataBinding.hotList.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(this);

        mDataBinding.mustSeeList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mustSeeAdapter = new HotAdapter();
        mDataBinding.mustSeeList.setAdapter(mustSeeAdapter);
        mustSeeAdapter.setOnItemClickListener(this);

        mDataBinding.likeList.setLayoutManager(new GridLayoutManager(mContext, 3));
        likeAdapter = new HotAdapter();
        mDataBinding.likeList.setAdapter(likeAdapter);
        likeAdapter.setOnItemClickListener(this);

        mDataBinding.searchImage.setOnClickListener(this);
        mDataBinding.hotAllText.setOnClickListener(this);
        mDataBinding.likeAllText.setOnClickListener(this);
        mDataBinding.mustSeeAllText.setOnClickListener(this);
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_movie;
    }

    @Override
    public void onClickCallback(View view)
    {
        switch (view.getId())
        {
            case R.id.tvHotAll:
                // The static type is set before the start so the opened screen can read it, and
                // the three header texts pass 0, 1 and 2.
                HotActivity.type = 0;
                startActivity(HotActivity.class);
                break;
            case R.id.tvMustSeeAll:
                HotActivity.type = 1;
                startActivity(HotActivity.class);
                break;
            case R.id.tvLikeAll:
                HotActivity.type = 2;
                startActivity(HotActivity.class);
                break;
            case R.id.ivMovieSearch:
                // A blank or whitespace-only key shows a toast and returns without starting the
                // search screen; otherwise the trimmed key is passed through a static field.
                String key = mDataBinding.keyEdit.getText().toString().trim();
                if (key.isEmpty())
                {
                    ToastUtils.showShort(getString(R.string.please_input_search));
                    return;
                }
                SearchMovieActivity.movieKey = key;
                startActivity(SearchMovieActivity.class);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        if (adapter == movieKindAdapter)
        {
            // The old item is cleared and refreshed before oldPosition is overwritten, so both
            // rows redraw. Tapping the already selected tag clears and then resets the same item,
            // which leaves it selected.
            movieKindAdapter.getItem(oldPosition).setSelected(false);
            movieKindAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            movieKindAdapter.getItem(position).setSelected(true);
            movieKindAdapter.notifyItemChanged(position);

            // Rebuilds the banner from the tapped tag's resources in the same way as the initial
            // load.
            ArrayList<MyBannerBean> myBannerBeanList = new ArrayList<>();
            for (StkResBean bean : movieKindAdapter.getItem(position).getDataList())
            {
                myBannerBeanList.add(new MyBannerBean(bean.getThumbUrl(), bean.getName(), bean.getUrl()));
            }
            MyMovieBannerAdapter bannerAdapter = new MyMovieBannerAdapter(myBannerBeanList, mContext);
            mDataBinding.banner.setAdapter(bannerAdapter, true);
            mDataBinding.banner.setIndicatorSelectedColor(Color.parseColor("#FFB999FE"));
            mDataBinding.banner.setIndicatorNormalColor(Color.parseColor("#1A081935"));
            bannerAdapter.setOnBannerListener(new OnBannerListener()
            {
                @Override
                public void OnBannerClick(Object data, int position)
                {
                    MyBannerBean bean = bannerAdapter.getData(position);
                    BaseWebviewActivity.open(mContext, bean.getUrl(), bean.getText());
                }
            });
        }
        else
        {
            // Any other adapter is one of the three resource grids. Its item is cast to StkResBean
            // and opened in a web view titled with the item name.
            StkResBean item = (StkResBean) adapter.getItem(position);
            BaseWebviewActivity.open(mContext, item.getUrl(), item.getName());
        }
    }
}
