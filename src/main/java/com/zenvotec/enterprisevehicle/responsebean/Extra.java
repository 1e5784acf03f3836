/*
 * Pairs a Msg body with an int type; per the note above, which Msg fields are filled depends on
 * the kind of message.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 扩展信息
 * ps：电检测报文：msg只包含部分字段，包括指挥中心代码和检测时间，其它字段不包括
 * 获取电子运单信息：msg包括请求时发起请求的用户名，以便于根据用户名判断是否是本人下单
 */

public class Extra {
    private Msg msg;  //消息体
    private int type; //类型

    public Msg getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }
}
