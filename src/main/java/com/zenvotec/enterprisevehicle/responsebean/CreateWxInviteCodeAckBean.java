/*
 * Invite-code reply exposing only the generated code, read-only.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 生成邀请码应答包
 */
public class CreateWxInviteCodeAckBean extends BaseAckBean {
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }
}
