package com.renbenix.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

    class ServiceNetworkRefreshListener implements b_2 {

        final ServiceNetworkActivity activity;

        ServiceNetworkRefreshListener(ServiceNetworkActivity serviceNetworkActivity) {
            activity = serviceNetworkActivity;
        }

        /**
         * The page is advanced before loading, so each call fetches the page after the last one
         * requested.
         */
        @Override
        public void a(@NonNull j refreshlayout) {
            activity.page += 1;
            activity.loadServiceNetworks();
        }
    }
