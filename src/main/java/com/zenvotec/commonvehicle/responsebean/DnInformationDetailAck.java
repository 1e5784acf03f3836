package com.zenvotec.commonvehicle.responsebean;

/**
 * 信息详情应答包; no field of it is read yet.
 */
public class DnInformationDetailAck extends BaseAckBean {
}
