/*
 * Result contract for protocol calls: onResponse receives the typed ack bean, and onFailure
 * receives a Throwable.
 */
package com.zenvotec.enterprisevehicle.api;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

/**
 * 协议请求的回调接口
 */

public interface YXProtocolCallback<T extends BaseAckBean> {

    //结果回调
     void onResponse(T responseBean);

     void onFailure(Throwable t);
}
