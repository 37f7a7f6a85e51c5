/*
 * Shows image paths as item_splice rows loaded by Glide. The two public position fields mark the
 * one row whose exchange icon is hidden and the one row whose delete icon is shown. Both start at
 * 0, so the first row begins with its exchange icon hidden and its delete icon shown. Rows read
 * the fields only when bound, so they must be rebound after a change.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SpliceAdapter extends StkProviderMultiAdapter<String> {
    public int exchangePosition = 0;
    public int deletePosition = 0;

    public SpliceAdapter() {
        addItemProvider(new StkSingleSpanProvider<String>(62));
        addItemProvider(new SpliceItemProvider());
    }

    public class SpliceItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_splice;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            String path = (String) o;
            // The exchange icon is reset to visible before the position test because holders are
            // reused; without it a row could keep the hidden state from another position.
            baseViewHolder.getView(R.id.ivSpliceItemExchange).setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(path)
                    .into((ImageView) baseViewHolder.getView(R.id.ivSpliceItemImg));

            int position = baseViewHolder.getBindingAdapterPosition();
            if (exchangePosition == position) {
                baseViewHolder.getView(R.id.ivSpliceItemExchange).setVisibility(View.GONE);
            }
            baseViewHolder.setVisible(R.id.ivSpliceItemDelete, deletePosition == position);
        }
    }
}
