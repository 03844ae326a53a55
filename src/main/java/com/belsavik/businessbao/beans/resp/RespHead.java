/*
 * A generic response whose data payload can be any type T, plus an optTime string, both added to
 * the fields of RespBase.
 */
package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;

public class RespHead<T> extends RespBase {

    private T data;
    /**
     * Kept as a raw string; nothing here parses it.
     */
    private String optTime;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getOptTime() {
        return optTime;
    }

    public void setOptTime(String optTime) {
        this.optTime = optTime;
    }
}
