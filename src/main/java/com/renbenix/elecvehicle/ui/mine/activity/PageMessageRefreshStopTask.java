/*
 * Task posted by the load-more listener in virtual-tour mode. When run, it ends the load-more
 * animation on the message page.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

class PageMessageRefreshStopTask implements Runnable {
  final PageMessageLoadMoreListener listener;

  PageMessageRefreshStopTask(PageMessageLoadMoreListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.activity.mRefreshLayout.finishLoadMore();
  }
}
