/*
 * Draws a square score gauge with a grey full ring and a progress arc from 12 o'clock. The arc
 * sweeps percent of a turn and is shaded by a horizontal green-yellow-red gradient. White tick
 * marks sit over the ring, the score text goes above center, and a fixed hint line goes below.
 * onMeasure forces a square, which onDraw relies on by taking the center from the width alone.
 * setPercent clamps the value and invalidates, so every change redraws everything from the current
 * fields.
 */
package com.yx.framework.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.xp.lib_yx.R;

import app.util.DeviceUtils;

public class GradientProgressBar extends View {
    private Paint trackPaint, progressPaint, tickPaint, textPaint;

    /**
     * Also serves as the tick length, since each tick runs from radius minus this value out to
     * radius.
     */
    private float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
            getResources().getDisplayMetrics());// 画笔宽度

    /**
     * Both arcs are inset by twice this value on each side, and the tick marks by one and a half
     * times it.
     */
    private float ringPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
            getResources().getDisplayMetrics());// 外环周距
    private float percentTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            40, getResources().getDisplayMetrics());// 字体大小


    private int percent = 0;

    public GradientProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public GradientProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public GradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {

        //圆环画笔
        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(strokeWidth);

        //进度画笔
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.LTGRAY);
        progressPaint.setStrokeWidth(strokeWidth);

        //刻度画笔
        tickPaint = new Paint();
        tickPaint.setColor(Color.WHITE);// 刻度颜色
        tickPaint.setStrokeWidth(5.0f);// 刻度刷的宽度
        tickPaint.setAntiAlias(true);

        //文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(percentTextSize);
        textPaint.setColor(getResources().getColor(R.color.white));
    }


    private int[] gradientColors = new int[]{
            Color.parseColor("#14b2a9"),
            Color.parseColor("#7ed8dd"),
            Color.BLUE,
            Color.parseColor("#a1d6fa")
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景圆环
        RectF rectF = new RectF(ringPadding * 2, ringPadding * 2, getMeasuredWidth() - ringPadding * 2, getMeasuredHeight() - ringPadding * 2);
        canvas.drawArc(rectF, -90, 360, false, trackPaint);

        // 绘制进度圆环
        LinearGradient gradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                new int[]{Color.GREEN, Color.YELLOW, Color.RED}, null, Shader.TileMode.CLAMP);
        progressPaint.setShader(gradient);
        RectF rectF2 = new RectF(ringPadding * 2, ringPadding * 2, getMeasuredWidth() - ringPadding * 2, getMeasuredHeight() - ringPadding * 2);
        // The sweep is percent of 360, so 25 gives 90, a quarter arc clockwise from the top to 3
        // o'clock.
        canvas.drawArc(rectF2, -90, (float) (percent / 100.0) * 360, false, progressPaint);

        // 绘制刻度线
        float radius = (getMeasuredWidth() - ringPadding * 3) / 2;
        // Used for both x and y, which holds only because onMeasure makes the view square.
        int center = getMeasuredWidth() / 2;

        // Steps 3.6 degrees, a hundredth of a turn, accumulating the angle in float.
        for (float degrees = 0.0f; degrees < 360.0f; ) {

            double radians = Math.PI * degrees / 180;

            // sin gives x and cos gives y, so 0 degrees is straight below the center; where the
            // ticks start doesn't matter because they cover the whole circle.
            double fromLineX1 = ((radius - strokeWidth) * Math.sin(radians)) + (center);
            double fromLineY1 = ((radius - strokeWidth) * Math.cos(radians)) + (center);
            double toLineX1 = (center) + Math.sin(radians) * radius + 1;
            double toLineY1 = (center) + radius * Math.cos(radians) + 1;
            canvas.drawLine((float) fromLineX1, (float) fromLineY1,
                    (float) toLineX1, (float) toLineY1, tickPaint);
            degrees = (float) (degrees + 3.6);

        }
        float textWidth = textPaint.measureText(percent + "分");
        int textHeight = (int) (Math.ceil(textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent) + 2);
        // The score baseline sits 24 dp above, and the hint baseline 8 dp below, the point center
        // + textHeight/4.
        canvas.drawText(percent + "分", center - textWidth / 2, center + textHeight / 4 - DeviceUtils.dpToPx(24.0F), textPaint);
        // 绘制提示文字
        Paint mDrawTextPaint = new Paint();
        mDrawTextPaint.setAntiAlias(true);
        mDrawTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        mDrawTextPaint.setColor(getResources().getColor(R.color.white));
        canvas.drawText("距离上次诊断已过15天", center - mDrawTextPaint.measureText("距离上次诊断已过15天") / 2, center + textHeight / 4 + DeviceUtils.dpToPx(8.0F), mDrawTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses both sizes whatever the spec mode and keeps the smaller one, e.g. 300 by 400
        // becomes 300 by 300.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(widthSize, heightSize);
        setMeasuredDimension(size, size);
    }

    public void setPercent(int percent) {
        // Clamps out-of-range input, e.g. -5 draws as 0 and 150 draws as 100.
        if (percent < 0) {
            percent = 0;
        } else if (percent > 100) {
            percent = 100;
        }
        this.percent = percent;
        invalidate();
    }
}
