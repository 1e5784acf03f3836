/*
 * Copies each ValueAnimator frame into a CircularProgressView's progress field and invalidates the
 * view so it redraws. The animator must yield Integer values, or the cast fails.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import android.animation.ValueAnimator;

class CircularProgressViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final CircularProgressView view;

    CircularProgressViewAnimatorListener(CircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = ((Integer) animation.getAnimatedValue()).intValue();
        view.invalidate();
    }
}
