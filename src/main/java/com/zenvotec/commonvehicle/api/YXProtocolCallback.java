/*
 * Receives either the decoded reply or the error of one request.
 */
package com.zenvotec.commonvehicle.api;

import com.zenvotec.commonvehicle.responsebean.BaseAckBean;

public interface YXProtocolCallback<T extends BaseAckBean> {
    void onResponse(T ack);
    void onFailure(Throwable t);
}
