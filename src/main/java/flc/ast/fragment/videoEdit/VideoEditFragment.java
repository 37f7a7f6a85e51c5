/*
 * Offers two edits of the host's main video from one bottom panel: trimming a time range chosen on
 * a track view, and cropping a region drawn on the host's MyCutView overlay. The navigation
 * buttons switch between the navigation group, the crop group with its ratio list, and the track
 * view, and the shared confirm button chooses cut or crop by which of these is showing. The slider
 * callbacks store the time range, onPrepared stores the source frame size, and both edits return
 * their output to the host through changeMainPath.
 */
package flc.ast.fragment.videoEdit;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import claude.laofude.shengl.R;

import com.banshengyanyu.bottomtrackviewlib.ClipVideoListener;
import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.VideoEditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseEditVideoFragment;
import flc.ast.adapter.CropAdapter;
import flc.ast.bean.MyCropBean;
import flc.ast.databinding.FragmentVideoEditBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import flc.ast.view.MyCutView;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;

public class VideoEditFragment extends BaseEditVideoFragment<FragmentVideoEditBinding> implements ClipVideoListener, MediaPlayer.OnPreparedListener {
    private CropAdapter mCropAdapter;

    private String mVideoPath;

    private VideoView mVideoView;

    /**
     * Index of the selected ratio item; it starts at 0 to match the free-crop item that initData
     * marks as selected.
     */
    private int oldPosition = 0;
    /**
     * Source frame size in pixels, written by onPrepared; both stay -1 until the shared player has
     * prepared a video, and getCropValueInfo scales by them.
     */
    public int mVideoOriWidth = -1;
    public int mVideoOriHeight = -1;

    //剪切相关
    private long videoLength;
    /**
     * Trim range as reported by the track view's sliders; both 0 means no slider has moved since
     * the last reload, which cutVideo treats as no range chosen.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    /**
     * The Rect from getCropValueInfo carries the crop width and height in its right and bottom
     * fields, not edge coordinates, so they are read as width and height here.
     */
    private void cropVideo() {
        Rect rect = getCropValueInfo();
        String videoPath = mVideoPath;
        float width = rect.right;
        float height = rect.bottom;
        float startX = rect.left;
        float startY = rect.top;
        IEditorListener listener = new IEditorListener() {
            @Override
            public void onSuccess(String outPutPath) {
                dismissDialog();
                mVideoEditActivity.changeMainPath(outPutPath, false);
            }

            @Override
            public void onFailed(String err) {
                dismissDialog();
                ToastUtils.showShort(R.string.crop_def);
            }

            @Override
            public void onProgress(int percent) {
                // The dialog is shown on each progress tick with a fixed label and no percentage.
                showDialog(getString(R.string.crop_ing));
            }
        };
        ((EpVideoEditor) VideoEditorProvider.editor).crop(videoPath, width, height, startX, startY, listener);
    }

    /**
     * The dialog opens at 0% before the check so the progress callback can update the same label;
     * in the empty-range case it is closed again straight away.
     */
    private void cutVideo() {
        showDialog(getString(R.string.corp_ing) + "0%");
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            dismissDialog();
            ToastUtils.showShort(R.string.cut_tip);
        } else {
            String videoPath = mVideoPath;
            long startTime = tailorStartTime;
            long endTime = tailorEndTime;
            IEditorListener listener = new IEditorListener() {
                @Override
                public void onSuccess(String outPutPath) {
                    dismissDialog();
                    mVideoEditActivity.changeMainPath(outPutPath, false);
                }

                @Override
                public void onFailed(String err) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.cut_def);
                }

                @Override
                public void onProgress(int percent) {
                    showDialog(getString(R.string.corp_ing) + percent + "%");
                }
            };
            ((EpVideoEditor) VideoEditorProvider.editor).cut(videoPath, startTime, endTime, listener);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is cleared and redrawn before the new one is marked, so one ratio shows as
        // selected. The position given to setRatioIndex follows initData's order: 0 is free, 1 is
        // 1:1, 2 is 4:3, 3 is 9:16 and 4 is 16:9.
        mCropAdapter.getItem(oldPosition).selected = false;
        mCropAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        mCropAdapter.getItem(position).selected = true;
        mCropAdapter.notifyItemChanged(position);
        mVideoEditActivity.myCutView.setRatioIndex(position);
    }

    /**
     * Returns the panel to its navigation state, with both sub-panels and the host's cut overlay
     * hidden.
     */
    private void clearSelection() {
        mDataBinding.groupCrop.setVisibility(View.GONE);
        mDataBinding.bottomTrackView.setVisibility(View.GONE);
        mDataBinding.groupNavigation.setVisibility(View.VISIBLE);
        mVideoEditActivity.myCutView.setVisibility(View.GONE);
    }

    /**
     * Maps the overlay rectangle to source pixels by taking each edge as a fraction of
     * getRectWidth or getRectHeight. Example: cut array 100, 50, 300, 250 on a 400 by 400 overlay
     * with a 1920 by 1080 video gives x 0.25 * 1920 = 480, y 0.125 * 1080 = 135, width (0.75 -
     * 0.25) * 1920 = 960 and height 0.5 * 1080 = 540.
     */
    private Rect getCropValueInfo() {
        MyCutView myCutView = mVideoEditActivity.myCutView;
        float[] points = myCutView.getCutArr();
        float left = points[0];
        float top = points[1];
        float right = points[2];
        float bottom = points[3];
        int rectWidth = myCutView.getRectWidth();
        int rectHeight = myCutView.getRectHeight();
        // The third and fourth arguments are width and height rather than right and bottom; each
        // int cast truncates toward zero.
        return new Rect(
                (int) (left / rectWidth * mVideoOriWidth),
                (int) (top / rectHeight * mVideoOriHeight),
                (int) (((right / rectWidth) - (left / rectWidth)) * mVideoOriWidth),
                (int) (((bottom / rectHeight) - (top / rectHeight)) * mVideoOriHeight));
    }

    public static VideoEditFragment newInstance() {
        return new VideoEditFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_edit;
    }

    @Override
    public void initView() {
        // The VideoView belongs to the host, so registering this fragment as its prepared listener
        // is what fills in the source frame size.
        mVideoView = mVideoEditActivity.mVideoView;
        mDataBinding.bottomTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.bottomTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.bottomTrackView.setClipVideoListener(this);
        mDataBinding.rvCutList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mCropAdapter = new CropAdapter();
        mDataBinding.rvCutList.setAdapter(mCropAdapter);
        mCropAdapter.setOnItemClickListener(this);
        mDataBinding.rvCutList.addItemDecoration(new HorizontalSpacingItemDecoration(10, 10, 7));
        mDataBinding.ivCropCancel.setOnClickListener(this);
        mDataBinding.ivCropConfirm.setOnClickListener(this);
        mDataBinding.tvClip.setOnClickListener(this);
        mDataBinding.tvCrop.setOnClickListener(this);
        mVideoView.setOnPreparedListener(this);
        mVideoPath = mVideoEditActivity.getMainPath();
        videoLength = MediaUtil.getDuration(mVideoPath);
        // The track view is loaded with the whole duration as its range, from 0 to videoLength.
        mDataBinding.bottomTrackView.loadVideo(mVideoPath, videoLength, true, 0, videoLength, 1);
    }

    @Override
    public void initData() {
        List<MyCropBean> list = new ArrayList<>();
        list.add(new MyCropBean(getString(R.string.free_cut_text), R.drawable.afull, true));
        list.add(new MyCropBean("1:1", R.drawable.a1_1, false));
        list.add(new MyCropBean("4:3", R.drawable.a4_3, false));
        list.add(new MyCropBean("9:16", R.drawable.a9_16, false));
        list.add(new MyCropBean("16:9", R.drawable.a16_9, false));
        mCropAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCropCancel:
                // With the navigation group hidden, a sub-panel is open, so cancel steps back to
                // navigation; from navigation it closes the whole panel.
                boolean isSubPanelOpen = mDataBinding.groupNavigation.getVisibility() != View.VISIBLE;
                if (isSubPanelOpen) {
                    clearSelection();
                } else {
                    mVideoEditActivity.hideAll();
                }
                break;
            case R.id.ivCropConfirm:
                mVideoEditActivity.pause();
                // Cut runs only while the track view is visible; any other state, including the
                // crop panel, runs cropVideo.
                boolean isCropPanelOpen = mDataBinding.bottomTrackView.getVisibility() != View.VISIBLE;
                if (isCropPanelOpen) {
                    //裁剪
                    cropVideo();
                } else {
                    //剪切
                    cutVideo();
                }
                break;
            case R.id.tvClip:
                mDataBinding.groupNavigation.setVisibility(View.GONE);
                mDataBinding.bottomTrackView.setVisibility(View.VISIBLE);
                mVideoEditActivity.myCutView.setVisibility(View.GONE);
                break;
            case R.id.tvCrop:
                mDataBinding.groupNavigation.setVisibility(View.GONE);
                mDataBinding.groupCrop.setVisibility(View.VISIBLE);
                mVideoEditActivity.myCutView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // The track view is reloaded only when the host's main path differs from the cached
            // one, such as after an edit has replaced it.
            if (TextUtils.isEmpty(mVideoPath) || !mVideoPath.equals(mVideoEditActivity.getMainPath())) {
                mVideoPath = mVideoEditActivity.getMainPath();
                videoLength = MediaUtil.getDuration(mVideoPath);
                mDataBinding.bottomTrackView.loadVideo(mVideoPath, videoLength, true, 0, videoLength, 1);
                // The range of the old video does not hold for the new one.
                tailorStartTime = 0;
                tailorEndTime = 0;
            }
            // Each time the fragment is shown it starts from the navigation state, whether or not
            // the video changed.
            clearSelection();
        } else {
            // The overlay is a host view, so hiding this fragment does not hide it on its own.
            mVideoEditActivity.myCutView.setVisibility(View.GONE);
        }
    }

    @Override
    public void clipLeftSliderChange(long clipperWidth, long leftValue, long rightValue, long scrollLeftValue, long scrollRightValue) {
        // Both ends are taken from each callback, so the stored range stays whole whichever slider
        // moved.
        tailorStartTime = leftValue;
        tailorEndTime = rightValue;
    }

    @Override
    public void clipRightSliderChange(long clipperWidth, long leftValue, long rightValue, long scrollLeftValue, long scrollRightValue) {
        tailorStartTime = leftValue;
        tailorEndTime = rightValue;
    }

    @Override
    public void cropFirstLeftSliderChange(long clipperWidth, long rangeLeft, long rangeRight, long scrollLeftValue, long scrollRightValue) {

    }

    @Override
    public void cropFirstRightSliderChange(long clipperWidth, long rangeLeft, long rangeRight, long scrollLeftValue, long scrollRightValue) {

    }

    @Override
    public void cropSecondLeftSliderChange(long clipperWidth, long rangeLeft, long rangeRight, long scrollLeftValue, long scrollRightValue) {

    }

    @Override
    public void cropSecondRightSliderChange(long clipperWidth, long rangeLeft, long rangeRight, long scrollLeftValue, long scrollRightValue) {

    }

    @Override
    public void splitFirstSliderChange(long clipperWidth, long rangeLeft, long rangeRight, long scrollLeftValue, long scrollRightValue) {

    }

    @Override
    public void splitSecondSliderChange(long clipperWidth, long rangeLeft, long rangeRight, long scrollLeftValue, long scrollRightValue) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Called each time the shared player prepares a video, so the size follows the video it
        // last loaded.
        mVideoOriWidth = mp.getVideoWidth();
        mVideoOriHeight = mp.getVideoHeight();
    }
}
