/*
 * Pager control that places page views in a ScrollLayout inflated from its layout and shows one
 * dot per page below them. setPageViews adds the pages and dots and registers this view as the
 * ScrollLayout's page listener. Each page change then comes back through onPageSelected to
 * setCurrentPage, which moves the active dot and passes the newly shown child view to
 * pageListener. setActiveDrawable and setInactiveDrawable index the dots at currentPage, so they
 * expect setPageViews to have added at least one page first.
 */
package com.yx.framework.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xp.lib_yx.R;

import java.util.ArrayList;
import java.util.List;

public class PageControlView extends LinearLayout implements ScrollLayout.OnPageListener
{
	private LayoutInflater inflater;
	private ScrollLayout scrollLayout;
	private LinearLayout indicatorLayout;
	private ArrayList<ImageView> indicators;

	// 指示器的大小
	private int indicatorSize;

	// 当前页码
	private int currentPage;

	// 页面数量
	private int pageCount;

	// 激活时的指示器
	private Drawable activeDrawable;

	// 未激活时的指示器
	private Drawable inactiveDrawable;

	// 选中时的颜色
	private final static int activeColor = 0xfffe8300;

	// 未选中时的颜色
	private final static int inactiveColor = 0xffffffff;

	/**
	 * Receives the child view of each page selected through setCurrentPage; stored by
	 * setOnRefreshListener.
	 */
	public OnPageChangeListener pageListener;

	/**
	 * Called from both constructors: it inflates the layout into this view, finds the scroll area
	 * and the dot row, and builds two oval ShapeDrawables of indicatorSize by indicatorSize
	 * pixels, one for each color.
	 */
	private void initView()
	{
		indicatorSize = 10;
		pageCount = 0;
		currentPage = 0;
		inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.common_pagecontrol, this, true);
		scrollLayout = (ScrollLayout) view
				.findViewById(R.id.view_scrolllayout);
		indicatorLayout = (LinearLayout) view
				.findViewById(R.id.linearlayout_indicators);
		indicators = new ArrayList<ImageView>();

		activeDrawable = new ShapeDrawable();
		inactiveDrawable = new ShapeDrawable();
		activeDrawable.setBounds(0, 0, indicatorSize, indicatorSize);
		inactiveDrawable.setBounds(0, 0, indicatorSize, indicatorSize);
		Shape activeShape = new OvalShape();
		activeShape.resize(indicatorSize, indicatorSize);
		Shape shape2 = new OvalShape();
		shape2.resize(indicatorSize, indicatorSize);
		((ShapeDrawable) activeDrawable).getPaint().setColor(activeColor);
		((ShapeDrawable) inactiveDrawable).getPaint().setColor(inactiveColor);
		((ShapeDrawable) activeDrawable).setShape(activeShape);
		((ShapeDrawable) inactiveDrawable).setShape(shape2);

	}

	public PageControlView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public PageControlView(Context context)
	{
		super(context);
		initView();
	}

	public Drawable getActiveDrawable()
	{
		return activeDrawable;
	}

	public int getCurrentPage()
	{
		return currentPage;
	}

	public Drawable getInactiveDrawable()
	{
		return inactiveDrawable;
	}

	public int getIndicatorSize()
	{
		return indicatorSize;
	}

	public int getPageCount()
	{
		return pageCount;
	}

	public void setActiveDrawable(Drawable activeDrawable)
	{
		this.activeDrawable = activeDrawable;
		// Only the current dot is updated; the others keep the inactive drawable.
		indicators.get(currentPage).setBackgroundDrawable(activeDrawable);
	}

	/**
	 * 设置当前页码
	 * 
	 * @param index
	 *            页码
	 */
	public void setCurrentPage(int index)
	{
		// Indexes at or past pageCount are ignored. The old dot is reset before the new one is
		// set, so passing the current index leaves that dot active.
		if (index < pageCount)
		{
			indicators.get(currentPage).setBackgroundDrawable(inactiveDrawable);
			indicators.get(index).setBackgroundDrawable(activeDrawable);
			currentPage = index;
			View view = scrollLayout.getChildAt(currentPage);
			if (pageListener != null)
			{
				pageListener.onPageSelected(view);
			}
		}
	}

	public void setInactiveDrawable(Drawable inactiveDrawable)
	{
		this.inactiveDrawable = inactiveDrawable;
		// All dots are reset first, then the current one is made active again.
		for (int i = 0; i < pageCount; i++)
		{
			indicators.get(i).setBackgroundDrawable(inactiveDrawable);
		}
		indicators.get(currentPage).setBackgroundDrawable(activeDrawable);
	}

	public void setIndicatorSize(int indicatorSize)
	{
		this.indicatorSize = indicatorSize;
		// Existing dots get new size-by-size layout params; dots created later by setPageViews
		// read indicatorSize directly.
		for (int i = 0; i < pageCount; i++)
		{
			ImageView imgVew = indicators.get(i);
			LayoutParams params = new LayoutParams(indicatorSize, indicatorSize);
			imgVew.setLayoutParams(params);
		}
	}

	public interface OnPageChangeListener
	{
		public void onPageSelected(View view);
	}

	@Override
	public void onPageSelected(int position)
	{
		setCurrentPage(position);
	}

	public void setOnRefreshListener(OnPageChangeListener pageListener)
	{
		this.pageListener = pageListener;
	}

	public void setPageViews(List<? extends View> pageViews)
	{

		// Null or empty input leaves the control unchanged.
		if (pageViews == null || pageViews.size() == 0)
		{
			return;
		}

		this.pageCount = pageViews.size();

		System.out.println("the pagecount is:" + pageCount);

		for (int i = 0; i < pageViews.size(); i++)
		{
			View v = pageViews.get(i);
			scrollLayout.addView(v, new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));

			ImageView imgView = new ImageView(getContext());
			LayoutParams params = new LayoutParams(indicatorSize, indicatorSize);
			// Side margins are half the size and vertical margins the full size: with size 10,
			// that is 5 pixels left and right and 10 above and below.
			params.setMargins(indicatorSize / 2, indicatorSize, indicatorSize / 2,
					indicatorSize);
			imgView.setLayoutParams(params);

			if (i == 0)
			{
				imgView.setBackgroundDrawable(activeDrawable);
			} else
			{
				imgView.setBackgroundDrawable(inactiveDrawable);
			}

			indicators.add(imgView);
			indicatorLayout.addView(imgView);
		}

		// A single page shows no dot row.
		if (pageViews.size() <= 1)
		{
			indicatorLayout.setVisibility(View.GONE);
		}
		scrollLayout.setPageListener(this);

		// Marks the starting page and reports it to pageListener if one is already set; on a fresh
		// control this is page 0.
		setCurrentPage(currentPage);

	}

}
