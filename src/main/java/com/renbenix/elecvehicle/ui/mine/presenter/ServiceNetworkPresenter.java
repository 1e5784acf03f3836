/*
 * Forwards a paged service-network search, passing lon, lat, radius, searchKey, maxCount and
 * pageNum unchanged. ServiceNetworkCallback reports the resulting page.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.ServiceNetworkView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class ServiceNetworkPresenter extends BasePresenter {
    ServiceNetworkView view;

    public ServiceNetworkPresenter(ServiceNetworkView view) {
        this.view = view;
    }

    /**
     * stop and onDestroy do nothing, so a pending search is neither cancelled nor detached from
     * the view.
     */
    @Override
    public void stop() {
    }

    public void loadServiceNetworks(double lon, double lat, int radius,
                                    String searchKey, int maxCount, int pageNum) {
        YXProtocolAPI.getServiceNetwork(lon, lat, radius,
                searchKey, maxCount, pageNum, new ServiceNetworkCallback(this));
    }

    @Override
    public void onDestroy() {
    }
}
