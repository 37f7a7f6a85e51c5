/*
 * Shows internal storage usage and opens the file-category screens. initData reads one StatFs
 * snapshot of internal memory and fills the used, total and percent texts and the progress bar.
 * initView registers the fragment as click listener on the search icon and the four category
 * icons, and onClickCallback routes those clicks by view id.
 */
package flc.ast.fragment;

import android.os.StatFs;
import android.view.View;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;

import flc.ast.activity.MusicActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.SearchFileActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.activity.WordActivity;
import flc.ast.databinding.FragmentFileBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;

public class FileFragment extends BaseNoModelFragment<FragmentFileBinding> {

    @Override
    public void initData() {
        StatFs internalMemory = StorageUtil.getInternalMemory();
        long usedBytes = internalMemory.getTotalBytes() - internalMemory.getAvailableBytes();
        long totalBytes = internalMemory.getTotalBytes();
        // The product is computed in float, so multiplying a large byte count by 100 cannot
        // overflow a long, and the cast truncates the result. For example, 48 GB used of 64 GB
        // gives 75.0, which is shown as 75.
        int percent = (int) ((internalMemory.getTotalBytes() - internalMemory.getAvailableBytes()) * 100.0f / internalMemory.getTotalBytes());
        // Both sizes are formatted with a precision argument of 0, and the trailing slash joins
        // this text to the total shown beside it.
        mDataBinding.tvStorageUsed.setText(getString(R.string.all_storage) + ConvertUtils.byte2FitMemorySize(usedBytes, 0) + "/");
        mDataBinding.tvStorageTotal.setText(ConvertUtils.byte2FitMemorySize(totalBytes, 0));
        mDataBinding.tvUsedPercent.setText(percent + getString(R.string.unit_percent));
        mDataBinding.pbStorage.setProgress(percent);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this.getActivity(), mDataBinding.event5Container);
        mDataBinding.ivFileSearch.setOnClickListener(this);
        mDataBinding.ivVideo.setOnClickListener(this);
        mDataBinding.ivMusic.setOnClickListener(this);
        mDataBinding.ivPicture.setOnClickListener(this);
        mDataBinding.ivWord.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_file;
    }

    @Override
    public void onClickCallback(View view) {
        final int id = view.getId();
        // The search icon is tested before the switch, and any id not listed in the switch falls
        // to the default case and does nothing.
        if (id != R.id.ivFileSearch) {
            switch (id) {
                default: {
                    return;
                }
                case R.id.ivWord: {
                    this.startActivity(WordActivity.class);
                    return;
                }
                case R.id.ivVideo: {
                    this.startActivity(VideoActivity.class);
                    return;
                }
                case R.id.ivPicture: {
                    this.startActivity(PictureActivity.class);
                    return;
                }
                case R.id.ivMusic: {
                    this.startActivity(MusicActivity.class);
                    return;
                }
            }
        } else {
            final String query = mDataBinding.etFileSearch.getText().toString().trim();
            if (query.isEmpty()) {
                ToastUtils.showShort(this.getString(R.string.please_input_search));
                return;
            }
            // The query is passed through a static field, so it must be set before the activity
            // starts for the new screen to read it.
            SearchFileActivity.searchName = query;
            this.startActivity(SearchFileActivity.class);
        }
    }
}
