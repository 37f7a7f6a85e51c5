/*
 * Registers a span provider built with 11 and AlbumItemProvider, which draws each
 * SelectMediaEntity in item_album as view type 1 by letting Glide load its path into the cell
 * image.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Grid of device videos; each cell shows a frame of the video at the entity's path.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(11));
        addItemProvider(new AlbumItemProvider());
    }

    /**
     * 相册
     */
    public class AlbumItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            // The cast holds because the adapter's items are SelectMediaEntity.
            SelectMediaEntity data = (SelectMediaEntity) item;
            // Glide.with ties the load to the adapter context's lifecycle.
            Glide.with(getContext()).load(data.getPath()).into((ImageView) helper.getView(R.id.ivAlbumItemImg));
        }
    }
}
