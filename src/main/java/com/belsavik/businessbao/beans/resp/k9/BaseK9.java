package com.belsavik.businessbao.beans.resp.k9;

import com.belsavik.businessbao.beans.base.RespBase;

/**
 * Envelope of the K9 service: stauts 4 means success, otherwise msg says why.
 */
public class BaseK9 extends RespBase {

    private int stauts;

    private String msg;

    public int getStauts() {
        return stauts;
    }

    public void setStauts(int stauts) {
        this.stauts = stauts;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
