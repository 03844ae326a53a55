/*
 * Holds the data object of a home-page count response: four counters stored as text, so callers
 * must parse them before doing any arithmetic. HomeCount is a non-static inner class, so creating
 * one outside needs a HomeCountBean instance. Nothing gives data or the counters a default, so
 * each stays null until it is set.
 */
package com.belsavik.businessbao.beans.resp.k9;

public class HomeCountBean extends BaseK9 {
    /**
     * "data": {
     * "dispSum": "0",
     * "LanJianTaskSum": "3",
     * "signSum": "0"
     * }
     */

    private HomeCount data;

    public HomeCount getData() {
        return data;
    }

    public void setData(HomeCount data) {
        this.data = data;
    }

    public class HomeCount {
        private String dispSum;//发货=派送
        private String LanJianTaskSum;//任务
        private String signSum;//签收
        /**
         * LanJianSum does not appear in the sample above, so it stays null whenever nothing sets
         * it.
         */
        private String LanJianSum;//揽件=订单

        public String getDispSum() {
            return dispSum;
        }

        public void setDispSum(String dispSum) {
            this.dispSum = dispSum;
        }

        public String getLanJianTaskSum() {
            return LanJianTaskSum;
        }

        public void setLanJianTaskSum(String lanJianTaskSum) {
            LanJianTaskSum = lanJianTaskSum;
        }

        public String getSignSum() {
            return signSum;
        }

        public void setSignSum(String signSum) {
            this.signSum = signSum;
        }

        public String getLanJianSum() {
            return LanJianSum;
        }

        public void setLanJianSum(String lanJianSum) {
            LanJianSum = lanJianSum;
        }
    }

}
