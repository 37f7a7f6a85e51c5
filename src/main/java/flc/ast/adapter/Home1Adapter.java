/*
 * Renders StkResBean items as item_home1 rows that show only the thumbnail: the provider binds the
 * row's view with data binding and passes the bean's thumb URL as the layout's image URL variable.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemHome1Binding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class Home1Adapter extends StkProviderMultiAdapter<StkResBean> {
    public Home1Adapter() {
        addItemProvider(new Home1ItemProvider());
    }

    public class Home1ItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean resBean = (StkResBean) o;
            ItemHome1Binding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            // DataBindingUtil.bind returns null when the view was not inflated from a data-binding
            // layout; the check then leaves the row unbound instead of failing.
            if (binding != null) {
                binding.setImageUrl(resBean.getThumbUrl());
            }
        }
    }
}
