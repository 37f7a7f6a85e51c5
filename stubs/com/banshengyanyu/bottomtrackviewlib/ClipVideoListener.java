// Stand-in for the timeline widget library interface com.banshengyanyu.bottomtrackviewlib.ClipVideoListener: reports of the track's handles.
package com.banshengyanyu.bottomtrackviewlib;

/**
 * Every report carries the track width in px, the range in ms and the handles' x positions in px.
 * The stand-in track has the CLIP mode only, so it sends the two clip* reports.
 */
public interface ClipVideoListener {

    void clipLeftSliderChange(long clipperWidth, long leftValue, long rightValue, long scrollLeftValue, long scrollRightValue);

    void clipRightSliderChange(long clipperWidth, long leftValue, long rightValue, long scrollLeftValue, long scrollRightValue);

    void cropFirstLeftSliderChange(long clipperWidth, long rangeLeft, long rangeRight, long scrollLeftValue, long scrollRightValue);

    void cropFirstRightSliderChange(long clipperWidth, long rangeLeft, long rangeRight, long scrollLeftValue, long scrollRightValue);

    void cropSecondLeftSliderChange(long clipperWidth, long rangeLeft, long rangeRight, long scrollLeftValue, long scrollRightValue);

    void cropSecondRightSliderChange(long clipperWidth, long rangeLeft, long rangeRight, long scrollLeftValue, long scrollRightValue);

    void splitFirstSliderChange(long clipperWidth, long rangeLeft, long rangeRight, long scrollLeftValue, long scrollRightValue);

    void splitSecondSliderChange(long clipperWidth, long rangeLeft, long rangeRight, long scrollLeftValue, long scrollRightValue);
}
