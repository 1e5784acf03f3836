/*
 * A leaf row of the expandable tree: it reports null children, which TreeListAdapter counts as
 * none, and binds its name and icon into the grouplist_child layout.
 */
package com.yx.framework.views;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.ViewNode;

import com.xp.lib_yx.R;

import java.util.List;

public class ChildItem extends ViewNode {
	public ChildItem(String name, int depth, int child_count) {
		super(name, depth, child_count);
	}

	@Override
	public List<ViewNode> getChildren() {
		return null;
	}

	public int getType() {
		int type = R.layout.grouplist_child;
		return type;
	}

	public void onBind(View view) {
		TextView tv = (TextView) view
				.findViewById(R.id.GroupListChild);

		ImageView img = (ImageView) view
				.findViewById(R.id.childImg);
		tv.setText(getName());
		// A child count of exactly one turns the name green; other counts leave the colour
		// unchanged.
		if (getChildCount() == 1) {
			tv.setTextColor(Color.GREEN);
		}
		img.setImageResource(getDepth());
	}
}
