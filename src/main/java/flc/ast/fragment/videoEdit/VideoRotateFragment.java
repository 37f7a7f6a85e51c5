/*
 * Previews rotation and mirroring of the host's main video and commits the preview on confirm.
 * Each rotate or mirror tap renders a new file from the main path, not from the previous preview,
 * plays it through startVideo and keeps only the latest file in mSavePath. Confirm promotes that
 * file with changeMainPath; cancel deletes it and puts the main path back into the player.
 */
package flc.ast.fragment.videoEdit;

import android.text.TextUtils;
import android.view.View;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.VideoEditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseEditVideoFragment;
import flc.ast.databinding.FragmentVideoRotateBinding;

import stark.common.basic.utils.FastClickUtil;

public class VideoRotateFragment extends BaseEditVideoFragment<FragmentVideoRotateBinding> {
    /**
     * Path of the latest preview output; null or empty when there is none, and an earlier preview
     * is deleted once a newer one succeeds.
     */
    private String mSavePath;

    /**
     * Cycles through 90, 180, 270 and then back to 0; starts again from 0 on confirm and cancel.
     */
    private int rotateAngle = 0;

    /**
     * The angle is absolute relative to the main video, because each call starts from getMainPath
     * rather than from the last preview.
     */
    private void rotateVideo(int angle, boolean mirror) {
        String videoPath = mVideoEditActivity.getMainPath();
        IEditorListener listener = new IEditorListener() {
            @Override
            public void onSuccess(String outPutPath) {
                dismissDialog();
                // The older preview is deleted only after the new one exists, so a failed render
                // leaves the previous preview in place.
                if (!TextUtils.isEmpty(mSavePath)) {
                    FileUtils.delete(mSavePath);
                }
                mVideoEditActivity.startVideo(outPutPath);
                mSavePath = outPutPath;
            }

            @Override
            public void onFailed(String err) {
                dismissDialog();
                ToastUtils.showShort(R.string.rotate_def);
            }

            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.rotate_ing) + percent + "%");
            }
        };
        ((EpVideoEditor) VideoEditorProvider.editor).rotate(videoPath, angle, mirror, listener);
    }

    public static VideoRotateFragment newInstance() {
        return new VideoRotateFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_rotate;
    }

    @Override
    public void initView() {
        mDataBinding.ivRotateCancel.setOnClickListener(this);
        mDataBinding.ivRotateConfirm.setOnClickListener(this);
        mDataBinding.tvMirror.setOnClickListener(this);
        mDataBinding.tvRotate.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        // Taps that come too soon after the previous one are ignored before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivRotateCancel:
                // Cancel reloads the main path into the player and discards the preview.
                if (!TextUtils.isEmpty(mSavePath)) {
                    FileUtils.delete(mSavePath);
                }
                mSavePath = null;
                rotateAngle = 0;
                mVideoEditActivity.mVideoView.setVideoPath(mVideoEditActivity.getMainPath());
                mVideoEditActivity.start();
                mVideoEditActivity.hideAll();
                break;
            case R.id.ivRotateConfirm:
                mVideoEditActivity.changeMainPath(mSavePath, false);
                mSavePath = null;
                rotateAngle = 0;
                break;
            case R.id.tvMirror:
                mVideoEditActivity.pause();
                // Mirror uses angle 0 and leaves rotateAngle unchanged, so its preview replaces
                // any rotated preview instead of adding to it.
                rotateVideo(0, true);
                break;
            case R.id.tvRotate:
                mVideoEditActivity.pause();
                // Each tap adds 90 degrees: 90, 180, 270, then 360 is above 270 and wraps to 0,
                // which renders the unrotated video.
                rotateAngle += 90;
                if (rotateAngle > 270) {
                    rotateAngle = 0;
                }
                rotateVideo(rotateAngle, false);
                break;
        }
    }
}
