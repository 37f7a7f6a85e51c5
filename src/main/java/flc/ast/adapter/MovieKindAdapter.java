/*
 * Renders StkTagResBean tags as selectable labels. Each label always shows its name, and its text
 * colour and background depend on the bean's selected flag. The selection state lives in each bean
 * and is read only in convert, so after a change to isSelected the row must be bound again to show
 * it.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkTagResBean;

public class MovieKindAdapter extends StkProviderMultiAdapter<StkTagResBean> {

    public MovieKindAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(25));
        addItemProvider(new MovieKindItemProvider());
    }

    /**
     * 电影
     */
    public class MovieKindItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_movie_kind;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            StkTagResBean data = (StkTagResBean) item;
            helper.setText(R.id.tvMovieKindItemName, data.getName());
            // Both branches set the colour and the background, so a recycled label never keeps
            // another tag's highlight. Passing resource id 0 removes the background entirely.
            if (data.isSelected()) {
                helper.setTextColor(R.id.tvMovieKindItemName, Color.parseColor("#FFFFFF"));
                helper.setBackgroundResource(R.id.tvMovieKindItemName, R.drawable.shape_movie_kind);
            } else {
                helper.setTextColor(R.id.tvMovieKindItemName, Color.parseColor("#FF081935"));
                helper.setBackgroundResource(R.id.tvMovieKindItemName, 0);
            }
        }
    }
}
