/*
 * Pairs a column label with a selected flag; the constructor sets both, and setSelect changes the
 * flag in place.
 */
package com.renbenix.elecvehicle.bean;

/**
 * 安全教育栏目
 */

public class SafeEduColumnBean {
    private String column;
    private boolean isSelect;

    /**
     * There is no no-arg constructor, so every instance needs both values up front.
     */
    public SafeEduColumnBean(String column, boolean isSelect) {
        this.column = column;
        this.isSelect = isSelect;
    }

    public String getColumn() {
        return column;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
