/*
 * Shows media entities as item_select rows after a single-span provider. Each bind passes the
 * entity to the layout and sets its checked flag from the adapter-wide isVideo field, so every row
 * carries the same flag value.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemSelectBinding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * Public and read on each bind, so changing it after construction affects only rows bound
     * afterwards; rows already on screen keep the old value until they are rebound.
     */
    public boolean isVideo = false;

    public SelectAdapter(boolean isVideo) {
        this.isVideo = isVideo;
        // Providers are added after isVideo is set. Rows read the field when they are bound.
        addItemProvider(new StkSingleSpanProvider<SelectMediaEntity>(11));
        addItemProvider(new SelectItemProvider());
    }

    public class SelectItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            SelectMediaEntity entity = (SelectMediaEntity) o;
            ItemSelectBinding itemBinding = DataBindingUtil.bind(baseViewHolder.itemView);
            itemBinding.setMedia(entity);
            itemBinding.setChecked(isVideo);
        }
    }
}
