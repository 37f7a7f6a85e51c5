/*
 * Plays the video at the static videoPath with elapsed and total time labels, and converts it to a
 * container format the user picks. initData reads the duration, loads the player and records the
 * source, so videoPath must be set before this screen starts. A Handler runnable refreshes the
 * elapsed time every 500 ms; it is started on play and resume and removed on completion and
 * onStop. The format chips set selFormat, and the convert button maps it through getFormat to a
 * VideoFormat for the editor. The editor's output is copied to public storage and recorded.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.stark.ve.VideoEditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityPlayFormatBinding;
import flc.ast.utils.RecordStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class PlayFormatActivity extends BaseAc<ActivityPlayFormatBinding> {

    /**
     * Static, so it is shared across instances and set by the caller before launch. It is read by
     * initData, initVideoPath and convertFormat.
     */
    public static String videoPath = "";
    /**
     * Source duration as returned by MediaUtil, shown in mm:ss form as the total time.
     */
    private long videoLength;
    /**
     * Empty until a chip is tapped; getFormat treats empty as MP4.
     */
    private String selFormat = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play_format;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.tvPlayFormatComp.setOnClickListener(this);
        mDataBinding.tvFormatMov.setOnClickListener(this);
        mDataBinding.tvFormatAvi.setOnClickListener(this);
        mDataBinding.tvFormatMkv.setOnClickListener(this);
        mDataBinding.tvFormat3gp.setOnClickListener(this);
        mDataBinding.tvFormatMp4.setOnClickListener(this);
    }

    @Override
    public void initData() {
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
        //视频保存信息
        saveRecord(videoPath);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlayStart:
                // Toggles playback. icon_bf is shown while paused and icon_zt while playing, and
                // starting also schedules the time updates.
                if (mDataBinding.videoView.isPlaying()) {
                    //pause
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf);
                    mDataBinding.videoView.pause();
                } else {
                    //start
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvFormatMp4:
                // Resets all five chips before highlighting the tapped one, so only one chip looks
                // selected at a time.
                clearSelection();
                mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.gs_1);
                mDataBinding.tvFormatMp4.setTextColor(Color.parseColor("#FFFFFFFF"));
                selFormat = "mp4";
                break;
            case R.id.tvFormatAvi:
                clearSelection();
                mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.gs_1);
                mDataBinding.tvFormatAvi.setTextColor(Color.parseColor("#FFFFFFFF"));
                selFormat = "avi";
                break;
            case R.id.tvFormatMkv:
                clearSelection();
                mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.gs_1);
                mDataBinding.tvFormatMkv.setTextColor(Color.parseColor("#FFFFFFFF"));
                selFormat = "mkv";
                break;
            case R.id.tvFormat3gp:
                clearSelection();
                mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.gs_1);
                mDataBinding.tvFormat3gp.setTextColor(Color.parseColor("#FFFFFFFF"));
                selFormat = "3gp";
                break;
            case R.id.tvFormatMov:
                clearSelection();
                mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.gs_1);
                mDataBinding.tvFormatMov.setTextColor(Color.parseColor("#FFFFFFFF"));
                selFormat = "mov";
                break;
            case R.id.tvPlayFormatComp:
                // Converts using the current chip, or MP4 if none was chosen.
                convertFormat(getFormat());
                break;
        }
    }

    private void clearSelection() {
        mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.gs_2);
        mDataBinding.tvFormatMp4.setTextColor(Color.parseColor("#80081935"));
        mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.gs_2);
        mDataBinding.tvFormatMkv.setTextColor(Color.parseColor("#80081935"));
        mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.gs_2);
        mDataBinding.tvFormat3gp.setTextColor(Color.parseColor("#80081935"));
        mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.gs_2);
        mDataBinding.tvFormatAvi.setTextColor(Color.parseColor("#80081935"));
        mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.gs_2);
        mDataBinding.tvFormatMov.setTextColor(Color.parseColor("#80081935"));
    }

    private Handler mHandler;
    /**
     * Writes the player position in mm:ss form and posts itself again after 500 ms. It keeps
     * running until removeCallbacks in stopTime.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    private void setPlayer() {
        // startTime and stopTime both use this handler, so it has to exist before either is
        // called.
        mHandler = new Handler();
        mDataBinding.tvPlayTime.setText("00:00");
        mDataBinding.tvPlayTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        initVideoPath();
    }

    private void initVideoPath() {
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions at 1 so the player shows its start frame before playback.
        mDataBinding.videoView.seekTo(1);
        // At the end of playback the label, icon and position are reset and the repeating update
        // is removed.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvPlayTime.setText("00:00");
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf);
                mDataBinding.videoView.seekTo(1);
                stopTime();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the video from the start and plays it, with updates running again.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    private void convertFormat(VideoFormat format) {
        ((EpVideoEditor) VideoEditorProvider.editor).convertFormat(videoPath, format, new IEditorListener() {
            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.save_video_ing) + percent + getString(R.string.unit_percent));
            }

            @Override
            public void onSuccess(String outputFilePath) {
                dismissDialog();
                FileP2pUtil.copyPrivateVideoToPublic(mContext, outputFilePath);
                ToastUtils.showShort(getString(R.string.save_to_album));
                saveRecord(outputFilePath);
            }

            @Override
            public void onFailed(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
            }
        });
    }

    /**
     * Maps selFormat to a VideoFormat. Any value outside the five chip values, including empty,
     * stays MP4.
     */
    private VideoFormat getFormat() {
        VideoFormat format = VideoFormat.MP4;
        if (selFormat.equals("mp4")) {
            format = VideoFormat.MP4;
        } else if (selFormat.equals("avi")) {
            format = VideoFormat.AVI;
        } else if (selFormat.equals("mkv")) {
            format = VideoFormat.MKV;
        } else if (selFormat.equals("3gp")) {
            format = VideoFormat.THREE_GP;
        } else if (selFormat.equals("mov")) {
            format = VideoFormat.MOV;
        }
        return format;
    }

    /**
     * Builds one record from the file name, mm:ss duration, file size, today's date as yyyy/MM/dd
     * and the path. It appends that record to the stored list, or saves it as a new list when
     * nothing is stored or the stored list is empty.
     */
    private void saveRecord(String path) {
        List<RecordBean> list = new ArrayList<>();
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
        list.add(new RecordBean(FileUtils.getFileName(path), TimeUtil.getMmss(MediaUtil.getDuration(path)), FileUtils.getSize(path),date , path));
        List<RecordBean> saveList = RecordStore.getRecordList();
        if (saveList != null && saveList.size() > 0) {
            saveList.addAll(list);
            RecordStore.saveRecordList(saveList);
        } else {
            RecordStore.saveRecordList(list);
        }
    }

}
