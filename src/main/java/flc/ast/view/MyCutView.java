package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Crop frame laid over the video. The bounds are insets from this view's edges: the frame stays in
 * the area from (leftBound, topBound) to (width - rightBound, height - bottomBound), which is
 * where the video shows. The frame is moved by dragging inside it and resized by dragging a
 * corner; with a ratio set (setRatioIndex) it keeps that width:height.
 */
public class MyCutView extends View {

    public float leftBound;
    public float topBound;
    public float rightBound;
    public float bottomBound;

    /**
     * width / height of the frame; 0 means free.
     */
    private float ratio = 0;
    private final RectF frame = new RectF();
    private final RectF area = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final float touchSize = SizeUtils.dp2px(24);
    private final float minSize = SizeUtils.dp2px(40);

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT_TOP = 2;
    private static final int TOUCH_RIGHT_TOP = 3;
    private static final int TOUCH_LEFT_BOTTOM = 4;
    private static final int TOUCH_RIGHT_BOTTOM = 5;
    private int touchMode = TOUCH_NONE;
    private float lastX;
    private float lastY;

    public MyCutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(SizeUtils.dp2px(1.5f));
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(SizeUtils.dp2px(4));
        shadePaint.setColor(0x80000000);
    }

    /**
     * 0 free, 1 1:1, 2 4:3, 3 9:16, 4 16:9. The frame is reset to the largest one of that ratio,
     * centred in the area.
     */
    public void setRatioIndex(int ratioIndex) {
        switch (ratioIndex) {
            case 1:
                ratio = 1f;
                break;
            case 2:
                ratio = 4f / 3f;
                break;
            case 3:
                ratio = 9f / 16f;
                break;
            case 4:
                ratio = 16f / 9f;
                break;
            default:
                ratio = 0;
                break;
        }
        resetFrame();
        invalidate();
    }

    /**
     * Takes the current bounds. A changed area resets the frame; the same area keeps it.
     */
    public void updateFrame() {
        float right = getWidth() - rightBound;
        float bottom = getHeight() - bottomBound;
        if (area.left == leftBound && area.top == topBound && area.right == right && area.bottom == bottom
                && !frame.isEmpty()) {
            return;
        }
        area.set(leftBound, topBound, right, bottom);
        resetFrame();
    }

    /**
     * The frame as {left, top, right, bottom}, in px from the area's top-left corner.
     */
    public float[] getCutArr() {
        return new float[]{frame.left - area.left, frame.top - area.top, frame.right - area.left, frame.bottom - area.top};
    }

    /**
     * Width in px of the area the frame is kept in.
     */
    public int getRectWidth() {
        return (int) area.width();
    }

    /**
     * Height in px of the area the frame is kept in.
     */
    public int getRectHeight() {
        return (int) area.height();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFrame();
    }

    private void resetFrame() {
        if (area.width() <= 0 || area.height() <= 0) {
            frame.setEmpty();
            return;
        }
        float w = area.width();
        float h = area.height();
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float left = area.centerX() - w / 2;
        float top = area.centerY() - h / 2;
        frame.set(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        // Shade the video outside the frame.
        canvas.drawRect(area.left, area.top, area.right, frame.top, shadePaint);
        canvas.drawRect(area.left, frame.bottom, area.right, area.bottom, shadePaint);
        canvas.drawRect(area.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, area.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
        // Corner marks show where the frame can be resized.
        float len = Math.min(touchSize, Math.min(frame.width(), frame.height()) / 2);
        canvas.drawLine(frame.left, frame.top, frame.left + len, frame.top, cornerPaint);
        canvas.drawLine(frame.left, frame.top, frame.left, frame.top + len, cornerPaint);
        canvas.drawLine(frame.right, frame.top, frame.right - len, frame.top, cornerPaint);
        canvas.drawLine(frame.right, frame.top, frame.right, frame.top + len, cornerPaint);
        canvas.drawLine(frame.left, frame.bottom, frame.left + len, frame.bottom, cornerPaint);
        canvas.drawLine(frame.left, frame.bottom, frame.left, frame.bottom - len, cornerPaint);
        canvas.drawLine(frame.right, frame.bottom, frame.right - len, frame.bottom, cornerPaint);
        canvas.drawLine(frame.right, frame.bottom, frame.right, frame.bottom - len, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = getTouchMode(x, y);
                if (touchMode == TOUCH_NONE) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_MOVE) {
                    moveFrame(x - lastX, y - lastY);
                } else if (touchMode != TOUCH_NONE) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = TOUCH_NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int getTouchMode(float x, float y) {
        if (frame.isEmpty()) {
            return TOUCH_NONE;
        }
        boolean nearLeft = Math.abs(x - frame.left) <= touchSize;
        boolean nearRight = Math.abs(x - frame.right) <= touchSize;
        boolean nearTop = Math.abs(y - frame.top) <= touchSize;
        boolean nearBottom = Math.abs(y - frame.bottom) <= touchSize;
        if (nearLeft && nearTop) return TOUCH_LEFT_TOP;
        if (nearRight && nearTop) return TOUCH_RIGHT_TOP;
        if (nearLeft && nearBottom) return TOUCH_LEFT_BOTTOM;
        if (nearRight && nearBottom) return TOUCH_RIGHT_BOTTOM;
        if (frame.contains(x, y)) return TOUCH_MOVE;
        return TOUCH_NONE;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(area.left - frame.left, Math.min(dx, area.right - frame.right));
        dy = Math.max(area.top - frame.top, Math.min(dy, area.bottom - frame.bottom));
        frame.offset(dx, dy);
    }

    /**
     * The corner opposite the touched one stays put; the touched corner follows the finger within
     * the area.
     */
    private void resizeFrame(float x, float y) {
        boolean left = touchMode == TOUCH_LEFT_TOP || touchMode == TOUCH_LEFT_BOTTOM;
        boolean top = touchMode == TOUCH_LEFT_TOP || touchMode == TOUCH_RIGHT_TOP;
        float anchorX = left ? frame.right : frame.left;
        float anchorY = top ? frame.bottom : frame.top;
        float maxW = left ? anchorX - area.left : area.right - anchorX;
        float maxH = top ? anchorY - area.top : area.bottom - anchorY;
        float w = Math.abs(anchorX - x);
        float h = Math.abs(anchorY - y);
        // A finger that crossed the anchor gives the smallest frame, not a flipped one.
        if (left ? x > anchorX : x < anchorX) w = 0;
        if (top ? y > anchorY : y < anchorY) h = 0;
        if (ratio > 0) {
            // The frame follows whichever direction the finger went further.
            w = Math.max(w, h * ratio);
            w = Math.max(w, Math.max(minSize, minSize * ratio));
            w = Math.min(w, Math.min(maxW, maxH * ratio));
            h = w / ratio;
        } else {
            w = Math.min(Math.max(w, minSize), maxW);
            h = Math.min(Math.max(h, minSize), maxH);
        }
        if (left) {
            frame.left = anchorX - w;
        } else {
            frame.right = anchorX + w;
        }
        if (top) {
            frame.top = anchorY - h;
        } else {
            frame.bottom = anchorY + h;
        }
    }
}
