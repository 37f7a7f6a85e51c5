/*
 * Lists MyCropBean choices: a single-span provider is registered first, and CropItemProvider draws
 * each row of view type 1 from item_crop, showing the bean's drawable, its name and a selection
 * marker.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCropBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CropAdapter extends StkProviderMultiAdapter<MyCropBean> {
    public CropAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyCropBean>(72));
        addItemProvider(new CropItemProvider());
    }

    public class CropItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_crop;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyCropBean cropBean = (MyCropBean) o;
            baseViewHolder.setImageResource(R.id.ivCropItemImg, cropBean.drawableId);
            baseViewHolder.setText(R.id.tvCropItemName, cropBean.getName());
            ImageView ivCropItemSel = baseViewHolder.getView(R.id.ivCropItemSel);
            // The marker's selected state is set on every bind, true or false, so a recycled row
            // never keeps the mark of the item it showed before.
            ivCropItemSel.setSelected(cropBean.selected);
        }
    }
}
