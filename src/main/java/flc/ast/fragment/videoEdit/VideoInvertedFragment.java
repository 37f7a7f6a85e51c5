/*
 * Reverses the host's main video and makes the result the new main path. A preview-mode track view
 * shows the current video and is reloaded on each show, since other tools may have replaced the
 * main path. The confirm button and the reverse button start the same reversal, and progress,
 * success and failure go through one VideoDialog created in initView.
 */
package flc.ast.fragment.videoEdit;

import android.view.View;

import claude.laofude.shengl.R;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.VideoEditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseEditVideoFragment;
import flc.ast.activity.VideoEditingActivity;
import flc.ast.databinding.FragmentVideoInvertedBinding;
import flc.ast.dialog.VideoDialog;

import stark.common.basic.utils.MediaUtil;

public class VideoInvertedFragment extends BaseEditVideoFragment<FragmentVideoInvertedBinding> {
    private VideoDialog mVideoDialog;

    /**
     * The main path is read at call time, so the video currently held by the host is the one
     * reversed.
     */
    private void inverted() {
        mVideoDialog.showInvertedProcessing();
        String sourcePath = mVideoEditActivity.getMainPath();
        IEditorListener listener = new IEditorListener() {
            @Override
            public void onSuccess(String videoPath) {
                // The processing dialog closes before the success state is shown, and only then is
                // the main path replaced with the output.
                mVideoDialog.dismiss();
                mVideoDialog.showInvertedSuc();
                mVideoEditActivity.changeMainPath(videoPath, false);
            }

            @Override
            public void onFailed(String err) {
                mVideoDialog.dismiss();
                ToastUtils.showShort(getString(R.string.failed_to_reverse));
            }

            @Override
            public void onProgress(int percent) {
                mVideoDialog.setProgress(percent + "%");
            }
        };
        ((EpVideoEditor) VideoEditorProvider.editor).reverse(sourcePath, true, true, listener);
    }

    public static VideoInvertedFragment newInstance() {
        return new VideoInvertedFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_inverted;
    }

    @Override
    public void initView() {
        mVideoDialog = new VideoDialog(mContext);
        mDataBinding.bottomTrackView.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        mDataBinding.bottomTrackView.setMode(TrackModel.ClipMode.CLIP);
        String filePath = mVideoEditActivity.getMainPath();
        long videoLength = MediaUtil.getDuration(filePath);
        mDataBinding.bottomTrackView.loadVideo(filePath, videoLength, true, 0, videoLength, 1);
        mDataBinding.tvInverted.setOnClickListener(this);
        mDataBinding.ivInvertedCancel.setOnClickListener(this);
        mDataBinding.ivInvertedConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivInvertedCancel:
                mVideoEditActivity.hideAll();
                break;
            // Both buttons pause playback before starting the same reversal.
            case R.id.ivInvertedConfirm:
            case R.id.tvInverted:
                mVideoEditActivity.pause();
                //倒放
                inverted();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // The host's mode is set on each show, and the track view is reloaded from the current
            // main path.
            mVideoEditActivity.mode = VideoEditingActivity.MODE_INVERTED;
            String filePath = mVideoEditActivity.getMainPath();
            long videoLength = MediaUtil.getDuration(filePath);
            mDataBinding.bottomTrackView.loadVideo(filePath, videoLength, true, 0, videoLength, 1);
        }
    }
}
