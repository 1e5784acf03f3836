/*
 * onClick passes a click down the chain onSingleClick, onViewClick, handleClick, onBackClick,
 * doClick, but only when the checker does not flag it as a double click. Overriding a hook without
 * calling super stops the chain there.
 */
package com.yx.framework.views;

import android.view.View;

import app.util.OneClickChecker;

/**
 * Click listener that drops repeated clicks within OneClickChecker's window. Subclasses override
 * one hook; each hook they don't override hands the click on to the next one.
 */
public abstract class ClickListener implements View.OnClickListener {
    /**
     * Built from the concrete subclass's name.
     */
    private final OneClickChecker checker = new OneClickChecker(getClass().getName());

    @Override
    public void onClick(View v) {
        if (!checker.isDoubleClick()) {
            onSingleClick(v);
        }
    }

    public void onSingleClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
        handleClick(v);
    }

    public void handleClick(View v) {
        onBackClick(v);
    }

    public void onBackClick(View v) {
        doClick(v);
    }

    /**
     * End of the chain; it does nothing unless overridden.
     */
    public void doClick(View v) {
    }
}
