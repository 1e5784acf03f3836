/*
 * Ring view that draws progress as a white stroked arc starting at the top. setProgress animates
 * from the current value to the target instead of jumping. CircularProgressViewAnimatorListener
 * carries each animated value back.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows the binding progress (0-100), animating to each new value.
 */
public class CircularProgressView extends View {
    /**
     * Percent from 0 to 100, where 100 draws the full circle. This field is what onDraw reads.
     */
    int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 8 dp in pixels. For example, at density 2.0 the stroke is 16 px.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setProgress(int target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current field value. After a cancel, a new animation resumes from
        // wherever the old one stopped.
        animator = ValueAnimator.ofInt(progress, target);
        animator.setDuration(500);
        animator.addUpdateListener(new CircularProgressViewAnimatorListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // Insets the oval by half the stroke so the ring stays inside the view. For example, a 200
        // px view with a 16 px stroke uses 8 to 192.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // -90 degrees is twelve o'clock. The sweep is 360 * progress / 100 in float, so 25 gives a
        // clockwise quarter turn.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
