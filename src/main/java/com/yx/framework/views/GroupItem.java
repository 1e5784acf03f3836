/*
 * A parent row of the expandable tree: it holds the child nodes TreeListAdapter shows under it and
 * binds only its name into the grouplist_parent layout that getType names.
 */
package com.yx.framework.views;

import android.view.View;
import android.widget.TextView;

import app.model.ViewNode;

import com.xp.lib_yx.R;

import java.util.List;

public class GroupItem extends ViewNode {
	private   List<ViewNode> children;

	public GroupItem(String name, int depth,
			 List<ViewNode> children, int child_count) {
		super(name, depth, child_count);
		this.children = children;
	}

	@Override
	public List<ViewNode> getChildren() {
		return children;
	}

	public int getType() {
		int type = R.layout.grouplist_parent;
		return type;
	}

	public void onBind(View view) {
		TextView tv = (TextView) view
				.findViewById(R.id.GroupListParent);
		tv.setText(getName());
		
	}
}
