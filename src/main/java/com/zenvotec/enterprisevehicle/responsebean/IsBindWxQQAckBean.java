/*
 * Extends BaseAckBean with one mobile-number string whose getter hides missing values.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
* 当前手机是否绑定微信或qq 提示绑定应答包的基类
*/
public class IsBindWxQQAckBean extends BaseAckBean {

    private String userMobile ;//当前账户手机号

    /**
     * Both null and the literal text "null" come back as "", while the field itself stays
     * unchanged.
     */
    public String getUserMobile() {
        if(userMobile == null || userMobile.equals("null"))
        {
            return "";
        }
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
