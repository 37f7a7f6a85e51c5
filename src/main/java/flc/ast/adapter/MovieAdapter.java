/*
 * Binds StkResBean items into movie rows with a thumbnail, name and description, and the public
 * displayMode field changes how the rows look. In mode 2 the list becomes a ranking, with a
 * numbered badge on the top five rows. In mode 1 the description text is hidden, and any other
 * value shows the plain row. The field is read only inside convert, so a change shows up only on
 * rows bound after it.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class MovieAdapter extends StkProviderMultiAdapter<StkResBean> {

    /**
     * This is read at bind time, so rows already on screen keep their old look until they are
     * bound again.
     */
    public int displayMode = 0;

    public MovieAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new MovieItemProvider());
    }

    /**
     * 电影
     */
    public class MovieItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_movie;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            StkResBean data = (StkResBean) item;
            Glide.with(getContext()).load(data.getThumbUrl()).into((ImageView) helper.getView(R.id.ivMovieItemImg));
            helper.setText(R.id.tvMovieItemName, data.getName());
            helper.setText(R.id.tvMovieItemDesc, data.getDesc());
            if (displayMode == 2) {
                helper.setVisible(R.id.tvMovieItemLog, true);
                // The rank is the bound position plus one. Position 0 shows "1" on icon_bq1,
                // position 3 shows "4" on icon_bq2, and position 5 gives "6", which the last
                // branch then hides.
                int num = helper.getBindingAdapterPosition() + 1;
                helper.setText(R.id.tvMovieItemLog, num + "");
                if (num <= 3) {
                    helper.setBackgroundResource(R.id.tvMovieItemLog, R.drawable.icon_bq1);
                    helper.setTextColor(R.id.tvMovieItemLog, Color.parseColor("#FFFFFFFF"));
                } else if (num <= 5) {
                    helper.setBackgroundResource(R.id.tvMovieItemLog, R.drawable.icon_bq2);
                    helper.setTextColor(R.id.tvMovieItemLog, Color.parseColor("#FFB999FE"));
                } else {
                    helper.setVisible(R.id.tvMovieItemLog, false);
                }
            } else {
                helper.setVisible(R.id.tvMovieItemLog, false);
            }
            if (displayMode == 1) {
                // INVISIBLE keeps the description's space in the layout, so the rest of the row
                // stays where it was while the text is hidden.
                helper.getView(R.id.tvMovieItemDesc).setVisibility(View.INVISIBLE);
            }
        }
    }
}
