/*
 * Renders MyWordKindBean kinds as selectable labels, each showing its name with a colour and
 * background decided by the bean's isSelect flag. The flag is read only during binding, so after a
 * bean's selection changes, its row must be bound again for the look to change.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyWordKindBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class WordKindAdapter extends StkProviderMultiAdapter<MyWordKindBean> {
    public WordKindAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(25));
        addItemProvider(new WordKindItemProvider());
    }

    /**
     * Word分类
     */
    public class WordKindItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_word_kind;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            MyWordKindBean data = (MyWordKindBean) item;
            helper.setText(R.id.tvWordKindItemName, data.getName());
            // Selected labels get the shape_word_kind background, while unselected ones pass
            // resource id 0, which removes the background. Both branches reset the text colour, so
            // a recycled label does not keep an earlier state.
            if (data.isSelect()) {
                helper.setTextColor(R.id.tvWordKindItemName, Color.parseColor("#FFFFFF"));
                helper.setBackgroundResource(R.id.tvWordKindItemName, R.drawable.shape_word_kind);
            } else {
                helper.setTextColor(R.id.tvWordKindItemName, Color.parseColor("#FF081935"));
                helper.setBackgroundResource(R.id.tvWordKindItemName, 0);
            }
        }
    }
}
