/*
 * Lists the device's videos in a three-column grid after the image/video permission is granted,
 * and casts the one the user picks as video through the Lelink SDK of the CastScreenManager
 * singleton. getData loads the media in the background; accept then shows either the grid and the
 * bottom bar together, or the empty text alone. A tap moves the single selection, records its path
 * in selPath and previews it in the bottom bar. The start image then casts selPath, and refuses
 * while it is still empty.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivityProSelVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class ProSelVideoActivity extends BaseAc<ActivityProSelVideoBinding> {
    private com.stark.cast.screen.CastScreenManager mCastScreenManager;
    private SelVideoAdapter videoAdapter;
    /**
     * Index of the checked video, 0 before any tap. The first tap clears item 0's flag, which was
     * never set, so nothing visible changes.
     */
    private int oldPosition = 0;
    /**
     * Empty until a video is tapped; the start handler treats empty as no choice made.
     */
    private String selPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_pro_sel_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.startImage.setOnClickListener(this);
        // Three columns per row, built with the application context rather than the activity.
        mDataBinding.videoList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.videoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        mCastScreenManager = com.stark.cast.screen.CastScreenManager.getInstance();
    }

    @Override
    public void initData() {
        getPermission();
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                getData();
            }

            @Override
            public void onDenied(boolean isForever) {
                // Refusal hides both the grid and the empty text; the bottom bar keeps its layout
                // state.
                mDataBinding.videoList.setVisibility(View.GONE);
                mDataBinding.noDataText.setVisibility(View.GONE);
            }
        }).request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
                          @Override
                          public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                              // 2 selects the video media type
                              List<SelectMediaEntity> selectMediaEntityList = com.stark.picselect.utils.MediaLoader.loadMedia(getApplicationContext(), 2);
                              emitter.onNext(selectMediaEntityList);
                          }

                          @Override
                          public void accept(List<SelectMediaEntity> selectMediaEntityList) {
                              if (selectMediaEntityList.size() > 0) {
                                  videoAdapter.setList(selectMediaEntityList);
                                  mDataBinding.videoList.setVisibility(View.VISIBLE);
                                  mDataBinding.noDataText.setVisibility(View.GONE);
                                  // The bottom bar appears only together with a non-empty grid and
                                  // is hidden with the empty text.
                                  mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
                              } else {
                                  mDataBinding.videoList.setVisibility(View.GONE);
                                  mDataBinding.noDataText.setVisibility(View.VISIBLE);
                                  mDataBinding.bottomLayout.setVisibility(View.GONE);
                              }
                          }
                      }
        );
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is unchecked before the new one is checked, so tapping the same video twice
        // leaves it checked.
        videoAdapter.getItem(oldPosition).setChecked(false);
        videoAdapter.notifyItemChanged(oldPosition);

        oldPosition = position;
        videoAdapter.getItem(position).setChecked(true);
        videoAdapter.notifyItemChanged(position);
        selPath = videoAdapter.getItem(position).getPath();
        // Selection is single, so the count always reads 1/1 once anything is chosen.
        mDataBinding.selNumText.setText("1/1");
        // Glide loads the video path into selImage as a preview picture.
        Glide.with(this).load(selPath).into(mDataBinding.selImage);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSelVideoStart) {
            // Empty means no video has been tapped yet, so nothing is cast.
            if (selPath.isEmpty()) {
                ToastUtils.showShort(getString(R.string.please_sel_one_video));
                return;
            }
            proVideo(selPath);
            // The success toast follows as soon as proVideo returns.
            ToastUtils.showShort(getString(R.string.pro_suc));
        }
    }

    private void proVideo(String selPath) {
        LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
        playerInfo.setType(LelinkPlayerInfo.TYPE_VIDEO);
        Uri uri = Uri.parse(selPath);
        if (UriUtil.isContentSchemeUri(uri)) {
            playerInfo.setLocalUri(uri);
        } else {
            playerInfo.setLocalPath(selPath);
        }
        mCastScreenManager.lelinkSourceSdk.startPlayMedia(playerInfo);
    }
}
