/*
 * Success handler for LevelInfoRequest.getLevelInfos: handleBean forwards the GetLevelInfosAckBean
 * to callback.onResponse without changing it, and does nothing if the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLevelInfosAckBean;

class LevelInfosSuccess extends ResponseHandler<GetLevelInfosAckBean> {
    final LevelInfoRequest request;
    final YXProtocolCallback callback;

    LevelInfosSuccess(LevelInfoRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void handleBean(GetLevelInfosAckBean getLevelInfosAckBean) {
        if (null != callback) {
            callback.onResponse(getLevelInfosAckBean);
        }
    }
}
