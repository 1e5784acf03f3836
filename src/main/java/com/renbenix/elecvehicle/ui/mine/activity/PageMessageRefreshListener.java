/*
 * Pull-to-refresh handler for the message page. In virtual-tour mode it fetches nothing and posts
 * a task that ends the refresh animation after 1500 ms. Otherwise it sets loadMore to true and
 * requests the messages again.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.util.PrefHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class PageMessageRefreshListener implements OnRefreshListener {
  final PageMessageActivity activity;

  PageMessageRefreshListener(PageMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshlayout) {
    // In virtual-tour mode only the refresh animation is ended, nothing is requested
    if(PrefHelper.getBoolean("virtual_tours")){
      new Handler().postDelayed(new PageMessageFinishRefreshTask(this),1500);
    }else{
      activity.loadMore = true;
      activity.requestMessages(false);
    }
  }
}
