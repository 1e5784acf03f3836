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
        // Asks the layout to call finishLoadMore() after a one second delay, without
        // blocking the calling thread.
        fragment.mRefreshLayout.finishLoadMore(1000);
    }
}
