/*
 * Backs an ExpandableListView with ViewNode groups, each node choosing its row layout through
 * getType and filling it through onBind; a null children list from getChildren counts as no
 * children.
 */
package com.yx.framework.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;

import app.model.ViewNode;

import java.util.List;

public class TreeListAdapter extends BaseExpandableListAdapter {
    private Context               context;
    private List<ViewNode> groups;

	public TreeListAdapter(Context context,
                           List<ViewNode> groups) {
		super();
		this.context = context;
		this.groups = groups;
	}

    /**
     * Null children give null here, which getChildView turns into a null view.
     */
    public Object getChild(int groupPosition, int childPosition) {
		List<ViewNode> children = groups.get(groupPosition).getChildren();
		if (children == null) {
			return null;
		}
		return children.get(childPosition);
	}

	/**
	 * Ids are plain positions, which hasStableIds reports as stable.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ViewNode child = (ViewNode) getChild(groupPosition,
				childPosition);
		if (child == null) {
			return null;
		}
		// A recycled view of the same layout is passed to onBind without being inflated again, so
		// onBind has to set every field it uses.
		if (convertView == null
				|| !Integer.valueOf(child.getType()).equals(convertView.getTag())) {
			// The layout id is stored as the view tag, so a recycled view from a different node
			// type is discarded and inflated anew.
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			int type = child.getType();
			// The cast requires each node layout's root to be a RelativeLayout.
			convertView = (RelativeLayout) inflater.inflate(type, null);
			convertView.setTag(Integer.valueOf(type));
		}
		child.onBind(convertView);
		return convertView;
	}

	/**
	 * Zero for a null list, so such a group expands to nothing.
	 */
	public int getChildrenCount(int groupPosition) {
		List<ViewNode> children = groups.get(groupPosition).getChildren();
		if (children == null) {
			return 0;
		} else {
			return children.size();
		}
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}


	public int getGroupCount() {
		return groups.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewNode group = (ViewNode) getGroup(groupPosition);
		// Group rows are reused without a layout check, so this relies on every group node sharing
		// one layout.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			int type = group.getType();
			convertView = (RelativeLayout) inflater.inflate(type, null);
		}
		group.onBind(convertView);
		return convertView;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
