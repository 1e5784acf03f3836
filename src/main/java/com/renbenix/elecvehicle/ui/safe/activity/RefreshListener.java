package com.renbenix.elecvehicle.ui.safe.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;

class RefreshListener implements d {
    final SafeEducationFragment fragment;

    RefreshListener(SafeEducationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(@NonNull j refreshlayout) {
        try {
            // Sleeps one second on the calling thread before calling c() on the layout. If
            // interrupted, c() is skipped.
            Thread.sleep(1000L);
            fragment.mRefreshLayout.c();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
