/*
 * Flips a two-line banner: each run swaps which of two TextViews slides in and fills both with the
 * current and next item. It then moves them up by scrollDistance over 1 s and reposts
 * banner.scrollTask after 3 s.
 */
package com.yx.framework.views;

import android.animation.ObjectAnimator;

class ScrollBannerFlipper implements Runnable {
     ScrollBannerFlipper(ScrollBanner banner) {
        this.banner = banner;
    }

    final ScrollBanner banner;

    @Override
    public void run() {

        // When running is true, tagView moves out from 0 to -scrollDistance and titleView moves in
        // from scrollDistance to 0; false swaps the two roles.
        banner.running = !banner.running;

        // Wraps at the last index so the read after the increment stays in range; with 3 items,
        // offset 2 becomes 0 and items 0 and 1 show.
        if (banner.scrollOffset == banner.items.size() - 1) {
            banner.scrollOffset = 0;
        }
        if (banner.running) {
            banner.tagView.setText(banner.items.get(banner.scrollOffset++));
            banner.titleView.setText(banner.items.get(banner.scrollOffset));
        } else {
            banner.titleView.setText(banner.items.get(banner.scrollOffset++));
            banner.tagView.setText(banner.items.get(banner.scrollOffset));
        }

        banner.textHeight = banner.running ? 0 : banner.scrollDistance;
        banner.textWidth = banner.running ? -banner.scrollDistance : 0;

        ObjectAnimator.ofFloat(banner.tagView, "translationY", banner.textHeight, banner.textWidth)
                .setDuration((long) 1000).start();

        banner.animDuration = banner.running ? banner.scrollDistance : 0;
        banner.gap = banner.running ? 0 : -banner.scrollDistance;

        ObjectAnimator.ofFloat(banner.titleView, "translationY", banner.animDuration, banner.gap)
                .setDuration((long) 1000).start();

        banner.handler.postDelayed(banner.scrollTask, 1000 * 3);
    }
}
