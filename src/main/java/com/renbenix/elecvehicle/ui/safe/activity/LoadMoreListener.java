package com.renbenix.elecvehicle.ui.safe.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {

    final SafeEducationFragment fragment;

    LoadMoreListener(SafeEducationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        try {
            // Sleeps one second on the calling thread before calling finishLoadMore() on the
            // layout. If interrupted, it is skipped.
            Thread.sleep(1000L);
            fragment.mRefreshLayout.finishLoadMore();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
