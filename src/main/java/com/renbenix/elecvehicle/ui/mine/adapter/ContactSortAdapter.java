/*
 * List adapter for contacts grouped by sort letter. Each row shows a name and phone number, plus a
 * header letter on the first row of its letter group only. getView gets the row's letter code from
 * getSectionForPosition, then scans from the top with getPositionForSection, and shows the header
 * only when that first match is the current row. setData replaces the list and refreshes the view.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.SortModel;
import com.renbenix.framework.view.CircleImageView;

import java.util.List;

public class ContactSortAdapter extends BaseAdapter{

	/**
	 * Set by the two-argument constructor or by setData; the no-argument constructor leaves it
	 * null, so getCount throws until setData is called.
	 */
	private List<SortModel> list = null;
	private Context mContext;
	
	public void setData(List<SortModel> list){
		this.list = list;
		notifyDataSetChanged();
	}
	public ContactSortAdapter(Context mContext, List<SortModel> list) {
		this.mContext = mContext;
		this.list = list;
	}
    
	/**
	 * Returns the character code of the first sort letter, for example 'B' gives 66; an empty sort
	 * string throws.
	 */
	public int getSectionForPosition(int position) {
		return list.get(position).getSortLetters().charAt(0);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not used, so no earlier header
		// visibility carries over.
		View view = LayoutInflater.from(mContext).inflate(R.layout.phone_booke_listview_item, null);
		// 取出每一项的数据
		SortModel mContent = list.get(position);
		TextView mName = (TextView) view.findViewById(R.id.tv_name);
		TextView mAlphabet = (TextView) view.findViewById(R.id.catalog);
		CircleImageView mHeadImg = (CircleImageView) view.findViewById(R.id.iv_head_view);
		TextView mTel = (TextView) view.findViewById(R.id.tv_tel);
		// 根据当前位置获取分类首字母的Char ascii值
		int section = getSectionForPosition(position);
		// 如果当前位置等于该分类首字母 对应的首次出现的位置 ，则认为是第一次出现
		if (position == getPositionForSection(section)) {
			// 把分类首字母展示出来
			mAlphabet.setVisibility(View.VISIBLE);
			mAlphabet.setText(mContent.getSortLetters());
		} else {
			// 非第一次出现
			mAlphabet.setVisibility(View.GONE);
		}
		// 设置名称
		mName.setText(list.get(position).getName());
		// 设置手机号
		mTel.setText(list.get(position).getTel());
		return view;
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		// Linear scan that returns the first index whose upper-cased first letter equals the code,
		// or -1 when none does, so each row costs time proportional to the list size.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}
	
	public ContactSortAdapter() {
	}
}
