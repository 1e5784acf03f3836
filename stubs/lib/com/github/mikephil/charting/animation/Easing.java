// Stand-in for MPAndroidChart (com.github.mikephil.charting, a renderer): easing choices; the stand-in animates nothing.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { Linear }
}
