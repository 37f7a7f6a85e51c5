// Stand-in for the timeline widget library class com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView: a track with two draggable clip handles.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banshengyanyu.bottomtrackviewlib.ClipVideoListener;
import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.SizeUtils;

import stark.common.basic.utils.TimeUtil;

/**
 * A bar for the whole video with a left and a right handle around the kept range, and the range as
 * "mm:ss - mm:ss" in the middle. In OPERATION mode the handles can be dragged, and each move is
 * reported to the ClipVideoListener (clipLeftSliderChange / clipRightSliderChange).
 */
public class ScrollClipVideoTrackView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHandleWidth = SizeUtils.dp2px(12);
    private final int mTouchSlop = SizeUtils.dp2px(24);

    private TrackModel.ClipVideoMode mClipVideoMode = TrackModel.ClipVideoMode.OPERATION;
    private ClipVideoListener mListener;
    private long mDurationMs;
    private long mLeftMs;
    private long mRightMs;
    /**
     * -1 none, 0 the left handle, 1 the right handle.
     */
    private int mDragging = -1;

    public ScrollClipVideoTrackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(SizeUtils.sp2px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        mClipVideoMode = clipVideoMode;
    }

    /**
     * The callers only set CLIP, which is what this track does, so nothing is kept.
     */
    public void setMode(TrackModel.ClipMode mode) {
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        mListener = listener;
    }

    /**
     * Shows a video of durationMs with the handles at start and end (ms). The handles are not
     * reported until one is moved.
     *
     * @param b kept for the callers' argument list; this stand-in has no use for it
     * @param c kept for the callers' argument list; this stand-in has no use for it
     */
    public void loadVideo(String videoPath, long durationMs, boolean b, int start, long end, int c) {
        mDurationMs = durationMs;
        mLeftMs = start;
        mRightMs = end;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(SizeUtils.dp2px(56), heightMeasureSpec));
    }

    private int trackWidth() {
        return Math.max(1, getWidth() - 2 * mHandleWidth);
    }

    private float msToX(long ms) {
        return mDurationMs <= 0 ? mHandleWidth : mHandleWidth + (float) ms * trackWidth() / mDurationMs;
    }

    private long xToMs(float x) {
        long ms = (long) ((x - mHandleWidth) * mDurationMs / trackWidth());
        return Math.max(0, Math.min(mDurationMs, ms));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        float left = msToX(mLeftMs);
        float right = msToX(mRightMs);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawRect(mHandleWidth, 0, getWidth() - mHandleWidth, height, mPaint);
        mPaint.setColor(0x80FFC107);
        canvas.drawRect(left, 0, right, height, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(left - mHandleWidth, 0, left, height, mPaint);
        canvas.drawRect(right, 0, right + mHandleWidth, height, mPaint);
        canvas.drawText(TimeUtil.getMmss(mLeftMs) + " - " + TimeUtil.getMmss(mRightMs), getWidth() / 2f,
                (height - mPaint.ascent() - mPaint.descent()) / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClipVideoMode != TrackModel.ClipVideoMode.OPERATION || mDurationMs <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - (msToX(mLeftMs) - mHandleWidth / 2f));
                float toRight = Math.abs(x - (msToX(mRightMs) + mHandleWidth / 2f));
                if (Math.min(toLeft, toRight) > mTouchSlop) {
                    return false;
                }
                mDragging = toLeft <= toRight ? 0 : 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    mLeftMs = Math.min(xToMs(x), mRightMs);
                } else if (mDragging == 1) {
                    mRightMs = Math.max(xToMs(x), mLeftMs);
                } else {
                    return false;
                }
                invalidate();
                report();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = -1;
                return true;
            default:
                return mDragging != -1;
        }
    }

    private void report() {
        if (mListener == null) {
            return;
        }
        long width = trackWidth();
        long leftX = (long) msToX(mLeftMs);
        long rightX = (long) msToX(mRightMs);
        if (mDragging == 0) {
            mListener.clipLeftSliderChange(width, mLeftMs, mRightMs, leftX, rightX);
        } else {
            mListener.clipRightSliderChange(width, mLeftMs, mRightMs, leftX, rightX);
        }
    }
}
