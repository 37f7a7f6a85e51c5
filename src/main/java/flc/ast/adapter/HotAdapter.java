/*
 * Binds StkResBean items into rows that show a thumbnail loaded with Glide and the item name. The
 * constructor registers a single-span provider and then HotItemProvider, whose convert fills each
 * row from one bean.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class HotAdapter extends StkProviderMultiAdapter<StkResBean> {

    public HotAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new HotItemProvider());
    }

    /**
     * 热搜
     */
    public class HotItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hot;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            StkResBean data = (StkResBean) item;
            // Glide loads the thumbnail URL asynchronously. Calling into on the same view cancels
            // any earlier request for it, so a recycled row does not end up showing a previous
            // item's thumbnail.
            Glide.with(getContext()).load(data.getThumbUrl()).into((ImageView) helper.getView(R.id.ivHotItemImg));
            helper.setText(R.id.tvHotItemName, data.getName());
        }
    }
}
