/*
 * Lists the visible tree rows from nodes, indenting each row by its getPosition() depth and
 * showing an open or closed disclosure icon. getNodes returns the live list, so
 * TreeItemClickListener can edit it before calling notifyDataSetChanged; allNodes is only stored
 * and returned. Row views are reused through a ViewHolder kept in each view's tag.
 */
package com.yx.framework.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.StyledItem;

import com.xp.lib_yx.R;

import java.util.ArrayList;

public class TreeViewAdapter extends BaseAdapter {

	private ArrayList<StyledItem> nodes;
	private ArrayList<StyledItem> allNodes;
	
	private LayoutInflater inflater;
	private int indent;
	
	public TreeViewAdapter( ArrayList<StyledItem> nodes,ArrayList<StyledItem> allNodes, LayoutInflater inflater) {
		this.nodes = nodes;
		this.allNodes = allNodes;
		this.inflater = inflater;
		// Pixels of left padding added for each depth level.
		this.indent = 30;
	}
	
	public ArrayList<StyledItem> getNodes() {
		return nodes;
	}
	
	public ArrayList<StyledItem> getAllNodes() {
		return allNodes;
	}

	@Override
	public int getCount() {
		return nodes.size();
	}

	@Override
	public Object getItem(int arg0) {
		return nodes.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	static class ViewHolder {
		ImageView disclosureView;
		TextView contentView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view = null;
		// A new row view is inflated once and its two children are cached in the tag, so recycled
		// views skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.treeview_item, null);
			holder.disclosureView = (ImageView) view
					.findViewById(R.id.disclosureImg);
			holder.contentView = (TextView) view
					.findViewById(R.id.contentText);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		StyledItem node = nodes.get(position);
		// Depth 0 gets 30 px of left padding and depth 2 gets 90 px: indent times (depth + 1).
		int marginLeft = node.getPosition();
		//通过 disclosureView 的左内边距实现缩进
		holder.disclosureView.setPadding(indent * (marginLeft + 1), holder.disclosureView.getPaddingTop(), 
				holder.disclosureView.getPaddingRight(), holder.disclosureView.getPaddingBottom());
		
		holder.contentView.setText(node.getText());
		// Items with isVisible() true show the open icon when selected and the closed icon
		// otherwise. Other items keep a closed icon set to INVISIBLE, so the space stays and their
		// text lines up with the other rows.
		if (node.isVisible()) {
			if (!node.isSelected()) {
				holder.disclosureView.setImageResource(R.drawable.close);
				holder.disclosureView.setVisibility(View.VISIBLE);
			} else {
				holder.disclosureView.setImageResource(R.drawable.open);
				holder.disclosureView.setVisibility(View.VISIBLE);
			}
		} else {
			holder.disclosureView.setImageResource(R.drawable.close);
			holder.disclosureView.setVisibility(View.INVISIBLE);
		}
		return view;
	}

}
