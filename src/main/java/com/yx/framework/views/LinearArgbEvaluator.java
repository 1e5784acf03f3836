/*
 * Blends two colors channel by channel. RxSeekBar calls evaluate directly while drawing, passing
 * the press animation's 0 to 1 value as the fraction, to get the thumb color.
 */
package com.yx.framework.views;

import android.animation.TypeEvaluator;
import android.graphics.Color;

class LinearArgbEvaluator implements TypeEvaluator<Integer> {
    final RxSeekBar.SeekBarAnimState owner;

    LinearArgbEvaluator(RxSeekBar.SeekBarAnimState owner) {
        this.owner = owner;
    }

    /**
     * Interpolates each ARGB channel linearly and truncates toward zero. Example: alpha 0 to 255
     * at fraction 0.5 gives 127.
     */
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        float startAlpha = Color.alpha(startValue);
        float endAlpha = Color.alpha(endValue);
        // startChannel and endChannel are reused for red, green and blue. Each channel is cast to
        // int on its own, so fraction 0 returns the start color exactly and fraction 1 the end
        // color.
        int alpha = (int) (startAlpha + (endAlpha - startAlpha) * fraction);
        float startChannel = Color.red(startValue);
        float endChannel = Color.red(endValue);
        int red = (int) (startChannel + (endChannel - startChannel) * fraction);
        startChannel = Color.green(startValue);
        endChannel = Color.green(endValue);
        int green = (int) (startChannel + (endChannel - startChannel) * fraction);
        startChannel = Color.blue(startValue);
        endChannel = Color.blue(endValue);
        int blue = (int) (startChannel + (endChannel - startChannel) * fraction);
        return Color.argb(alpha, red, green, blue);
    }
}
