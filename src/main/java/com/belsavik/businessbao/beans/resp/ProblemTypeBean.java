/*
 * A response whose data payload is a list of ProblemType records, stored beside whatever RespBase
 * holds, with no logic beyond the accessors.
 */
package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;
import com.belsavik.businessbao.beans.dao.ProblemType;

import java.io.Serializable;
import java.util.List;

/**
 * 问题件类型返回结果
 */

public class ProblemTypeBean extends RespBase implements Serializable{

    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<ProblemType> data;

    public List<ProblemType> getData() {
        return data;
    }

    public void setData(List<ProblemType> data) {
        this.data = data;
    }
}
