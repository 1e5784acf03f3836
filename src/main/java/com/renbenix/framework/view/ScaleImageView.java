/*
 * Image view that fits its drawable into the view after the first layout. After that it lets the
 * user pinch-zoom between that fit scale and four times it, and drag the zoomed image, all by
 * editing one Matrix applied through ScaleType.MATRIX. onTouch feeds events to a GestureDetector
 * built with DoubleTapZoomListener and to a ScaleGestureDetector. onScale and ZoomAnimator rescale
 * around a focus point, then recentre or clamp with translateToBounds, while drags are clamped
 * with translateWithinEdges. While the image is larger than the view inside a ViewPager, the pager
 * is told not to intercept touches, so dragging pans the image.
 */
package com.renbenix.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

/**
 * 【图片查看控件】
 */
public class ScaleImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener, ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {
    /**
     * Fit scale from the first layout; pinch zoom-out stops here, and maxScale and midScale are 4×
     * and 2× it.
     */
    float minScale;
    private float maxScale;
    float midScale;
    /**
     * Cleared by ZoomAnimator once it reaches its target scale.
     */
    boolean isAnimating;
    /**
     * Makes onGlobalLayout set up the matrix only once, on the first layout that has a drawable.
     */
    private boolean initialized;
    private Matrix drawMatrix = new Matrix();
    private int touchSlop;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Pointer count of the previous touch event; a change resets the drag focus so adding or
     * lifting a finger does not make the image jump.
     */
    private int pointerCount;
    private float lastFocusX;
    private float lastFocusY;
    private boolean isDragging;
    /**
     * Set on each drag move and read by translateWithinEdges to clamp only along axes where the
     * image overflows the view.
     */
    private boolean allowHorizontal;
    private boolean allowVertical;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    /**
     * Maps the drawable's bounds through the matrix into view coordinates; with no drawable it
     * returns an empty rect.
     */
    private RectF getMatrixRectF() {
        Matrix matrix = drawMatrix;
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    /**
     * Only uniform scales and translations are applied, so the X scale entry is the image's scale.
     */
    public float getScale() {
        float[] values = new float[9];
        drawMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered here and removed on detach, so onGlobalLayout runs only while the view is
        // attached.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {

        }
    }

    @Override
    public void onGlobalLayout() {
        if (!initialized) {
            int width = getWidth();
            int height = getHeight();
            Drawable d = getDrawable();
            if (d == null) {
                return;
            }
            // Sides equal to the view match none of the strict checks below, e.g. a drawable
            // exactly as wide as the view but taller keeps scale 1.
            int dHeight = d.getIntrinsicHeight();
            int dWidth = d.getIntrinsicWidth();

            float scale = 1.0f;

            if (dHeight > height && dWidth < width) {
                scale = height * 1.0f / dHeight;
            }

            // E.g. a 2160×1000 drawable in a 1080×1920 view is only too wide, so scale is
            // 1080/2160 = 0.5.
            if (dWidth > width && dHeight < height) {
                scale = width * 1.0f / dWidth;
            }

            if (dWidth > width && dHeight > height) {
                scale = Math.min(width * 1.0f / dWidth, height * 1.0f / dHeight);
            }

            // A smaller drawable is enlarged to fit, e.g. 540×960 in 1080×1920 gives min(2, 2) =
            // 2.
            if (dWidth < width && dHeight < height) {
                scale = Math.min(width * 1.0f / dWidth, height * 1.0f / dHeight);
            }
            minScale = scale;     // 初始化时的缩放比例，也是最小缩放比例
            maxScale = minScale * 4;    // 最大缩放比例
            midScale = minScale * 2;
            // The drawable is first centred at its own size and then scaled about the view centre,
            // so it stays centred after scaling.
            int left = getWidth() / 2 - dWidth / 2;
            int top = getHeight() / 2 - dHeight / 2;
            drawMatrix.postTranslate(left, top);
            drawMatrix.postScale(minScale, minScale, (float) (width / 2d), (float) (height / 2d));
            setImageMatrix(drawMatrix);
            initialized = true;
        }

    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float currentScale = getScale();
        float scaleFactor = detector.getScaleFactor();
        if (getDrawable() == null) {
            return true;
        }
        // Only scales when the zoom can still move in the pinch's direction.
        if ((currentScale < maxScale && scaleFactor > 1.0f)
                || (currentScale > minScale && scaleFactor < 1.0f)) {
            // Clamps so a zoom-out lands exactly on minScale, e.g. current 1.0, min 0.8 and factor
            // 0.7 give factor 0.8.
            if (currentScale * scaleFactor < minScale) {
                scaleFactor = minScale / currentScale;
            }
            boolean aboveMax = currentScale * scaleFactor > maxScale;
            if (aboveMax) {

            }

            drawMatrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());
            // Scaling about the finger focus can open gaps or shift a small image off-centre; this
            // corrects it before the matrix is applied.
            translateToBounds();
            setImageMatrix(drawMatrix);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on sending onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 拖放图片
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        scaleDetector.onTouchEvent(event);
        int pointerCount = event.getPointerCount();
        float x = 0, y = 0;
        // Drag position is the centroid of all pointers, so two-finger pans move by their
        // midpoint.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        if (this.pointerCount != pointerCount) {
            isDragging = false;
            lastFocusX = x;
            lastFocusY = y;
        }
        this.pointerCount = pointerCount;
        RectF rectF = getMatrixRectF();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The 0.01 margin keeps float rounding from counting a fitted image as larger than
                // the view.
                if (rectF.width() > (getWidth() + 0.01)
                        || rectF.height() > (getHeight() + 0.01)) {
                    if (getParent() instanceof ViewPager) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            // Pointer-down and pointer-up actions carry a pointer index in getAction() and match
            // no case here.
            case MotionEvent.ACTION_MOVE:

                if (rectF.width() > (getWidth() + 0.01)
                        || rectF.height() > (getHeight() + 0.01)) {
                    if (getParent() instanceof ViewPager) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                float dx = x - lastFocusX;
                float dy = y - lastFocusY;
                if (!isDragging) {
                    // A drag starts only once the focus has moved more than the system touch slop
                    // since the last reset.
                    isDragging = exceedsTouchSlop(dx, dy);
                }
                if (isDragging) {
                    if (getDrawable() != null) {
                        allowHorizontal = allowVertical = true;
                        // An image narrower or shorter than the view is not moved along that axis.
                        if (rectF.width() < getWidth()) {
                            allowHorizontal = false;
                            dx = 0;
                        }
                        if (rectF.height() < getHeight()) {
                            allowVertical = false;
                            dy = 0;
                        }
                        drawMatrix.postTranslate(dx, dy);
                        translateWithinEdges();
                        setImageMatrix(drawMatrix);
                    }
                }
                // Updated on every move so dx and dy are per-event deltas.
                lastFocusX = x;
                lastFocusY = y;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to 0 makes the next down event count as a change of pointer count.
                this.pointerCount = 0;
                break;
        }
        // Every touch is consumed by this view.
        return true;
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * For each axis: if the image covers the view, gaps at either edge are closed; if it is
     * smaller, it is centred. E.g. view width 1080 and rect 100–900 give deltaX = 540 − 900 + 400
     * = 40, so the rect ends up at 140–940.
     */
    private void translateToBounds() {
        RectF rectF = getMatrixRectF();
        int width = getWidth();
        int height = getHeight();
        float deltaX;
        float deltaY;
        // 如果宽或高大于屏幕，则控制范围
        if (rectF.width() >= width) {
            deltaX = 0;
            if (rectF.left > 0) {
                deltaX = -rectF.left;
            }
            if (rectF.right < width) {
                deltaX = width - rectF.right;
            }
        } else {
            deltaX = 0;
        }
        if (rectF.height() >= height) {
            deltaY = 0;
            if (rectF.top > 0) {
                deltaY = -rectF.top;
            }
            if (rectF.bottom < height) {
                deltaY = height - rectF.bottom;
            }
        } else {
            deltaY = 0;
        }
        if (rectF.width() < width) {
            deltaX = width / 2f - rectF.right + rectF.width() / 2f;
        }
        if (rectF.height() < height) {
            deltaY = height / 2f - rectF.bottom + rectF.height() / 2f;
        }
        drawMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Closes gaps at the view edges only on axes allowed by the current drag, leaving smaller
     * images where translateToBounds placed them.
     */
    private void translateWithinEdges() {
        RectF rectF = getMatrixRectF();
        int width = getWidth();
        int height = getHeight();
        float deltaX = 0;
        float deltaY = 0;
        // 上边出现空白
        if (rectF.top > 0 && allowVertical) {
            deltaY = -rectF.top;
        }
        // 下边出现空白
        if (rectF.bottom < height && allowVertical) {
            deltaY = height - rectF.bottom;
        }
        // 左边出现空白
        if (rectF.left > 0 && allowHorizontal) {
            deltaX = -rectF.left;
        }
        // 右边出现空白
        if (rectF.right < width && allowHorizontal) {
            deltaX = width - rectF.right;
        }
        drawMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Animates the zoom toward targetScale by multiplying the scale by 1.07 or 0.93 every 16 ms.
     * Once it reaches or passes the target, it applies the exact remaining ratio. E.g. 1.0 to 2.0
     * takes 11 steps to 2.105, then a factor of about 0.95.
     */
    class ZoomAnimator implements Runnable {
        private final float zoomInFactor = 1.07f;
        private final float zoomOutFactor = 0.93f;

        private float targetScale;
        private float focusX;
        private float focusY;
        private float stepFactor;

        public ZoomAnimator(float targetZoom, float focalX, float focalY) {
            targetScale = targetZoom;
            focusX = focalX;
            focusY = focalY;
            if (getScale() < targetScale) {
                stepFactor = zoomInFactor;
            }
            if (getScale() > targetScale) {
                stepFactor = zoomOutFactor;
            }
        }

        @Override
        public void run() {
            drawMatrix.postScale(stepFactor, stepFactor, focusX, focusY);
            translateToBounds();
            setImageMatrix(drawMatrix);
            float currentScale = getScale();
            if (stepFactor > 1f && currentScale < targetScale
                    || stepFactor < 1f && currentScale > targetScale) {
                postDelayed(this, 16);
            } else {
                float factor = targetScale / currentScale;
                drawMatrix.postScale(factor, factor, focusX, focusY);
                translateToBounds();
                setImageMatrix(drawMatrix);
                isAnimating = false;
            }
        }
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // MATRIX scale type is what makes setImageMatrix control the drawing.
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
        // Device-scaled distance a finger must move before exceedsTouchSlop starts a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new DoubleTapZoomListener(this));
    }

    private boolean exceedsTouchSlop(float dx, float dy) {
        // Straight-line distance, e.g. dx 6 and dy 8 give 10, which is compared with touchSlop.
        return Math.sqrt(dx * dx + dy * dy) > touchSlop;
    }
}
