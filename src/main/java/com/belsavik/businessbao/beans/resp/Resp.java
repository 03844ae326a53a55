/*
 * A generic holder that exposes one RespBase subtype under the field name response.
 */
package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;

public class Resp<T extends RespBase> {
    public T response;

    public T getResponse() {
        return response;
    }
}
