/*
 * Feedback reply exposing only the id, with no setter.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 用户反馈应答包; the id is the one later photo uploads are sent against.
 */
public class OnlineFeedbackBean extends BaseAckBean {
    private long id;

    public long getId() {
        return id;
    }
}
