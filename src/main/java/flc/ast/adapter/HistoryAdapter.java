/*
 * Shows a list of plain strings, one per row of item_history: the single provider takes view type
 * 1 and writes each string into tvHistory, with no data binding in this class.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class HistoryAdapter extends StkProviderMultiAdapter<String> {
    public HistoryAdapter() {
        addItemProvider(new HistoryItemProvider());
    }

    public class HistoryItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_history;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            // The item is cast straight to String, matching the adapter's type parameter.
            baseViewHolder.setText(R.id.tvHistory, (String) o);
        }
    }
}
