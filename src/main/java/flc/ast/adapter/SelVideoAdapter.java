/*
 * Each SelectMediaEntity is drawn by SelVideoItemProvider in item_sel_video: Glide loads its path
 * into the thumbnail, and the mark icon is picked from isChecked. Nothing here changes the flag,
 * so a cell's mark changes only when it is bound again after the flag is set.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Grid of device videos to cast; each cell shows a frame of the video and a check mark that
 * follows the entity's checked flag.
 */
public class SelVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(11));
        addItemProvider(new SelVideoItemProvider());
    }

    /**
     * 选择视频
     */
    public class SelVideoItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            SelectMediaEntity data = (SelectMediaEntity) item;
            Glide.with(getContext()).load(data.getPath()).into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
            // The icon is set on every bind, so a recycled cell never keeps the previous item's
            // mark: yuangou when checked, yuanhuan otherwise.
            helper.setImageResource(R.id.ivSelVideoItemSel, data.isChecked() ? R.drawable.yuangou : R.drawable.yuanhuan);
        }
    }
}
