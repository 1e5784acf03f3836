/*
 * Draws one dashed line along the view's longer side: across the top edge when the view is wider
 * than tall, otherwise down the left edge. The paint starts with a 1 dp stroke, a color resource
 * and a dash of 4 px on and 4 px off. setLineStyle replaces the color, width and dash and then
 * redraws, while onSizeChanged records the size that onDraw uses for the line length.
 */
package com.yx.framework.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.xp.lib_yx.R;

/**
 * @Description: 虚线
 */
public class ImaginaryLineView extends View {
    private Paint paint;
    private Path path;//路径
    private int width, height;
    private Context context;

    private PathEffect dashEffect;
    public ImaginaryLineView(Context context) {
        this(context, null);
    }

    public ImaginaryLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ImaginaryLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    /**
     * 创建虚线对象
     * @param lineColor 颜色
     * @param lineWidth 线宽
     * @param pattern   画笔的长度和空隙 如{4, 8};
     */
    public void setLineStyle(int lineColor,float lineWidth,float[] pattern){
        // Zero or null arguments fall back to defaults: a fixed opaque color, 1 dp, and a dash of
        // 4 px on and 2 px off. Pattern lengths are in pixels and are not scaled by density.
        lineColor = lineColor == 0 ? 0xFF124448 : lineColor;
        lineWidth = lineWidth == 0 ? 1 : lineWidth;
        pattern = pattern == null ? new float[]{4, 2} : pattern;
        dashEffect = new DashPathEffect(pattern, 0);
        paint.setStrokeWidth(dpToPx(context,lineWidth));
        paint.setColor(lineColor);
        invalidate();
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 1 dp becomes 1.5 + 0.5 = 2 px, and at density
     * 2.75 it becomes 3 px.
     */
    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);//空心
        paint.setColor(getResources().getColor(R.color.imaginary_line));
        paint.setStrokeWidth(dpToPx(context,1));

        path = new Path();
        dashEffect = new DashPathEffect(new float[]{4, 4}, 0);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.moveTo(0, 0);
        // A square view gets a vertical line, because the width must be strictly greater than the
        // height.
        if (width > height) {
            path.lineTo(width, 0);
        } else {
            path.lineTo(0, height);
        }
        // The effect is set on each draw, so a dashEffect replaced by setLineStyle is used from
        // the next frame on.
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    /**
     * Takes a color resource id, not a color value; it does not call invalidate, so the new color
     * appears on the next redraw.
     */
    public void setLineColor(int color){
        paint.setColor(getResources().getColor(color));
    }
}
