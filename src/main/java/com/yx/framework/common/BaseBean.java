/*
 * Holds a server reply's return code and error message; the message getter turns null or the
 * literal text "null" into an empty string and stores it back.
 */
package com.yx.framework.common;

/**
 * 从 server 获取数据适用基类,具有返回码和错误信息
 */
public class BaseBean
{
    public int rc;
    public String errMsg;

    public String getErrMsg()
    {
        if(errMsg == null || errMsg.equals("null"))
        {
            errMsg = "";
        }
        return errMsg;
    }

    public int getRc()
    {
        return rc;
    }

    public void setErrMsg(String errMsg)
    {
        this.errMsg = errMsg;
    }

    public void setRc(int rc)
    {
        this.rc = rc;
    }
}
