/*
 * Loads the next page of service networks when the refresh layout asks for more: the activity's
 * page counter is advanced by one before loadServiceNetworks is called, so page holds the next
 * page number during that load.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

    class ServiceNetworkRefreshListener implements OnLoadMoreListener {

        final ServiceNetworkActivity activity;

        ServiceNetworkRefreshListener(ServiceNetworkActivity serviceNetworkActivity) {
            activity = serviceNetworkActivity;
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            activity.page += 1;
            activity.loadServiceNetworks();
        }
    }
