/*
 * Callback for a WheelView value change, given the wheel and its old and new item indices.
 */
package com.yx.framework.views.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
