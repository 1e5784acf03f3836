package com.renbenix.elecvehicle.ui.safe.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final SafeEducationFragment fragment;

    RefreshListener(SafeEducationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Finishes the refresh on the layout after one second, without blocking the calling thread.
        fragment.mRefreshLayout.finishRefresh(1000);
    }
}
