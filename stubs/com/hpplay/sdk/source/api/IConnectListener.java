// Stand-in for the TV-cast SDK's connect listener (package com.hpplay.sdk.source.api): reports of connect and disconnect.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Told when a device has been connected or disconnected. May be called on any thread.
 */
public interface IConnectListener {

    void onConnect(LelinkServiceInfo info);

    void onDisconnect(LelinkServiceInfo info);
}
