// Stand-in for the maker's cast manager com.stark.cast.screen.CastScreenManager: holds the cast SDK and the
// connected device, and passes the SDK's results to the screen's Listener on the main thread.
package com.stark.cast.screen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class CastScreenManager implements IBrowseListener, IConnectListener {

    public static String appId;
    public static String appKey;

    private static CastScreenManager sInstance;

    /**
     * Told the SDK's results on the main thread; the screen sets its own.
     */
    public Listener listener = new Listener() {
    };
    public boolean sdkBound;
    /**
     * The application context, set by the Application; bindSdk is given it.
     */
    public Context context;
    public LelinkSourceSDK lelinkSourceSdk;
    /**
     * The connected device, or null.
     */
    public LelinkServiceInfo selectedDevice;

    private CastScreenManager() {
        lelinkSourceSdk = new LelinkSourceSDK();
        lelinkSourceSdk.setBrowseListener(this);
        lelinkSourceSdk.setConnectListener(this);
    }

    public static CastScreenManager getInstance() {
        if (sInstance == null) {
            sInstance = new CastScreenManager();
        }
        return sInstance;
    }

    @Override
    public void onBrowse(final List<LelinkServiceInfo> devices) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                listener.onBrowseResult(devices);
            }
        });
    }

    @Override
    public void onConnect(LelinkServiceInfo info) {
        selectedDevice = info;
    }

    @Override
    public void onDisconnect(LelinkServiceInfo info) {
        if (selectedDevice == info) {
            selectedDevice = null;
        }
    }

    /**
     * Runs the task later on the main thread, as an SDK answer from another thread would arrive.
     */
    void runOnMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * The screen's side of the SDK's results, all on the main thread.
     */
    public interface Listener {

        default void onBindResult(boolean success) {
        }

        default void onBrowseResult(List<LelinkServiceInfo> devices) {
        }
    }
}
