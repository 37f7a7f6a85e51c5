/*
 * Shows ProImgBean entries as image-only cells. The constructor registers a single-span provider
 * and then ProImgItemProvider, and each bind loads the bean's path into ivProImgItemImg with
 * Glide.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ProImgBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ProImgAdapter extends StkProviderMultiAdapter<ProImgBean> {
    public ProImgAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new ProImgItemProvider());
    }

    /**
     * 投影
     */
    public class ProImgItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pro_img;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            ProImgBean data = (ProImgBean) item;
            // No text or placeholder is set, so the cell shows only what Glide loads. A new into
            // on the same view replaces any request still pending from an earlier use of the cell.
            Glide.with(getContext()).load(data.getPath()).into((ImageView) helper.getView(R.id.ivProImgItemImg));
        }
    }
}
