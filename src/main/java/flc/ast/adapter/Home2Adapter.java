/*
 * Renders StkResBean items as item_home2 rows by handing the whole bean to the layout's data
 * binding, so the layout, not this class, decides which bean fields appear.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemHome2Binding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class Home2Adapter extends StkProviderMultiAdapter<StkResBean> {
    public Home2Adapter() {
        addItemProvider(new Home2ItemProvider());
    }

    public class Home2ItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean resBean = (StkResBean) o;

            ItemHome2Binding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            // A null binding, from a view that is not a data-binding layout, leaves the row
            // unbound rather than throwing.
            if (binding != null) {
                binding.setResBean(resBean);
            }
        }
    }
}
