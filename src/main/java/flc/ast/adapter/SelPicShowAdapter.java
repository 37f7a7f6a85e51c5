/*
 * Shows picked images as cells of SelPicShowBean. A bean whose path is null or empty gives a blank
 * cell; otherwise the image and the ivSelPicShowItemCha icon are shown. Both views have their
 * visibility set on every bind, so a cell reused for an empty bean hides what an earlier bean
 * showed.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.SelPicShowBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelPicShowAdapter extends StkProviderMultiAdapter<SelPicShowBean> {
    public SelPicShowAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(66));
        addItemProvider(new SelPicShowItemProvider());
    }

    /**
     * 选择图片显示
     */
    public class SelPicShowItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_pic_show;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            SelPicShowBean data = (SelPicShowBean) item;
            // TextUtils.isEmpty is true for both null and "". Either case hides both views with
            // GONE and never calls Glide.
            if (TextUtils.isEmpty(data.getPath())) {
                helper.getView(R.id.ivSelPicShowItemImg).setVisibility(View.GONE);
                helper.getView(R.id.ivSelPicShowItemCha).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivSelPicShowItemImg).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivSelPicShowItemCha).setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.getPath()).into((ImageView) helper.getView(R.id.ivSelPicShowItemImg));
            }
        }
    }
}
