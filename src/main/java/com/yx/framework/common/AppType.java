/*
 * Marker type bounding what Parser produces and Informer receives.
 */
package com.yx.framework.common;

public interface AppType {

}
