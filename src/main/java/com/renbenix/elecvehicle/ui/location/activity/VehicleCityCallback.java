/*
 * Protocol callback for a vehicle-city request. On a response with result code 0, it saves the
 * city name given at construction under veh_cityname. Failures and non-zero codes store nothing.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import app.util.PrefHelper;

class VehicleCityCallback implements YXProtocolCallback<BaseAckBean> {
    final LocationNewFragment fragment;
    final String cityName;

    VehicleCityCallback(LocationNewFragment fragment, String cityName) {
        this.fragment = fragment;
        this.cityName = cityName;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(BaseAckBean bean) {
        // bean is dereferenced directly, so a null response would throw here instead of being
        // skipped.
        if (bean.getRc() == 0) {
            PrefHelper.putString("veh_cityname", cityName);
        }
    }
}
