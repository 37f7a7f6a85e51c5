/*
 * Shows wallpaper thumbnails as item_wallpaper rows: for each StkResBean the provider loads the
 * thumb URL into ivItemWallpaper with Glide. The constructor passes 2 to the base adapter before
 * adding the provider.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class WallpaperAdapter extends StkProviderMultiAdapter<StkResBean> {
    public WallpaperAdapter() {
        super(2);
        addItemProvider(new WallpaperItemProvider());
    }

    public class WallpaperItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wallpaper;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean resBean = (StkResBean) o;
            ImageView view = baseViewHolder.getView(R.id.ivItemWallpaper);
            // Glide.with(view) ties the request to the view's lifecycle, and into(view) replaces
            // any load still pending on a recycled view.
            Glide.with(view).load(resBean.getThumbUrl()).into(view);
        }
    }
}
