/*
 * Lists the device's videos in a three-column grid once the image/video permission is granted,
 * plays the one that is tapped, and adds it to the stored play history. initData asks for
 * permission, and the granted callback loads media on a background thread through RxUtil; accept
 * then fills the adapter. A tap first puts the video path in PlayActivity's static videoUri field,
 * then writes a RecordBean through RecordStore, and only then starts PlayActivity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityPlayLocalBinding;
import flc.ast.utils.RecordStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

public class PlayLocalActivity extends BaseAc<ActivityPlayLocalBinding> {
    private AlbumAdapter albumAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_play_local;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Three columns per row; the adapter is attached here but stays empty until getData
        // delivers results.
        mDataBinding.albumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        mDataBinding.albumList.setAdapter(albumAdapter);
        // The activity itself is the listener, so taps arrive in onItemClickCallback.
        albumAdapter.setOnItemClickListener(this);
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
                // On refusal both the grid and the empty-state text are hidden, so no media is
                // loaded and neither view shows.
                mDataBinding.albumList.setVisibility(View.GONE);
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
                              // An empty result changes nothing here, so the views keep whatever
                              // visibility they already had.
                              if (selectMediaEntityList.size() > 0) {
                                  albumAdapter.setList(selectMediaEntityList);
                                  mDataBinding.albumList.setVisibility(View.VISIBLE);
                                  mDataBinding.noDataText.setVisibility(View.GONE);
                              }
                          }
                      }
        );
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // startActivity passes no extras here, so the static field is how PlayActivity receives
        // the path; it must be set before the activity starts.
        PlayActivity.videoUri = albumAdapter.getItem(position).getPath();
        saveRecord(albumAdapter.getItem(position));
        startActivity(PlayActivity.class);
    }

    private void saveRecord(SelectMediaEntity item) {
        List<RecordBean> list = new ArrayList<>();
        // The day is stored in yyyy/MM/dd form, apart from the time-of-day detail used elsewhere.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String date = TimeUtils.getNowString(sdf);
        // The record holds the name, the duration as minutes and seconds, the size scaled to a
        // fitting unit with one decimal (1536 bytes gives 1.5KB), the day and the path.
        list.add(new RecordBean(item.getMediaName(), TimeUtil.getMmss(item.getDuration()), ConvertUtils.byte2FitMemorySize(item.getSize(), 1), date, item.getPath()));
        List<RecordBean> listOld = RecordStore.getRecordList();
        // A null or empty stored list is replaced by the one-element list; otherwise the record is
        // appended at the end, so history grows oldest-first and a video tapped twice is stored
        // twice.
        if (listOld != null && listOld.size() > 0) {
            listOld.addAll(list);
            RecordStore.saveRecordList(listOld);
        } else {
            RecordStore.saveRecordList(list);
        }
    }
}
