/*
 * When run, scrolls the badge level screen's scroll view back to its top-left corner at (0, 0).
 */
package com.renbenix.elecvehicle.ui.mine.activity;

class BadgeLevelScrollRunnable implements Runnable {
    final BadgeLevelActivity activity;

    BadgeLevelScrollRunnable(BadgeLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scollView.scrollTo(0, 0);
    }
}
