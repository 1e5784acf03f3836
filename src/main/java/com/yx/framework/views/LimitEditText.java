/*
 * Adds nothing to EditText beyond the constructor that the layout inflater uses.
 */
package com.yx.framework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text field of the feedback screen; its length limit comes from the layout's maxLength.
 */
public class LimitEditText extends EditText {
    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
