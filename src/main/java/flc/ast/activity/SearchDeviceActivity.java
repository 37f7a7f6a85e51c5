/*
 * Shows the name of the current Wi-Fi network, binds the cast SDK if it is not yet bound, and
 * lists the receivers found by browsing. registerScreen installs a listener on the shared
 * CastScreenManager instance. Its onBindResult stores the bind outcome in CastState.sdkInitialized
 * and starts a search, and its onBrowseResult fills deviceAdapter, which initView creates. Tapping
 * a row's select icon connects or disconnects that device. oldPosition tracks the row marked
 * connected, and CastState keeps the connection flag and name.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import claude.laofude.shengl.R;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.stark.cast.screen.CastScreenManager;
import com.stark.cast.screen.SdkBindListener;

import flc.ast.BaseAc;
import flc.ast.adapter.DeviceAdapter;
import flc.ast.databinding.ActivitySearchDeviceBinding;
import flc.ast.utils.CastState;

import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 搜索设备
 */
public class SearchDeviceActivity extends BaseAc<ActivitySearchDeviceBinding> {
    
    /**
     * Receives each browse result list, and the items' connect flags mark the device this screen
     * last connected.
     */
    public DeviceAdapter deviceAdapter;
    /**
     * Set by startSearch and cleared in onBrowseResult; while it is true, onClickCallback ignores
     * the search button, so taps can't start overlapping browses.
     */
    public boolean isSearching = false;
    /**
     * Adapter index of the row marked connected; it is reset to 0 for every new result list so it
     * never points past the old list.
     */
    private int oldPosition;
    private CastScreenManager mCastScreenManager;

    /**
     * Requests fine location; only on grant is the current connection's SSID read and shown.
     */
    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.ACCESS_FINE_LOCATION).reqPermissionDesc(getString(R.string.get_location_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                // 读取当前连接的 WiFi 名称，并去掉两端的引号
                WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Stays empty when the Wi-Fi service, the connection info or the SSID is missing,
                // so the text view then shows nothing.
                String wifiName = "";
                if (wifiManager != null) {
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null) {
                        String ssid = connectionInfo.getSSID();
                        if (!TextUtils.isEmpty(ssid)) {
                            // Quotes are stripped only when both ends carry one and the length
                            // exceeds 2, e.g. "\"Home\"" becomes Home, while a two-character
                            // "\"\"" is kept unchanged.
                            wifiName = ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"'
                                    ? ssid.substring(1, ssid.length() - 1) : ssid;
                        }
                    }
                }
                mDataBinding.wifiNameText.setText(wifiName);
            }

            @Override
            public void onDenied(boolean isForever) {
                // Denial, permanent or not, only shows a toast and leaves the Wi-Fi name text
                // unset.
                ToastUtils.showShort(getString(R.string.no_permission));
            }
        }).request();
    }

    private void registerScreen() {
        // Static credentials read by the bindSdk call below.
        CastScreenManager.appId = "YOUR_APP_ID";
        CastScreenManager.appKey = "YOUR_APP_KEY";
        //获取管理类
        mCastScreenManager = CastScreenManager.getInstance();
        // Replaces any listener set earlier with this screen's.
        mCastScreenManager.listener = new CastScreenManager.Listener() {
            @Override
            public void onBindResult(boolean success) {
                // Closes the initializing dialog opened in the else branch below.
                dismissDialog();
                // Kept in CastState so later visits skip binding and search at once.
                CastState.sdkInitialized = success;
                if (success) {
                    // A failed bind leaves the list empty and starts no search.
                    startSearch();
                }
            }

            @Override
            public void onBrowseResult(List<LelinkServiceInfo> devices) {
                // Clears the flag so the search button works again.
                isSearching = false;
                // The next connect tap unmarks index 0 of this new list rather than an index from
                // an older list.
                oldPosition = 0;
                deviceAdapter.setList(devices);
                // An empty result keeps the hidden list and the visible no-data layout that
                // startSearch set up.
                if (!devices.isEmpty()) {
                    mDataBinding.deviceList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataLayout.setVisibility(View.GONE);
                }
            }
        };

        // After an earlier successful bind the search starts at once; otherwise the dialog stays
        // up until onBindResult runs.
        if (CastState.sdkInitialized) {
            isSearching = true;
            startSearch();
        } else {
            showDialog(getString(R.string.init_ing));
            // 仅在 SDK 尚未绑定时绑定
            if (!mCastScreenManager.sdkBound) {
                // The bind outcome is reported through the SdkBindListener, which wraps the
                // manager.
                mCastScreenManager.lelinkSourceSdk.bindSdk(mCastScreenManager.context, CastScreenManager.appId,
                        CastScreenManager.appKey, new SdkBindListener(mCastScreenManager));
            }
        }
    }

    /**
     * Puts the UI into its searching state: status text and colour, search icon, the list hidden
     * behind the no-data layout, and the button relabelled to re-search.
     */
    public final void startSearch() {
        isSearching = true;
        mDataBinding.resultText.setText(getString(R.string.search_ing));
        mDataBinding.resultText.setTextColor(Color.parseColor("#FF081935"));
        mDataBinding.searchImage.setImageResource(R.drawable.qs_ss);
        mDataBinding.deviceList.setVisibility(View.GONE);
        mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
        mDataBinding.searchBtn.setText(getString(R.string.re_search));
        // Browsing starts 500 ms later, and its results arrive in onBrowseResult.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCastScreenManager.lelinkSourceSdk.startBrowse();
            }
        }, 500);
    }

    @Override
    public void initData() {
        // Both start together, so the device search does not wait for the location request to
        // finish.
        getPermission();
        registerScreen();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Clicks go to onClickCallback, which ignores them while isSearching is true.
        mDataBinding.searchBtn.setOnClickListener(this);

        mDataBinding.deviceList.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
        deviceAdapter = new DeviceAdapter();
        mDataBinding.deviceList.setAdapter(deviceAdapter);
        // Only the select icon in each row is tracked, so taps elsewhere on a row do nothing here.
        deviceAdapter.addChildClickViewIds(R.id.ivDeviceItemSel);
        deviceAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // The search restarts only when no browse is pending.
        if (view.getId() == R.id.tvSearchBtn && !isSearching) {
            startSearch();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivDeviceItemSel) {
            // 取消连接
            if (deviceAdapter.getItem(position).isConnect()) {
                CastState.connected = false;
                deviceAdapter.getItem(position).setConnect(false);
                deviceAdapter.notifyDataSetChanged();

                // The disconnect targets the manager's selectedDevice, not the adapter item, and
                // nothing is sent when that is null.
                LelinkServiceInfo selectedInfo = mCastScreenManager.selectedDevice;
                if (null != selectedInfo) {
                    mCastScreenManager.lelinkSourceSdk.disconnect(selectedInfo);
                }
                CastState.connectedName = "";
            } else {// 连接
                CastState.connected = true;

                // The previous row is unmarked first so at most one row shows connected, e.g.
                // tapping index 2 after index 0 clears 0, then marks 2.
                deviceAdapter.getItem(oldPosition).setConnect(false);
                oldPosition = position;
                deviceAdapter.getItem(position).setConnect(true);
                deviceAdapter.notifyDataSetChanged();

                // The name is recorded right after the connect request, before any outcome is
                // known.
                mCastScreenManager.lelinkSourceSdk.connect(deviceAdapter.getItem(position));
                CastState.connectedName = deviceAdapter.getItem(position).getName();
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search_device;
    }

}
