// Stand-in for the maker's framework class stark.common.basic.media.audio.AudioPlayerImpl: IAudioPlayer on MediaPlayer.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Reports the play position every 500 ms while playing.
 */
public class AudioPlayerImpl implements IAudioPlayer {

    private static final String TAG = "AudioPlayerImpl";
    private static final long UPDATE_INTERVAL_MS = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private boolean mPrepared;
    private IListener mListener;

    private final Runnable mUpdateTask = new Runnable() {
        @Override
        public void run() {
            updatePlayTime();
            mHandler.postDelayed(this, UPDATE_INTERVAL_MS);
        }
    };

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    @Override
    public void play(String path) {
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                start();
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mHandler.removeCallbacks(mUpdateTask);
                updatePlayTime();
                notifyPlayChange(false);
            }
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + path, e);
            release();
            notifyPlayChange(false);
        }
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mUpdateTask);
            notifyPlayChange(false);
        }
    }

    @Override
    public void resume() {
        if (mPrepared && !mPlayer.isPlaying()) {
            start();
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            release();
            notifyPlayChange(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    private void start() {
        mPlayer.start();
        notifyPlayChange(true);
        mHandler.removeCallbacks(mUpdateTask);
        mHandler.post(mUpdateTask);
    }

    private void release() {
        mHandler.removeCallbacks(mUpdateTask);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }

    private void updatePlayTime() {
        if (mPrepared && mListener != null) {
            mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
        }
    }

    private void notifyPlayChange(boolean isPlaying) {
        if (mListener != null) {
            mListener.onPlayChange(isPlaying);
        }
    }
}
