/*
 * Declares only the nested no-argument ClickCallback; the outer interface has no methods.
 */
package com.yx.framework.views;

/**
 * Something that reports a click to its callback.
 */
public interface ClickSource {
    interface ClickCallback {
        void onClick();
    }
}
