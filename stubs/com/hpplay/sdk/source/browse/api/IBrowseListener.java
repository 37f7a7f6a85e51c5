// Stand-in for the TV-cast SDK's browse listener (package com.hpplay.sdk.source.browse.api): the devices a search found.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

/**
 * Told the devices found by a search, possibly none. May be called on any thread.
 */
public interface IBrowseListener {

    void onBrowse(List<LelinkServiceInfo> devices);
}
