/*
 * Draws a circular progress ring and recomputes its geometry from the measured width on every
 * onDraw. Two thin dark circles edge a blurred white band. A sweep-gradient arc starting at the
 * top covers progress/max of the circle. setProgress and reset store their values and invalidate;
 * reset also raises a one-shot flag that paints the canvas white before the next ring.
 */
package com.yx.framework.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import app.util.DeviceUtils;

/************
 * 使用SweepGradient，利用渐变让画圆更能体现 实时更新的动画效果
 */
public class SweepGradientCircleProgressBar extends View {

	// Arc start and end colors
	private int[] arcColors = { Color.RED, Color.BLUE };

	// Mask blur radius, The bigger the softer
	private float embossRadius = 3.5f;

	/**
	 * Raised by reset and cleared by the next onDraw, so the white fill happens only once per
	 * reset.
	 */
	private boolean clearRequested = false;

	// The normal direction
	private float[] embossDirection = { 1, 1, 1 };

	private float embossAmbient = 0.4f;
	private float embossSpecular = 6;
	private RectF arcBounds;

	private int ringWidth = 30;

	// The progress
	private int progress = 0;

	// The progress max value
	private int max = 100;
	private Paint bgPaint;
	private Paint progressPaint;
	private Paint highlightPaint;
	private EmbossMaskFilter embossFilter;
	private BlurMaskFilter blurFilter;

	public SweepGradientCircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
		arcBounds = new RectF();
		embossFilter = new EmbossMaskFilter(embossDirection, embossAmbient,
				embossSpecular, embossRadius);
		blurFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID);
	}

	private void drawRing(Canvas canvas) {
		int width = getMeasuredWidth();
		// Only the width is used: with width 300 and ringWidth 30, the center is (150, 150) and
		// the band's center line has radius 120.
		int radius = (getMeasuredWidth() / 2) - ringWidth;
		int midColor = getMeasuredWidth() / 2;
		int midPoint = width / 2;

		// Draw background
		bgPaint.setColor(Color.parseColor("#59000000"));
		bgPaint.setStrokeWidth(DeviceUtils.dpToPx(6.0f));
		// These circles sit half a band plus half a pixel outside and inside that line: 135.5 and
		// 104.5 in the example, framing the 31-pixel-wide arcs.
		canvas.drawCircle(midColor, midPoint, radius + ringWidth / 2 + 0.5f, bgPaint);
		canvas.drawCircle(midColor, midPoint, radius - ringWidth / 2 - 0.5f, bgPaint);

		// Draw highlight
		highlightPaint.setColor(Color.WHITE);
		highlightPaint.setMaskFilter(blurFilter);
		highlightPaint.setStrokeCap(Paint.Cap.ROUND);
		highlightPaint.setStrokeWidth(ringWidth + 1);
		arcBounds.set(midColor - radius, midPoint - radius, midColor + radius, midPoint + radius);
		// A start angle of -90 degrees puts the arc's start at the top; this full sweep is the
		// white band under the progress arc.
		canvas.drawArc(arcBounds, -90, 360, false, highlightPaint);

		// 设置渐变颜色SweepGradient类,有四个参数
		// 第一个参数centerX:为渐变中心的x坐标
		// 第二个参数centerY:为渐变中心的y坐标
		// 第三个参数colors:要显示的颜色组
		// 第四个参数positions:设置每一个颜色的分度位置,如果设置了,那么则按照设置的分度进行渐变
		SweepGradient LinearGradient = new SweepGradient(midColor, midPoint,
				arcColors,
                null);

		// Draw progress
		progressPaint.setShader(LinearGradient);
		// SweepGradient with null positions spreads arcColors evenly around the circle from the
		// positive x-axis, so its colors do not begin where the arc does.
		progressPaint.setMaskFilter(blurFilter);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setStrokeWidth(ringWidth + 1);
		// The float cast avoids integer division. Progress 25 with max 100 gives 0.25 * 360 = 90
		// degrees; a max of 0 gives an infinite or NaN sweep.
		canvas.drawArc(arcBounds, -90, (float) progress / max * 360, false,
				progressPaint);
	}

	private void initPaints() {
		bgPaint = new Paint();
		bgPaint.setAntiAlias(true);
		bgPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		bgPaint.setStyle(Paint.Style.STROKE);
		bgPaint.setDither(true);
		bgPaint.setStrokeJoin(Paint.Join.ROUND);

		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setDither(true);
		progressPaint.setStrokeJoin(Paint.Join.ROUND);
		// Once drawRing sets the shader, the gradient replaces this color for the stroke.
		progressPaint.setColor(Color.rgb(0xd6, 0xf6, 0xfe));

		highlightPaint = new Paint();
		highlightPaint.setAntiAlias(true);
		highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		highlightPaint.setStyle(Paint.Style.STROKE);
		highlightPaint.setDither(true);
		highlightPaint.setStrokeJoin(Paint.Join.ROUND);
	}

	public int[] getArcColors() {
		return arcColors;
	}

	public int getMax() {
		return max;
	}

	public int getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (clearRequested) {
			canvas.drawColor(Color.WHITE);
			clearRequested = false;
		}
		drawRing(canvas);
	}

	public void setArcColors(int[] arcColors) {
		this.arcColors = arcColors;
	}

	/**
	 * Unlike setProgress, this setter and setArcColors do not invalidate, so a new value appears
	 * on the next redraw.
	 */
	public void setMax(int max) {
		this.max = max;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	public void reset() {
		this.clearRequested = true;
		this.progress = 0;
		invalidate();
	}

	
}
