/*
 * Runs a video editor that plays the file named by the "path" extra in a VideoView, with a Handler
 * task that refreshes the elapsed-time label every 500 ms. Six tool panels are fragments in one
 * container. The MODE_* constants are also indexes into that fragment list, so mode both records
 * and selects the open panel; MODE_NONE leaves only the bottom navigation showing. Panels work on
 * the video through public methods such as changeMainPath, startVideo, pause and getMainPath.
 * Saving copies the current file to public storage in the background, then closes this screen and
 * any open SelectActivity.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitiyVideoEditingBinding;
import flc.ast.fragment.videoEdit.AudioExtractionFragment;
import flc.ast.fragment.videoEdit.VideoEditFragment;
import flc.ast.fragment.videoEdit.VideoInvertedFragment;
import flc.ast.fragment.videoEdit.VideoRotateFragment;
import flc.ast.fragment.videoEdit.VideoSpeedFragment;
import flc.ast.fragment.videoEdit.VideoSplicingFragment;
import flc.ast.view.MyCutView;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoEditingActivity extends BaseAc<ActivitiyVideoEditingBinding> {
    /**
     * Taken from the binding in initView, so it is null before that runs.
     */
    public VideoView mVideoView;
    public MyCutView myCutView;

    private List<Fragment> mFragments;
    private VideoEditFragment mVideoEditFragment;
    private VideoSpeedFragment mVideoSpeedFragment;
    private Handler mHandler;
    /**
     * Path of the video being edited. It starts from the intent and changeMainPath replaces it; a
     * path under filesPathExternalFirst counts as a temporary file and is deleted when replaced.
     */
    private String mEditVideoPath;
    /**
     * Reposts itself every 500 ms, so it keeps running until onStop or onDestroy removes it;
     * onResume posts it again.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvPlayLeft.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Index of the visible panel in mFragments, or MODE_NONE when no panel is open; the back
     * button and hideAll reset it.
     */
    public int mode = MODE_NONE;
    private final String filesPathExternalFirst = PathUtils.getFilesPathExternalFirst();

    /**
     * Values 0 to 5 follow the order in which initFragment adds the panels, so
     * showFragment(MODE_ROTATE) shows mFragments.get(4); changing one order without the other
     * opens the wrong panel.
     */
    public static final int MODE_SPEED = 0, MODE_EDIT = 1, MODE_EXTRACT = 2, MODE_INVERTED = 3, MODE_ROTATE = 4, MODE_SPLICING = 5, MODE_NONE = -1;


    @Override
    public int onCreate() {
        // May be null; initView stops early when it is empty.
        mEditVideoPath = getIntent().getStringExtra("path");
        // The starting panel comes from the caller. If it is missing, no panel is
        // shown.
        mode = getIntent().getIntExtra("mode", MODE_NONE);
        return R.layout.activitiy_video_editing;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.title;
    }

    @Override
    public void initView() {
        mVideoView = mDataBinding.videoView;
        myCutView = mDataBinding.myCutView;
        mHandler = new Handler();
        // Without a path, neither the player nor the panels are set up.
        if (TextUtils.isEmpty(mEditVideoPath)) {
            return;
        }
        // The elapsed-time task starts before the player, so the label reads the view's position
        // from the first frame.
        mHandler.post(mTaskUpdateTime);

        setPlayer();
        initFragment();

        // After each layout pass, the crop view's bounds become the video view's insets inside its
        // parent. Example: a parent 1080 wide with the video at left 40 and right 1040 gives
        // leftBound 40 and rightBound 1080 - 1040 = 40.
        mVideoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                MyCutView cutView = mDataBinding.myCutView;
                float leftOffset = mVideoView.getLeft();
                float topOffset = mVideoView.getTop();
                float rightOffset = ((View) mVideoView.getParent()).getWidth() - mVideoView.getRight();
                float bottomOffset = ((View) mVideoView.getParent()).getHeight() - mVideoView.getBottom();
                // Keep the crop frame within the video view's bounds
                cutView.leftBound = leftOffset;
                cutView.topBound = topOffset;
                cutView.rightBound = rightOffset;
                cutView.bottomBound = bottomOffset;
                cutView.updateFrame();
                cutView.invalidate();
            }
        });
        // All these clicks, including the title's right icon, go to onClickCallback.
        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.ivPlayFull.setOnClickListener(this);
        mDataBinding.ivVariableSpeed.setOnClickListener(this);
        mDataBinding.ivCrop.setOnClickListener(this);
        mDataBinding.ivExtract.setOnClickListener(this);
        mDataBinding.ivInverted.setOnClickListener(this);
        mDataBinding.ivRotate.setOnClickListener(this);
        mDataBinding.ivSplicing.setOnClickListener(this);
        mDataBinding.title.setClickIvRightListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Builds the six panels in MODE_* order and adds all of them to flFragmentContainer, with only
     * the one at index mode visible. The container id and hide flag go into each fragment's
     * arguments under the same keys that showFragment and hideAll later update.
     */
    private void initFragment() {
        mVideoEditFragment = VideoEditFragment.newInstance();
        mFragments = new ArrayList<>();
        mFragments.add(VideoSpeedFragment.newInstance());
        mFragments.add(mVideoEditFragment);
        mFragments.add(AudioExtractionFragment.newInstance());
        mFragments.add(VideoInvertedFragment.newInstance());
        mFragments.add(VideoRotateFragment.newInstance());
        mFragments.add(VideoSplicingFragment.newInstance());

        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = mFragments;
        int currentPosition = mode;

        Fragment[] arr = fragments.toArray(new Fragment[0]);
        for (int i = 0; i < arr.length; i++) {
            boolean isHide = true;
            Fragment f = arr[i];
            // Only the index equal to mode stays visible. With MODE_NONE (-1) no index matches, so
            // every panel is added hidden.
            if (currentPosition == i) {
                isHide = false;
            }
            Bundle arguments = f.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
                f.setArguments(arguments);
            }
            arguments.putInt("args_id", R.id.flFragmentContainer);
            arguments.putBoolean("args_is_hide", isHide);
            arguments.putBoolean("args_is_add_stack", false);
            arguments.putString("args_tag", null);
        }
        // The last argument is the index of the panel to show.
        FragmentUtils.add(fm, arr, R.id.flFragmentContainer, currentPosition);
    }


    @Override
    public void onResume() {
        super.onResume();
        // start() seeks back to the beginning, so coming back to this screen replays the video
        // instead of resuming it.
        mHandler.post(mTaskUpdateTime);
        start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mTaskUpdateTime);
        pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open panel and shows the navigation again; only a second
        // press leaves the screen.
        if (mode != MODE_NONE) {
            mode = MODE_NONE;
            hideAll();
        } else {
            super.onBackPressed();
        }
    }

    // Update the selected video
    public void changeMainPath(String path, boolean isToast) {
        // An empty path or the current path is ignored, so the current file is neither deleted nor
        // reloaded.
        if (TextUtils.isEmpty(path)) return;
        if (mEditVideoPath.equals(path)) return;
        // Deletes the previous file only when it lies under the app's files path, so the video the
        // screen was opened with is kept.
        deleteTemporaryVideo();
        mEditVideoPath = path;
        mVideoView.setVideoPath(mEditVideoPath);
        start();
        hideAll();
    }

    public String getMainPath() {
        return mEditVideoPath;
    }

    // Initialize and play the video
    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(mEditVideoPath);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When the splicing panel is on top, it handles the end of playback itself.
                // Otherwise pause() resets the play icon.
                Fragment topFragment = FragmentUtils.getTopShow(getSupportFragmentManager());
                if (topFragment instanceof VideoSplicingFragment) {
                    ((VideoSplicingFragment) topFragment).onCompletion();
                    return;
                }
                pause();
            }
        });
        start();
    }

    public void start() {
        // Reads the duration from the file on every call to fill the total-time label; seekTo(1)
        // restarts the video at 1 ms.
        long duration = MediaUtil.getDuration(mEditVideoPath);
        mDataBinding.tvPlayRight.setText(new StringBuilder(" / ").append(TimeUtil.getMmss(duration)).toString());
        mVideoView.seekTo(1);
        mVideoView.start();
        mDataBinding.ivPlayStart.setSelected(true);
    }

    /**
     * Plays another file without changing mEditVideoPath, so getMainPath and save still use the
     * main path.
     */
    public void startVideo(String path) {
        long duration = MediaUtil.getDuration(path);
        mDataBinding.tvPlayRight.setText(new StringBuilder(" / ").append(TimeUtil.getMmss(duration)).toString());
        mVideoView.setVideoPath(path);
        mVideoView.seekTo(1);
        mVideoView.start();
        mDataBinding.ivPlayStart.setSelected(true);
    }

    public void pause() {
        mVideoView.pause();
        mDataBinding.ivPlayStart.setSelected(false);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlayStart:
                // Resumes from the current position, unlike start(), which seeks back to the
                // beginning.
                if (mDataBinding.videoView.isPlaying()) pause();
                else {
                    mVideoView.start();
                    mDataBinding.ivPlayStart.setSelected(true);
                }
                break;
            case R.id.ivPlayFull:
                // PlayActivity reads the path from this static field, so it has to be set before
                // the launch.
                PlayActivity.videoUri = mEditVideoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivVariableSpeed:
                showFragment(MODE_SPEED);
                break;
            case R.id.ivCrop:
                showFragment(MODE_EDIT);
                break;
            case R.id.ivExtract:
                showFragment(MODE_EXTRACT);
                break;
            case R.id.ivInverted:
                showFragment(MODE_INVERTED);
                break;
            case R.id.ivRotate:
                showFragment(MODE_ROTATE);
                break;
            case R.id.ivSplicing:
                showFragment(MODE_SPLICING);
                break;
            // ivRight is the title bar's right icon, which initView wires through
            // setClickIvRightListener.
            case R.id.ivRight:
                save();
                break;
        }
    }

    /**
     * position must be 0 to 5 because it indexes mFragments. Each hide flag is rewritten to match
     * what FragmentUtils.showHide will show, and the navigation bar is hidden while a panel is
     * open.
     */
    private void showFragment(int position) {
        mode = position;
        List<Fragment> fragments = mFragments;
        Fragment showFragment = fragments.get(position);
        for (Fragment fragment : fragments) {
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("args_is_hide", fragment != showFragment);
                fragment.setArguments(bundle);
            } else {
                arguments.putBoolean("args_is_hide", fragment != showFragment);
            }
        }
        FragmentUtils.showHide(showFragment, fragments);
        mDataBinding.llNavigation.setVisibility(View.GONE);
    }

    /**
     * Hides every fragment the manager holds, not only the six panels, and marks each one hidden
     * in its arguments before showing the navigation again.
     */
    public void hideAll() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = FragmentUtils.getFragments(fm);
        for (Fragment f : fragments) {
            Bundle arguments = f.getArguments();
            if (arguments == null) {
                Bundle args = new Bundle();
                args.putBoolean("args_is_hide", true);
                f.setArguments(args);
            } else {
                arguments.putBoolean("args_is_hide", true);
            }
        }
        FragmentUtils.hide(fm);
        mDataBinding.llNavigation.setVisibility(View.VISIBLE);
        mode = MODE_NONE;
    }

    /**
     * Uses a substring match on the app's external-first files path.
     */
    private void deleteTemporaryVideo() {
        if (mEditVideoPath.contains(filesPathExternalFirst)) FileUtils.delete(mEditVideoPath);
    }

    private void save() {
        // The saving dialog is shown first; the copy starts 1000 ms later.
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Uri>() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        // Copies the current file to public storage in the background and passes
                        // the resulting Uri to accept.
                        emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, mEditVideoPath));
                    }

                    @Override
                    public void accept(Uri uri) {
                        dismissDialog();
                        // A null Uri only dismisses the dialog; the screen stays open and no
                        // message is shown.
                        if (uri != null) {
                            ToastUtils.showShort(R.string.save_success);
                            // On success, every SelectActivity still in the stack is finished
                            // without animation, then this screen closes.
                            List<Activity> activities = ActivityUtils.getActivityList();
                            for (Activity act : activities) {
                                if (act.getClass().equals(SelectActivity.class)) {
                                    act.finish();
                                    act.overridePendingTransition(0, 0);
                                }
                            }
                            finish();
                        }
                    }
                });
            }
        }, 1000);
    }

    /**
     * mode opens that panel first, so it should be one of the MODE_* values.
     */
    public static void startActivity(Context context, String path, int mode) {
        // The caller must pass a non-empty path, because initView sets up nothing without one.
        Intent intent = new Intent(context, VideoEditingActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

}
