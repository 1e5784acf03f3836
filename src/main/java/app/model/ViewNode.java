/*
 * An abstract tree node with a name, depth and child count fixed at construction; subclasses
 * supply a view type, bind to a View and return their children.
 */
package app.model;

import android.view.View;

import java.util.List;

public abstract class ViewNode {

    private final int depth;
    private final int childCount;

    private final String name;

    public abstract int getType();

    public abstract void onBind(final View view);

    public ViewNode(final String name, int depth, int childCount) {
        this.name = name;
        this.depth = depth;
        this.childCount = childCount;
    }

    public int getDepth() {
        return depth;
    }

    public int getChildCount() {
        return childCount;
    }

    public String getName() {
        return name;
    }

    public abstract List<ViewNode> getChildren();


}
