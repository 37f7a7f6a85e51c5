// Stand-in for the maker's framework class stark.common.basic.adaptermutil.StkSingleSpanProvider: a provider under its own view type, which the data rows (type 1) never use.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Registered by the adapters before their row provider; StkProviderMultiAdapter gives every data
 * item view type 1, so no view of this provider is ever made.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    private static final int ITEM_TYPE = -100;

    /**
     * @param heightDp kept for the callers' argument list; no view of this provider is made
     */
    public StkSingleSpanProvider(int heightDp) {
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
