/*
 * Shows a list of LelinkServiceInfo entries, one row per device, with the device name and an icon
 * picked from its connection state. The constructor registers a single-span provider and then
 * DeviceItemProvider, and the provider's convert fills each row from the item it is given.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import claude.laofude.shengl.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DeviceAdapter extends StkProviderMultiAdapter<LelinkServiceInfo> {
    public DeviceAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(38));
        addItemProvider(new DeviceItemProvider());
    }

    /**
     * 设备
     */
    public class DeviceItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            // The cast holds because the adapter is typed to LelinkServiceInfo, so every item
            // reaching this provider is one.
            LelinkServiceInfo data = (LelinkServiceInfo) item;
            helper.setText(R.id.tvDeviceItemName, data.getName());
            // Both branches set the icon, so a recycled row never keeps the icon that an earlier
            // device left on it.
            if (data.isConnect()) {
                helper.setImageResource(R.id.ivDeviceItemSel, R.drawable.icon_lj3);
            } else {
                helper.setImageResource(R.id.ivDeviceItemSel, R.drawable.icon_dk);
            }
        }
    }
}
