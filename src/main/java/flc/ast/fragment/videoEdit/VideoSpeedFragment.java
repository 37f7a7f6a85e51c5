/*
 * Lets the user pick a playback speed for the main video and renders a re-timed copy. A seek bar
 * and four preset rows both write mCurSpeed, which is mapped onto the 0.25–4.0 range through
 * ProgressConvertUtil, and the presets also move the bar to match. Confirm hands mCurSpeed and the
 * activity's main path to the editor, which feeds progress into a loading dialog and, on success,
 * replaces the activity's main path with the output file. Cancel only asks the activity to hide
 * its panels.
 */
package flc.ast.fragment.videoEdit;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.VideoEditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseEditVideoFragment;
import flc.ast.databinding.FragmentVideoSpeedBinding;

import java.util.Objects;

import stark.common.basic.utils.ProgressConvertUtil;

public class VideoSpeedFragment extends BaseEditVideoFragment<FragmentVideoSpeedBinding> {
    /**
     * Bar resolution: the bar runs from 0 to 100, and every conversion between speed and bar
     * position uses this same step count.
     */
    private final static int MAX_PROGRESS = 100;

    /**
     * Speed sent to the editor on confirm. It starts at normal speed 1.0, and initView derives the
     * bar's first position from it.
     */
    private float mCurSpeed = 1.0f;
    //设置速度最大值最小值
    private float minSpeed;
    private float maxSpeed;

    /**
     * Pauses playback and shows the dialog at 0% before the editor reports anything; each
     * onProgress call re-shows it with the new percentage. On success the output path becomes the
     * main path, so later edits read the re-timed file through getMainPath.
     */
    public void applySpeedVideo() {
        //直接设置速度
        mVideoEditActivity.pause();
        showDialog(getString(R.string.video_speed_loading) + "0%");
        ((EpVideoEditor) VideoEditorProvider.editor).changeSpeed(mVideoEditActivity.getMainPath(), mCurSpeed, new IEditorListener() {
            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                ToastUtils.showShort(R.string.video_speed_success);
                mVideoEditActivity.changeMainPath(outPath, true);
            }

            @Override
            public void onFailed(String errMsg) {
                dismissDialog();
                // On failure the main path is left as it was and a centered toast is shown. The
                // editor's errMsg is not displayed.
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.video_speed_fail);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.video_speed_loading) + progress + "%");
            }
        });
    }

    @Override
    public void initView() {
        // Throws a NullPointerException if no editor has been provided, before the speed range is
        // set.
        Objects.requireNonNull(VideoEditorProvider.editor);
        minSpeed = 0.25f;
        Objects.requireNonNull(VideoEditorProvider.editor);
        maxSpeed = 4.0f;
        // The maximum is set before the bar is positioned, so the initial progress and every
        // conversion use one scale.
        mDataBinding.sbSpeed.setMax(MAX_PROGRESS);
        //监听速度变化
        mDataBinding.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user change the speed. setProgress calls from the presets and
                // from initView arrive with fromUser false, so an exact preset value is not
                // overwritten by a value converted back from the rounded bar position.
                if (fromUser) {
                    //转换
                    mCurSpeed = ProgressConvertUtil.progress2value(progress, minSpeed, maxSpeed, MAX_PROGRESS);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Places the bar at the current speed. Because this change does not come from the user,
        // mCurSpeed stays 1.0.
        int value2Progress = ProgressConvertUtil.value2Progress(mCurSpeed, minSpeed, maxSpeed, MAX_PROGRESS);
        mDataBinding.sbSpeed.setProgress(value2Progress);
        mDataBinding.ivSpeedConfirm.setOnClickListener(this);
        mDataBinding.ivSpeedCancel.setOnClickListener(this);
        mDataBinding.llSpeed1.setOnClickListener(this);
        mDataBinding.llSpeed2.setOnClickListener(this);
        mDataBinding.llSpeed3.setOnClickListener(this);
        mDataBinding.llSpeed4.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSpeedConfirm:
                //设置视频信息
                mVideoEditActivity.pause();
                applySpeedVideo();
                break;
            case R.id.ivSpeedCancel:
                mVideoEditActivity.hideAll();
                break;
            // Each preset clears every highlight, marks its own row, sets an exact speed and moves
            // the bar to the matching position.
            case R.id.llSpeed1:
                clearSelection();
                mDataBinding.llSpeed1.setBackgroundColor(Color.parseColor("#6ADD89"));
                mCurSpeed = 0.5f;
                int value1 = ProgressConvertUtil.value2Progress(mCurSpeed, minSpeed, maxSpeed, MAX_PROGRESS);
                mDataBinding.sbSpeed.setProgress(value1);
                break;
            case R.id.llSpeed2:
                clearSelection();
                mDataBinding.llSpeed2.setBackgroundColor(Color.parseColor("#6ADD89"));
                mCurSpeed = 1.0f;
                int value2 = ProgressConvertUtil.value2Progress(mCurSpeed, minSpeed, maxSpeed, MAX_PROGRESS);
                mDataBinding.sbSpeed.setProgress(value2);
                break;
            case R.id.llSpeed3:
                clearSelection();
                mDataBinding.llSpeed3.setBackgroundColor(Color.parseColor("#6ADD89"));
                mCurSpeed = 1.5f;
                int value3 = ProgressConvertUtil.value2Progress(mCurSpeed, minSpeed, maxSpeed, MAX_PROGRESS);
                mDataBinding.sbSpeed.setProgress(value3);
                break;
            case R.id.llSpeed4:
                clearSelection();
                mDataBinding.llSpeed4.setBackgroundColor(Color.parseColor("#6ADD89"));
                mCurSpeed = 2.0f;
                int value4 = ProgressConvertUtil.value2Progress(mCurSpeed, minSpeed, maxSpeed, MAX_PROGRESS);
                mDataBinding.sbSpeed.setProgress(value4);
                break;
        }
    }

    /**
     * Restores the unselected grey on all four preset rows, so that afterwards only the row marked
     * by the caller stays highlighted.
     */
    private void clearSelection() {
        mDataBinding.llSpeed1.setBackgroundColor(Color.parseColor("#D8D8D8"));
        mDataBinding.llSpeed2.setBackgroundColor(Color.parseColor("#D8D8D8"));
        mDataBinding.llSpeed3.setBackgroundColor(Color.parseColor("#D8D8D8"));
        mDataBinding.llSpeed4.setBackgroundColor(Color.parseColor("#D8D8D8"));
    }

    public static VideoSpeedFragment newInstance() {
        return new VideoSpeedFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_speed;
    }
}
