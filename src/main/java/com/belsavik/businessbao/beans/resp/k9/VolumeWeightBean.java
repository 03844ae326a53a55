package com.belsavik.businessbao.beans.resp.k9;

/**
 * 体积重量：data is the volumetric weight as decimal text.
 */
public class VolumeWeightBean extends BaseK9 {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
