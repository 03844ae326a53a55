/*
 * A response carrying one site balance record. The record holds a site name and three amounts
 * stored as doubles. A fourth amount, confirmMoney, is stored as a string. All of this is added to
 * what RespBase holds.
 */
package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;

/**
 * 网点账号bean
 */

public class SiteBalanceAccountBean extends RespBase{

    /**
     * Null until set or filled by a deserializer.
     */
    private SiteBalanceAccount data;

    public SiteBalanceAccount getData() {
        return data;
    }

    public void setData(SiteBalanceAccount data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing SiteBalanceAccountBean.
     * Neither class implements Serializable, unlike the launch and login beans.
     */
    public class SiteBalanceAccount{

        private double watchMoney;
        /**
         * A string, not a double like the other amounts, so callers must parse it before any
         * arithmetic and handle null or non-numeric text.
         */
        private String confirmMoney;
        /**
         * As a double, an absent value reads as 0.0, which cannot be told apart from a real zero
         * balance.
         */
        private double curMoney;
        private String siteName;
        private double closeMoney;

        public double getWatchMoney() {
            return watchMoney;
        }

        public void setWatchMoney(double watchMoney) {
            this.watchMoney = watchMoney;
        }

        public String getConfirmMoney() {
            return confirmMoney;
        }

        public void setConfirmMoney(String confirmMoney) {
            this.confirmMoney = confirmMoney;
        }

        public double getCurMoney() {
            return curMoney;
        }

        public void setCurMoney(double curMoney) {
            this.curMoney = curMoney;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public double getCloseMoney() {
            return closeMoney;
        }

        public void setCloseMoney(double closeMoney) {
            this.closeMoney = closeMoney;
        }
    }
}
