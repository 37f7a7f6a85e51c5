/*
 * Extracts the audio track of the video at the static videoPath as MP3, plays it, and lets the
 * user copy it to public storage. The caller must set videoPath before starting the activity;
 * initData skips extraction when it is empty. The editor listener feeds progress into the loading
 * dialog. On success it stores the output file in outPath and starts playback. The right title
 * button shows a save dialog, schedules the copy and stops playback. onDestroy stops the player
 * and deletes the private output file.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.VideoEditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitiyAudioExtractionBinding;
import flc.ast.dialog.VideoDialog;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;


import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class AudioExtractionActivity extends BaseAc<ActivitiyAudioExtractionBinding> implements IAudioPlayer.IListener {

    private String outPath = "";
    private VideoDialog mVideoDialog;
    public static String videoPath;
    public IAudioPlayer mAudioPlayer;

    @Override
    public int onCreate() {
        return R.layout.activitiy_audio_extraction;
    }

    @Override
    public void initView() {
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(this);
        mDataBinding.title.setClickIvRightListener(this);
        mVideoDialog = new VideoDialog(mContext);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        extractAudio();
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.title;
    }

    private void extractAudio() {
        // Shows 0% straight away, so the dialog is visible before the first progress callback
        // arrives.
        showDialog(getString(R.string.extract_ing) + "0" + getString(R.string.unit_percent));
        IEditorListener listener = new IEditorListener() {
            @Override
            public void onSuccess(String targetPath) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.extract_suc));
                // outPath is assigned only here. saveAudio and onDestroy both read it later.
                outPath = targetPath;
                mAudioPlayer.play(outPath);
            }

            @Override
            public void onFailed(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.extract_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.extract_ing) + progress + getString(R.string.unit_percent));
            }
        };
        ((EpVideoEditor) VideoEditorProvider.editor).extractAudio(videoPath, AudioFormat.MP3, listener);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPlay) {
            // The icon is also set in onPlayChange. Setting it here as well makes the button
            // change at once on tap.
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
                mDataBinding.ivPlay.setImageResource(R.drawable.yptqzant);
            } else {
                mAudioPlayer.resume();
                mDataBinding.ivPlay.setImageResource(R.drawable.yptqbofang);
            }
        } else if (id == R.id.ivRight) {
            // The save dialog appears first and playback stops immediately. The copy itself only
            // starts after the one-second delay in saveAudio.
            mVideoDialog.showSave();
            saveAudio();
            mAudioPlayer.stop();
        }
    }

    private void saveAudio() {
        // The Handler is created on the thread handling the click, which is the main thread, and
        // waits 1000 ms there. RxUtil then runs doBackground off the main thread and delivers the
        // resulting Uri to accept.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                RxUtil.create(
                    new RxUtil.Callback<Uri>() {
                        @Override
                        public void doBackground(ObservableEmitter<Uri> emitter) {
                            emitter.onNext(FileP2pUtil.copyPrivateAudioToPublic(mContext, outPath));
                        }

                        @Override
                        public void accept(Uri uri) {
                            // A null Uri closes the save dialog and shows no success.
                            mVideoDialog.dismiss();
                            if (uri != null) {
                                mVideoDialog.showSaveSuc();
                            }
                        }
                    }
                );
            }
        }, 1000L);
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        if (isPlaying) {
            mDataBinding.ivPlay.setImageResource(R.drawable.yptqbofang);
        } else {
            mDataBinding.ivPlay.setImageResource(R.drawable.yptqzant);
        }
    }

    @Override
    public void onUpdatePlayTime(int curMs, int totalMs) {
        // The seek bar counts whole seconds. For example, curMs 65400 and totalMs 180000 give max
        // 180 and progress 65, while the labels show the mm:ss form of the milliseconds.
        mDataBinding.sbPlay.setMax(totalMs / 1000);
        mDataBinding.sbPlay.setProgress(curMs / 1000);
        mDataBinding.tvPlayLeftText.setText(TimeUtil.getMmss(curMs));
        mDataBinding.tvPlayRightText.setText(new StringBuilder("/")
            .append(TimeUtil.getMmss(totalMs)).toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped before the file is deleted, so the player is no longer reading it
        // when it is removed.
        mAudioPlayer.stop();
        FileUtils.delete(outPath);
    }
}
