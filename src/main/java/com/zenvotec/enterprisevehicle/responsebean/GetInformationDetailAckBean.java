/*
 * Information detail reply exposing only its content text.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 信息详情应答包
 */
public class GetInformationDetailAckBean extends BaseAckBean {
    private String content;

    public String getContent() {
        return content;
    }
}
