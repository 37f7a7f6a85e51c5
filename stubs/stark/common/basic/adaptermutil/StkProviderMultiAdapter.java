// Stand-in for the maker's framework class stark.common.basic.adaptermutil.StkProviderMultiAdapter: BRVAH multi-provider adapter whose data rows use view type 1.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Every data item is drawn by the provider whose getItemViewType() is 1.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public StkProviderMultiAdapter() {
        super();
    }

    /**
     * @param spanCount column count of the grid the adapter is shown in; every data row takes one
     *                  cell, so nothing here depends on it
     */
    public StkProviderMultiAdapter(int spanCount) {
        super();
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    /**
     * @return the data items (the adapter holds no rows of other kinds)
     */
    public List<T> getValidData() {
        return getData();
    }
}
