// Stand-in for syd.oden circleprogressdialog's RotateLoading (not on Maven Central): a spinning
// loading indicator, here the platform's indeterminate progress circle.
package com.syd.oden.circleprogressdialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RotateLoading extends ProgressBar {
    /**
     * This spins from the start, unlike the library's, which draws nothing until start().
     */
    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
