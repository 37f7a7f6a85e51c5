// Stand-in for the TV-cast SDK class com.hpplay.sdk.source.api.LelinkSourceSDK. No cast device can be reached here:
// binding always succeeds, a search finds the devices named in the system property "cast.devices", and playing
// records what was asked for.
package com.hpplay.sdk.source.api;

import android.content.Context;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every answer is given at once, on the calling thread, to the listener set for it.
 */
public class LelinkSourceSDK {

    /**
     * System property naming the devices a search finds, comma-separated, e.g. "Living room,Bedroom".
     * Unset or empty: a search finds none.
     */
    public static final String PROPERTY_DEVICES = "cast.devices";

    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    // One info per device name, so a device keeps its connect flag over later searches.
    private final Map<String, LelinkServiceInfo> devices = new HashMap<>();
    private LelinkPlayerInfo lastPlayed;

    public void setBrowseListener(IBrowseListener browseListener) {
        this.browseListener = browseListener;
    }

    public void setConnectListener(IConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void bindSdk(Context context, String appId, String appKey, IBindSdkListener listener) {
        listener.onBindCallback(true);
    }

    /**
     * Reports the devices named in {@link #PROPERTY_DEVICES}, in the order given, to the browse listener.
     */
    public void startBrowse() {
        List<LelinkServiceInfo> found = new ArrayList<>();
        String names = System.getProperty(PROPERTY_DEVICES, "");
        for (String name : names.split(",")) {
            name = name.trim();
            if (name.isEmpty()) {
                continue;
            }
            LelinkServiceInfo info = devices.get(name);
            if (info == null) {
                info = new LelinkServiceInfo(name);
                devices.put(name, info);
            }
            if (!found.contains(info)) {
                found.add(info);
            }
        }
        if (browseListener != null) {
            browseListener.onBrowse(found);
        }
    }

    public void connect(LelinkServiceInfo info) {
        info.setConnect(true);
        if (connectListener != null) {
            connectListener.onConnect(info);
        }
    }

    public void disconnect(LelinkServiceInfo info) {
        info.setConnect(false);
        if (connectListener != null) {
            connectListener.onDisconnect(info);
        }
    }

    /**
     * Records the media; {@link #getLastPlayed()} returns it.
     */
    public void startPlayMedia(LelinkPlayerInfo info) {
        lastPlayed = info;
    }

    /**
     * The media last given to {@link #startPlayMedia}, or null if nothing has been cast yet.
     */
    public LelinkPlayerInfo getLastPlayed() {
        return lastPlayed;
    }
}
