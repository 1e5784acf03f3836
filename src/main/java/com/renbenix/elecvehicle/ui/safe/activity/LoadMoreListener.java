package com.renbenix.elecvehicle.ui.safe.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

class LoadMoreListener implements b_2 {

    final SafeEducationFragment fragment;

    LoadMoreListener(SafeEducationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull j refreshlayout) {
        try {
            // Sleeps one second on the calling thread before calling f() on the layout. If
            // interrupted, f() is skipped.
            Thread.sleep(1000L);
            fragment.mRefreshLayout.f();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
