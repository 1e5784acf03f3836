/*
 * Service network list contract: show results, toggle load more and finish refresh later.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;

import java.util.ArrayList;

import com.yx.framework.common.BaseView;

public interface ServiceNetworkView extends BaseView {
    void showServiceNetworks(ArrayList<ServiceNetworksForm> serviceNetworksList);
    void setLoadingMore(Boolean loadingMore);
    void delayFinishRefresh();
}
