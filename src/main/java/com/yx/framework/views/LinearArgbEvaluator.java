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
        float startAlpha = (float) Color.alpha(startValue);
        float endAlpha = (float) Color.alpha(endValue);
        int startColor;
        startColor = (int) (startAlpha + (endAlpha - startAlpha) * fraction);
        float startA = (float) Color.red(startValue);
        float endA = (float) Color.red(endValue);
        int startColor1;
        startColor1 = (int) (startA + (endA - startA) * fraction);
        startA = (float) Color.green(startValue);
        endA = (float) Color.green(endValue);
        int startColor2;
        startColor2 = (int) (startA + (endA - startA) * fraction);
        startA = (float) Color.blue(startValue);
        endA = (float) Color.blue(endValue);
        int startColor3;
        startColor3 = (int) (startA + (endA - startA) * fraction);
        return Color.argb(startColor, startColor1, startColor2, startColor3);
    }
}
