/*
 * Acknowledgement with a return code and error message that fits wherever an AppType is expected;
 * the message getter never returns null, though the setter and constructor accept null.
 */
package com.yx.framework.common;

public class DnAck implements AppType
{
    protected int rc;
    protected String errMsg = "";

    public DnAck()
    {

    }

    public String getErrMsg()
    {
        return errMsg == null ? "" : errMsg;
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

    public DnAck(int rc, String errMsg){
        this.rc=rc;
        this.errMsg=errMsg;
    }

}
