/*
 * On every animation frame, stores the animator's current value, which must be a Float, in the
 * owning SeekBarAnimState and redraws its RxSeekBar so drawing picks it up.
 */
package com.yx.framework.views;

import android.animation.ValueAnimator;

class SeekBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final RxSeekBar.SeekBarAnimState owner;

    SeekBarAnimatorListener(RxSeekBar.SeekBarAnimState owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.animatedValue = (float) animation.getAnimatedValue();
        owner.rxSeekBar.invalidate();

    }
}
