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
        try {
            // Sleeps one second on the calling thread before calling finishRefresh() on the
            // layout. If interrupted, it is skipped.
            Thread.sleep(1000L);
            fragment.mRefreshLayout.finishRefresh();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
