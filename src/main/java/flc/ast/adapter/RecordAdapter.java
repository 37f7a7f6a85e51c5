/*
 * Rows come from a list of RecordBean. The adapter registers a span provider built with 82 and
 * RecordItemProvider, which fills item_record for view type 1.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.RecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Play history rows showing name, duration, size and date.
 */
public class RecordAdapter extends StkProviderMultiAdapter<RecordBean> {
    public RecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new RecordItemProvider());
    }

    /**
     * 播放记录
     */
    public class RecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            RecordBean data = (RecordBean) item;
            // The four texts are set straight from the bean's strings, so the adapter does no
            // formatting, and the stored path is never shown.
            helper.setText(R.id.tvRecordItemName, data.getName());
            helper.setText(R.id.tvRecordItemDuration, data.getDuration());
            helper.setText(R.id.tvRecordItemSize, data.getSize());
            helper.setText(R.id.tvRecordItemDate, data.getDate());
        }
    }
}
