// Stand-in for the TV-cast SDK class com.hpplay.sdk.source.api.LelinkPlayerInfo: what to cast, and its media type.
package com.hpplay.sdk.source.api;

import android.net.Uri;

/**
 * The media to cast: a local file path or a local content URI, and the type
 * ({@link #TYPE_AUDIO}, {@link #TYPE_VIDEO} or {@link #TYPE_IMAGE}).
 */
public class LelinkPlayerInfo {

    public static final int TYPE_AUDIO = 101;
    public static final int TYPE_VIDEO = 102;
    public static final int TYPE_IMAGE = 103;

    private int type;
    private String localPath;
    private Uri localUri;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
