package com.belsavik.businessbao.beans.base;

/**
 * Envelope shared by every server reply: errorcode "0000" means success, otherwise errormsg says
 * why.
 */
public class RespBase {

    private String errorcode;

    private String errormsg;

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }
}
