/*
 * Response shape for an address lookup: the fields inherited from RespBase plus a data object
 * holding province, city and district strings.
 */
package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;

/**
 * 地址解析结果：data holds the administrative parts of the address.
 */
public class AMapdataBean extends RespBase {

    /**
     * Stays null until setData is called, so check it before reading any address part.
     */
    private AddressInfo data;

    public AddressInfo getData() {
        return data;
    }

    public void setData(AddressInfo data) {
        this.data = data;
    }

    /**
     * Static, so it can be instantiated without an enclosing AMapdataBean.
     */
    public static class AddressInfo {
        private String province;
        private String city;
        private String district;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }
}
