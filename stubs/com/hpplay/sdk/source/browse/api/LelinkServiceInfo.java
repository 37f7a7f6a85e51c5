// Stand-in for the TV-cast SDK class com.hpplay.sdk.source.browse.api.LelinkServiceInfo: one cast device found by a search.
package com.hpplay.sdk.source.browse.api;

/**
 * A device by its name, and whether it is connected.
 */
public class LelinkServiceInfo {

    private final String name;
    private boolean connect;

    public LelinkServiceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
