/*
 * Lists the device's audio files and casts the selected one to a receiver through the Lelink SDK
 * held by the CastScreenManager singleton. After the audio permission is granted, getData loads
 * the tracks in the background and either fills the list or shows the empty text. A tap moves the
 * single selection and stores its path in selPath. Pressing the start image casts that path and
 * shows a success toast. selPath stays empty until a track is tapped, which is how the start
 * handler knows that nothing is chosen yet.
 */
package flc.ast.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import flc.ast.BaseAc;
import flc.ast.adapter.MusicAdapter;
import flc.ast.databinding.ActivityProMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class ProMusicActivity extends BaseAc<ActivityProMusicBinding> {
    private com.stark.cast.screen.CastScreenManager mCastScreenManager;
    private MusicAdapter musicAdapter;
    /**
     * Index of the highlighted track. It starts at 0, so the first tap clears item 0's flag even
     * though it was never set, which has no visible effect.
     */
    private int oldPosition = 0;
    /**
     * Path of the chosen track; an empty value means nothing has been picked yet.
     */
    private String selPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_pro_music;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.startImage.setOnClickListener(this);
        mCastScreenManager = com.stark.cast.screen.CastScreenManager.getInstance();
        mDataBinding.musicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.musicList.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO").reqPermissionDesc(getString(R.string.get_music_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                getData();
            }

            @Override
            public void onDenied(boolean isForever) {
                // On refusal only a toast is shown; no tracks are loaded and the list keeps its
                // layout state.
                ToastUtils.showShort(R.string.no_permission);
            }
        }).request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List>() {
                          @Override
                          public void doBackground(ObservableEmitter<List> emitter) {
                              List musicInfoList = MediaLoader.loadAudio();
                              emitter.onNext(musicInfoList);
                          }

                          @Override
                          public void accept(List musicInfoList) {
                              // Either the list or the empty text is shown, never both.
                              if (musicInfoList.size() > 0) {
                                  musicAdapter.setList(musicInfoList);
                                  mDataBinding.musicList.setVisibility(View.VISIBLE);
                                  mDataBinding.noDataText.setVisibility(View.GONE);
                              } else {
                                  mDataBinding.musicList.setVisibility(View.GONE);
                                  mDataBinding.noDataText.setVisibility(View.VISIBLE);
                              }
                          }
                      }
        );
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is cleared before the new one is marked, so tapping the same track again
        // leaves it selected.
        musicAdapter.getItem(oldPosition).setSelected(false);
        musicAdapter.notifyItemChanged(oldPosition);

        oldPosition = position;
        musicAdapter.getItem(position).setSelected(true);
        musicAdapter.notifyItemChanged(position);
        selPath = musicAdapter.getItem(position).getPath();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivProMusicStart) {
            if (TextUtils.isEmpty(selPath)) {
                ToastUtils.showShort(getString(R.string.please_sel_audio));
                return;
            }
            // The success toast follows as soon as proMusic returns.
            proMusic(selPath);
            ToastUtils.showShort(getString(R.string.pro_suc));
        }
    }

    private void proMusic(String selPath) {
        LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
        playerInfo.setType(LelinkPlayerInfo.TYPE_AUDIO);
        Uri uri = Uri.parse(selPath);
        if (UriUtil.isContentSchemeUri(uri)) {
            playerInfo.setLocalUri(uri);
        } else {
            playerInfo.setLocalPath(selPath);
        }
        // This activity picks no receiver; it relies on the SDK held by the shared manager.
        mCastScreenManager.lelinkSourceSdk.startPlayMedia(playerInfo);
    }
}
