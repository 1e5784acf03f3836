/*
 * List adapter that asks a PageProvider for the row count of its section and for each row's view,
 * passing a PageItem that carries the section and the row position.
 */
package com.yx.framework.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class PageAdapter extends BaseAdapter
{
	private int section;
	private PageProvider provider;

	public PageAdapter(int section, PageProvider provider)
	{
		this.section = section;
		this.provider = provider;
	}

	public int getCount()
	{
		return provider.getItemCount(this.section);
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public int getItemViewType(int position)
	{
		// Each position is its own view type, so a recycled convertView only comes back for the
		// same position and is returned without rebinding.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{

		PageItem item = new PageItem();
		item.setSection(section);
		item.setPosition(position);

		if (convertView == null)
		{

			convertView = provider.createView(item);

		}

		return convertView;
	}

	public int getViewTypeCount()
	{
		// At least one type is reported even with no rows; with 3 rows the types are 0, 1 and 2.
		return getCount() == 0 ? 1 : getCount();
	}

}
