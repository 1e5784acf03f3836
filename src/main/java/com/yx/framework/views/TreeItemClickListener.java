/*
 * Expands and collapses a tree shown by TreeViewAdapter by editing the adapter's visible node list
 * in place and then refreshing the list. Items whose isVisible() is false only toggle their
 * highlight. A selected item collapses by removing the rows that follow it with a greater
 * getPosition() depth; an unselected item expands by inserting after itself every item whose
 * getDuration() equals its getTimestamp().
 */
package com.yx.framework.views;

import android.view.View;
import android.widget.AdapterView;

import app.model.StyledItem;

import java.util.ArrayList;

public class TreeItemClickListener implements AdapterView.OnItemClickListener {

	private TreeViewAdapter adapter;
	
	public TreeItemClickListener(TreeViewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
		StyledItem node = (StyledItem) adapter.getItem(arg2);
		
		ArrayList<StyledItem> nodes = adapter.getNodes();
		ArrayList<StyledItem> allNodes = adapter.getAllNodes();
		int position = arg2;
		if (!node.isVisible()) {
			node.toggleHighlight();
			adapter.notifyDataSetChanged();
			return;
		}
		
		if (node.isSelected()) {
			node.setSelected(false);
			ArrayList<StyledItem> rmList = new ArrayList<StyledItem>();
			// Stops at the first following row that is not deeper; for a depth-0 node followed by
			// depths 1, 2, 1 and 0, three rows are removed.
			for(int k = position + 1;k < nodes.size();k ++) {
				//说明其子控件已经结束了
				if (node.getPosition() >= nodes.get(k).getPosition())
					break;
				
				rmList.add(nodes.get(k));
			}
			
			nodes.removeAll(rmList);
			adapter.notifyDataSetChanged();
		} else {
			// Only direct matches from allNodes are added, in allNodes order, and each is marked
			// unselected so it shows as collapsed.
			node.setSelected(true);
			int count = 1;
			for(StyledItem item : allNodes) {
				if (item.getDuration() == node.getTimestamp()) {
					item.setSelected(false);
					nodes.add(position + count,item);
					count ++;
				}
			}

			adapter.notifyDataSetChanged();
		}
	}
}
