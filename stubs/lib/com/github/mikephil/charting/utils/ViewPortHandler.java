// Stand-in for MPAndroidChart (com.github.mikephil.charting, a renderer): the drawing area handed to value formatters.
package com.github.mikephil.charting.utils;

/**
 * The body is empty here, while MPAndroidChart's keeps the chart's content area and matrices.
 */
public class ViewPortHandler {
}
