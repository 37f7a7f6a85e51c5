// Stand-in for the timeline widget library class com.banshengyanyu.bottomtrackviewlib.TrackModel: the track's modes.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {

    /**
     * OPERATION: the clip handles can be dragged; PREVIEW: the track only shows the range.
     */
    public enum ClipVideoMode {
        OPERATION, PREVIEW
    }

    /**
     * CLIP: one range between a left and a right handle.
     */
    public enum ClipMode {
        CLIP
    }
}
