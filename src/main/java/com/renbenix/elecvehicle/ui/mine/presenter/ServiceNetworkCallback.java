/*
 * Delivers a page of service networks from ServiceNetworkPresenter.loadServiceNetworks to the
 * view, closing the loading dialog on every outcome.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetServiceNetworksBean;

class ServiceNetworkCallback implements YXProtocolCallback<GetServiceNetworksBean> {
    final ServiceNetworkPresenter presenter;
    ServiceNetworkCallback(ServiceNetworkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetServiceNetworksBean message) {
        presenter.view.dismissLoadingDialog();
        if (message == null) {
            // A null acknowledgement uses the generic result_fail string.
            presenter.view.toast(R.string.result_fail);
        } else if (message.getRc() == 0) {
            // hasMore is applied before the list is shown, so the view already knows whether
            // further pages exist when it renders this one.
            presenter.view.setLoadingMore(message.getHasMore());
            presenter.view.showServiceNetworks(message.getDataLst());
        } else {
            presenter.view.toast(message.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // Closes the dialog before showing the error, matching onResponse.
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(th.getMessage());
        // A network failure also calls delayFinishRefresh; a null response or a non-zero rc only shows a
        // toast.
        presenter.view.delayFinishRefresh();
    }
}
