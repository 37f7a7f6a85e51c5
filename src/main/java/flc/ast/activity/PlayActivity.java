package flc.ast.activity;

import android.media.MediaPlayer;

import claude.laofude.shengl.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

/**
 * Plays the static videoUri, a file path or a URI string, as soon as it is prepared.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    public static String videoUri;

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.videoView.start();
            }
        });
    }

    @Override
    public void initData() {
        // setVideoPath parses the string as a Uri, so a plain path and a URI both work.
        mDataBinding.videoView.setVideoPath(videoUri);
    }
}
