/*
 * Builds an ordered list of clip paths to join with the main video, plays the clips in turn, and
 * splices them into one output. The list starts with the activity's main path and grows with
 * videos returned from SelectActivity. The adapter's item buttons reorder or remove entries, and
 * every change goes through updateData to refresh the adapter. Confirm requires at least two
 * clips; the editor then splices them and the output becomes the new main path. Each time the
 * fragment is shown again, entry 0 is re-synced with the main path, which other panels such as the
 * speed editor replace.
 */
package flc.ast.fragment.videoEdit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.VideoEditorProvider;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseEditVideoFragment;
import flc.ast.activity.SelectActivity;
import flc.ast.adapter.SpliceAdapter;
import flc.ast.databinding.FragmentVideoSplicingBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoSplicingFragment extends BaseEditVideoFragment<FragmentVideoSplicingBinding> {
    /**
     * Clip paths in splice order; index 0 is kept equal to the activity's main path. The list is
     * created in initData, and the methods below expect it to be non-null.
     */
    private List<String> mListPath;
    private SpliceAdapter spliceAdapter;
    /**
     * Index of the clip currently playing. onCompletion advances it and wraps it back to the
     * start.
     */
    private int playNum = 0;

    //确定拼接处理
    private void spliceVideo() {
        ((EpVideoEditor) VideoEditorProvider.editor).splice(mListPath, new IEditorListener() {
            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                // The spliced file replaces the main path. The next time the fragment is shown,
                // onHiddenChanged puts this path at index 0.
                mVideoEditActivity.changeMainPath(outPath, false);
            }

            @Override
            public void onFailed(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.split_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.split_ing) + progress + "%");
            }
        });
    }

    /**
     * Pushes the current list to the adapter and gives the adapter the last index, size - 1, as
     * exchangePosition. It is called after every add, swap, removal or resync.
     */
    private void updateData() {
        spliceAdapter.setList(mListPath);
        spliceAdapter.exchangePosition = mListPath.size() - 1;
    }

    /**
     * Runs when a clip finishes and moves to the next clip, wrapping to the first. For example,
     * with 3 clips playNum 2 becomes 3 and resets to 0. It then passes that index to the adapter
     * as deletePosition, redraws the list and starts that clip.
     */
    public void onCompletion() {
        playNum++;
        if (playNum >= mListPath.size()) {
            playNum = 0;
        }
        spliceAdapter.deletePosition = playNum;
        spliceAdapter.notifyDataSetChanged();
        mVideoEditActivity.startVideo(mListPath.get(playNum));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivSpliceItemImg:
                spliceAdapter.deletePosition = position;
                spliceAdapter.notifyDataSetChanged();
                // Tapping a thumbnail passes its position to the adapter as deletePosition and
                // plays that clip directly.
                String path = mListPath.get(position);
                mVideoEditActivity.startVideo(path);
                break;
            case R.id.ivSpliceItemExchange:
                //交换数据
                Collections.swap(mListPath, position, position + 1);
                updateData();
                break;
            case R.id.ivSpliceItemDelete:
                // Deletion keeps at least one clip in the list, because onHiddenChanged reads
                // index 0.
                if (mListPath.size() <= 1) {
                    ToastUtils.showShort(getString(R.string.just_have_one));
                    return;
                }
                mListPath.remove(position);
                updateData();
                break;
        }
    }

    public static VideoSplicingFragment newInstance() {
        return new VideoSplicingFragment();
    }

    @Override
    public void initData() {
        mListPath = new ArrayList<>();
        mListPath.add(mVideoEditActivity.getMainPath());
        updateData();
    }

    @Override
    public void initView() {
        mDataBinding.ivSplicingCancel.setOnClickListener(this);
        mDataBinding.ivSplicingConfirm.setOnClickListener(this);
        mDataBinding.ivVideoSpliceAdd.setOnClickListener(this);
        spliceAdapter = new SpliceAdapter();
        mDataBinding.rvVideoSpliceList.setAdapter(spliceAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mDataBinding.rvVideoSpliceList.setLayoutManager(linearLayoutManager);
        spliceAdapter.addChildClickViewIds(R.id.ivSpliceItemImg, R.id.ivSpliceItemExchange, R.id.ivSpliceItemDelete);
        spliceAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSplicingConfirm:
                // Splicing needs two or more clips. Playback is paused before the editor starts.
                if (mListPath.size() < 2) {
                    ToastUtils.showShort(getString(R.string.please_sel_two_video));
                    return;
                }
                mVideoEditActivity.pause();
                spliceVideo();
                break;
            case R.id.ivSplicingCancel:
                mVideoEditActivity.hideAll();
                break;
            case R.id.ivVideoSpliceAdd:
                //新增视频
                Intent intent = new Intent(mVideoEditActivity, SelectActivity.class);
                // Opens SelectActivity configured through these extras. The chosen video's path
                // comes back in mLauncher's callback.
                intent.putExtra(SelectActivity.Choice, 1);
                intent.putExtra(SelectActivity.Video, true);
                intent.putExtra(SelectActivity.Type, -36);
                mLauncher.launch(intent);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        //要分割的视频如果发生了变化 需要做处理
        if (!hidden) {
            //第一个数据
            String firstPath = mListPath.get(0);
            //如果第一个视频地址为空或不等于主视频地址 则修改第一个视频和主视频相同
            if (TextUtils.isEmpty(firstPath) || !firstPath.equals(mVideoEditActivity.getMainPath())) {
                mListPath.set(0, mVideoEditActivity.getMainPath());
                updateData();
            }
        }
    }

    /**
     * Registered in a field initializer so that it exists before the fragment is created, which
     * registerForActivityResult requires. A canceled pick or missing data leaves the list
     * unchanged; otherwise the returned videoPath is appended to the end of the list.
     */
    private final ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intent intent = result.getData();
            if (result.getResultCode() == Activity.RESULT_OK && intent != null) {
                String videoPath = intent.getStringExtra("videoPath");
                mListPath.add(videoPath);
                updateData();
            }
        }
    });

    @Override
    public int onCreate() {
        return R.layout.fragment_video_splicing;
    }
}
