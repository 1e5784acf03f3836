/*
 * Shows the clear icon as the end compound drawable only while the field has text. A tap released
 * over that area clears the field.
 */
package com.renbenix.framework.view.letterlistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Search field with a clear icon at its end while it holds text; tapping the icon empties it.
 */
public class ClearEditText extends EditText {
    private final Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square as tall as the text, for example 16x16 px for a 16 px text size.
        clearIcon.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        showClearIcon(false);
    }

    private void showClearIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the start, top and bottom drawables set elsewhere and swaps only the end one.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the super constructor too, before clearIcon is set.
        if (clearIcon != null) {
            showClearIcon(text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is everything right of the width minus the total right padding, which
        // includes the icon's width; the icon must be showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // Clearing fires onTextChanged, which hides the icon again.
            setText("");
            // The tap is consumed here and does not reach EditText's own touch handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
