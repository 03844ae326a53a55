/*
 * BaseK9 response whose data is a list of SiteElectronicLimit entries, each holding one int count.
 */
package com.belsavik.businessbao.beans.resp.k9;

import java.util.List;

/**
 * 网点电子子单额度
 */
public class SiteElectronicLimitBean extends BaseK9 {

    private List<SiteElectronicLimit> data;

    public List<SiteElectronicLimit> getData() {
        return data;
    }

    public void setData(List<SiteElectronicLimit> data) {
        this.data = data;
    }

    /**
     * leftSub is a primitive int, so it reads as 0 when it was never set, never as null.
     */
    public static class SiteElectronicLimit {
        /**
         * 剩余电子子单数
         */
        private int leftSub;

        public int getLeftSub() {
            return leftSub;
        }

        public void setLeftSub(int leftSub) {
            this.leftSub = leftSub;
        }
    }
}
