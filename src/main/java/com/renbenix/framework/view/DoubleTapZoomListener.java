/*
 * Toggles the zoom of a ScaleImageView on double tap by posting a ZoomAnimator centred on the tap
 * point.
 */
package com.renbenix.framework.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapZoomListener extends GestureDetector.SimpleOnGestureListener {
    final ScaleImageView view;


    DoubleTapZoomListener(ScaleImageView view) {
        super();
        this.view = view;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // While isAnimating is set, taps are consumed and ignored so that zoom animations cannot
        // overlap.
        if (view.isAnimating) {
            return true;
        }
        // 双击发生的时候
        float x = e.getX();
        float y = e.getY();

        // 当前比例小于中间比例，则放大到中间比例
        if (view.getScale() < view.midScale) {
            // The animator is posted 16 ms later and isAnimating is set at once, so a second
            // double tap before it runs is ignored.
            view.postDelayed(view.new ZoomAnimator(view.midScale, x, y), 16);
            view.isAnimating = true;
        } else {
            // 否则缩小到最小比例
            view.postDelayed(view.new ZoomAnimator(view.minScale, x, y), 16);
            view.isAnimating = true;
        }
        return true;
    }
}
