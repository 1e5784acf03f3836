/*
 * Draws a row of count circles in the unselected color, then one circle in the selected color on
 * top of them, shifted by an offset that follows pager scrolling. Colors, radius and stroke width
 * come from the MyPagerIndicator attributes, with defaults used when an attribute is absent.
 */
package com.yx.framework.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.xp.lib_yx.R;

public class PagerIndicator extends View
{
	private float radius = 20;
	private Paint unselectedPaint,selectedPaint ;
	private float centerY = 0;
	private float startX = 0;

	private int selectedColor ;
	private int unselectedColor ;

	private float strokeWidth  ;

	private int count = 4;
	private int offset;

	public PagerIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.MyPagerIndicator);

		selectedColor = ta.getColor(R.styleable.MyPagerIndicator_selectedColor,0xffffff00);
		unselectedColor = ta.getColor(R.styleable.MyPagerIndicator_unselectedColor,0xffff0000);

		radius = ta.getDimension(R.styleable.MyPagerIndicator_radius, 10);

		strokeWidth = ta.getDimension(R.styleable.MyPagerIndicator_strokeWidth, 2);
		ta.recycle();

		unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		unselectedPaint.setColor(unselectedColor);

		selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		selectedPaint.setColor(selectedColor);
	}

	public void setScrollPosition(int position,float positionOffset)
	{
		// Circle centres are 3 * radius apart, so position 1 with offset 0.5 and radius 10 gives
		// 1.5 * 30 = 45 pixels.
		offset = (int) ((position + positionOffset) * 3 * radius) ;
		this.invalidate();
	}

	public int getCount(){
		return this.count;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// With count 4 and radius 10 this is 120, and the circles are drawn at startX plus 0, 30,
		// 60 and 90.
		float width = 2 * radius * (count * 2 - 2);

		startX = (getWidth() - width) / 2;
		centerY = radius;

		for(int i = 0;i < getCount();i++){
			canvas.drawCircle(startX + i * 3 * radius,centerY,radius,unselectedPaint);
		}

		canvas.drawCircle(startX + offset, centerY, radius,selectedPaint);
	}

	public void setCount(int count)
	{
		this.count = count;
	}

}
