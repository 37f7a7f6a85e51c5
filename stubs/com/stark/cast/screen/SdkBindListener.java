// Stand-in for the maker's class com.stark.cast.screen.SdkBindListener: takes the cast SDK's bind answer for the
// CastScreenManager.
package com.stark.cast.screen;

import com.hpplay.sdk.source.api.IBindSdkListener;

/**
 * Marks the manager bound (or not) and tells its listener on the main thread.
 */
public class SdkBindListener implements IBindSdkListener {

    private final CastScreenManager manager;

    public SdkBindListener(CastScreenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBindCallback(final boolean success) {
        manager.sdkBound = success;
        manager.runOnMain(new Runnable() {
            @Override
            public void run() {
                manager.listener.onBindResult(success);
            }
        });
    }
}
