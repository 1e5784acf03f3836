/*
 * Load-more handler for the message page. In virtual-tour mode it requests nothing and posts a
 * task that stops the loading footer after 1500 ms. Otherwise it requests the next page while
 * hasMore is set, or marks the list as having no more data.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.util.PrefHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class PageMessageLoadMoreListener implements OnLoadMoreListener {
  final PageMessageActivity activity;

  PageMessageLoadMoreListener(PageMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
    // In virtual-tour mode only the load-more animation is ended, nothing is requested
    if(PrefHelper.getBoolean("virtual_tours")){
      new Handler().postDelayed(new PageMessageRefreshStopTask(this),1500);
    }else{

      // Load-more sets this flag to false and refresh sets it to true before requesting.
      activity.loadMore = false;
      if(activity.hasMore){
        // The page number is advanced before the request, so page 1 becomes page 2.
        activity.pageNo++;
        activity.requestMessages(false);
      }else{
        // No request runs here, so the footer is switched to no-more-data and its loading
        // animation is ended directly.
        activity.mRefreshLayout.setNoMoreData(true);
        activity.mRefreshLayout.finishLoadMore();
      }
    }
  }
}
