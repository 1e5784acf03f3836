package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

/**
 * Base consumer for success emissions. When it is used through subscribe2, handleBean runs on the
 * main thread for every bean.
 */
public abstract class ResponseHandler<T extends BaseAckBean> implements Consumer<T> {

    public void handleBean(T t) {
        onSuccess(t);
    }

    /**
     * Success hook of the subclasses that implement onSuccess rather than handleBean.
     */
    public void onSuccess(T t) {
    }

    @Override
    public void accept(T t) throws Exception {
        // the result code is read but not checked here
        t.getRc();
        handleBean(t);
    }
}
