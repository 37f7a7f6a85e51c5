/*
 * Shows media entities as item_select2 rows after a single-span provider; each bind hands the
 * SelectMediaEntity to the layout through data binding and sets nothing else, such as a checked
 * flag.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelect2Binding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelectAdapter2 extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelectAdapter2() {
        addItemProvider(new StkSingleSpanProvider<SelectMediaEntity>(11));
        addItemProvider(new Select2ItemProvider());
    }

    public class Select2ItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            SelectMediaEntity entity = (SelectMediaEntity) o;

            ItemSelect2Binding itemBinding = DataBindingUtil.bind(baseViewHolder.itemView);
            // The null check skips binding when the row's view has no data-binding layout behind
            // it, instead of throwing.
            if (itemBinding != null) {
                itemBinding.setMedia(entity);
            }
        }
    }
}
