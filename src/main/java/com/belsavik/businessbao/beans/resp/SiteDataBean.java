/*
 * A response whose data payload is a list of SiteInfo records, kept beside the fields of RespBase
 * with no further logic.
 */
package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;
import com.belsavik.businessbao.beans.dao.SiteInfo;

import java.util.List;

public class SiteDataBean extends RespBase{

    /**
     * Null until set; the getter returns the list itself.
     */
    private List<SiteInfo> data;

    public List<SiteInfo> getData() {
        return data;
    }

    public void setData(List<SiteInfo> data) {
        this.data = data;
    }
}
