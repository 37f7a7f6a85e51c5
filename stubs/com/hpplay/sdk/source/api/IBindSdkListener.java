// Stand-in for the TV-cast SDK interface com.hpplay.sdk.source.api.IBindSdkListener: the answer to bindSdk.
package com.hpplay.sdk.source.api;

/**
 * Told once whether binding the SDK succeeded. May be called on any thread.
 */
public interface IBindSdkListener {

    void onBindCallback(boolean success);
}
