/*
 * Mutable holder of two ints that PageProvider.createView receives; both are 0 until set.
 */
package com.yx.framework.views;

/**
 * Where an item sits: its section and its position in that section.
 */
public class PageItem {
    private int section;
    private int position;

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
