/*
 * Task posted by the refresh listener in virtual-tour mode. When run, it ends the pull-to-refresh
 * animation on the message page.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

class PageMessageFinishRefreshTask implements Runnable {
  final PageMessageRefreshListener listener;

  PageMessageFinishRefreshTask(PageMessageRefreshListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.activity.mRefreshLayout.finishRefresh();
  }
}
