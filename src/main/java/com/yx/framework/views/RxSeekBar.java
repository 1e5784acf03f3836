/*
 * Keeps one value clamped to 0 to 2000, and every change goes through changeValue, which redraws
 * and notifies the listener. Drawing maps the value onto a track inset by a quarter of the height
 * on each side; touches map back through the inverse formula. SeekBarAnimState drives the thumb's
 * pressed look, which onDraw reads.
 */
package com.yx.framework.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * One-thumb seek bar over 0 to 2000 with a description drawn above the thumb. A drag reports
 * fromUser true, setValue reports false.
 */
public class RxSeekBar extends View {
    private static final float MAX = 2000f;
    private static final int LINE_COLOR = 0xffdddddd;
    private static final int THUMB_COLOR = 0xff1e88e5;
    private static final int PRESSED_COLOR = 0xff0d47a1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SeekBarAnimState thumb = new SeekBarAnimState(this);
    private float value;
    private String description;
    private OnValueChangeListener listener;

    public RxSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 56 dp minimum height; all drawing sizes scale with the actual height.
        setMinimumHeight((int) (56 * density));
        paint.setTextSize(14 * density);
    }

    public interface OnValueChangeListener {
        /**
         * secondValue always equals value, since there is only one thumb.
         */
        void onValueChanged(RxSeekBar seekBar, float value, float secondValue, boolean fromUser);
    }

    public void setOnRangeChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setValue(float value) {
        changeValue(value, false);
    }

    public void setProgressDescription(String description) {
        this.description = description;
        invalidate();
    }

    private void changeValue(float newValue, boolean fromUser) {
        // Clamping means a drag past either end gives 0 or 2000.
        value = Math.max(0, Math.min(MAX, newValue));
        invalidate();
        if (listener != null) {
            // Fires on every call, including a touch that leaves the value the same.
            listener.onValueChanged(this, value, value, fromUser);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a 1000x200 view, pad is 50 and the track runs from x 50 to 950 at y 140; value 1000
        // puts the thumb at 50 + 900 * 0.5 = 500.
        float pad = getHeight() / 4f;
        float y = getHeight() * 0.7f;
        float x = pad + (getWidth() - 2 * pad) * value / MAX;
        paint.setStrokeWidth(pad / 4);
        paint.setColor(LINE_COLOR);
        canvas.drawLine(pad, y, getWidth() - pad, y, paint);
        // Thumb color and radius follow the press animation: the radius is 0.6 pad at rest and 0.8
        // pad when fully pressed.
        paint.setColor(new LinearArgbEvaluator(thumb).evaluate(thumb.animatedValue, THUMB_COLOR, PRESSED_COLOR));
        canvas.drawLine(pad, y, x, y, paint);
        canvas.drawCircle(x, y, pad * (0.6f + 0.2f * thumb.animatedValue), paint);
        if (description != null) {
            // The description is centered on the thumb, one pad above the track.
            canvas.drawText(description, x - paint.measureText(description) / 2, y - pad, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar does not consume touches.
            return false;
        }
        float pad = getHeight() / 4f;
        // Inverse of the draw mapping: touch x 500 in the same 1000 px view gives (500 - 50) *
        // 2000 / 900 = 1000. Every event, moves included, sets a new value.
        changeValue((event.getX() - pad) * MAX / (getWidth() - 2 * pad), true);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            thumb.animateTo(1f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            thumb.animateTo(0f);
        }
        return true;
    }

    /**
     * The thumb's press animation: animatedValue runs from 0 (at rest) to 1 (pressed).
     */
    static class SeekBarAnimState {
        final RxSeekBar rxSeekBar;
        float animatedValue;

        SeekBarAnimState(RxSeekBar rxSeekBar) {
            this.rxSeekBar = rxSeekBar;
        }

        void animateTo(float end) {
            // Starts from the current animatedValue, so a release during the press animation
            // reverses from wherever the animation is.
            ValueAnimator anim = ValueAnimator.ofFloat(animatedValue, end);
            anim.addUpdateListener(new SeekBarAnimatorListener(this));
            // The end listener is added only to the release animation.
            if (end == 0) {
                anim.addListener(new AnimationEndResetListener(this));
            }
            anim.start();
        }
    }
}
