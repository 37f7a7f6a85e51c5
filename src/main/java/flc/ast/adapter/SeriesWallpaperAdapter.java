/*
 * Binds tagged resource groups, StkTagResBean, into item_series_wallpaper rows; the provider
 * passes each bean to the layout as its tagRes variable, leaving what is shown to the layout. The
 * constructor passes 2 to the base adapter before registering the provider.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.databinding.ItemSeriesWallpaperBinding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkTagResBean;

public class SeriesWallpaperAdapter extends StkProviderMultiAdapter<StkTagResBean> {
    public SeriesWallpaperAdapter() {
        super(2);
        addItemProvider(new SeriesWallpaperItemProvider());
    }

    public class SeriesWallpaperItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_series_wallpaper;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkTagResBean resBean = (StkTagResBean) o;
            ItemSeriesWallpaperBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            // Rows whose view is not a data-binding layout get no binding and stay as inflated.
            if (binding != null) {
                binding.setTagRes(resBean);
            }
        }
    }
}
