/*
 * When an animation on this seek bar state ends, sets its animated value back to 0 and invalidates
 * the owning RxSeekBar so it redraws.
 */
package com.yx.framework.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndResetListener extends AnimatorListenerAdapter {
     AnimationEndResetListener(RxSeekBar.SeekBarAnimState host) {
        super();
        this.host = host;
    }

    final RxSeekBar.SeekBarAnimState host;

    @Override
    public void onAnimationEnd(Animator animation) {
        host.animatedValue = 0;
        host.rxSeekBar.invalidate();
    }

}
