package com.belsavik.businessbao.beans.resp.k9;

/**
 * Response wrapper for the statement summary. The counters sit under data, as in the sample below.
 */
public class StadeMentBean extends BaseK9 {


    /**
     * data : {"signYueJCount":"0","recDaoFCount":"0","signCashCount":"0","signYueJSum":"0.00","signDaoFSum":"0.00","signDaoFCount":"0","recFreightSum":"0.00","signCount":"0","signCashFreightSum":"0.00","signHuoKJSum":"0.00","recHuoKCount":"0","cashFreightSum":"0.00","recYueJSum":"0.00","recHuoKJSum":"0.00","recCashCount":"0","recDaoFSum":"0.00","signFreightSum":"0.00","signHuoKCount":"0","recYueJCount":"0","recCount":"0"}
     */

    private StadeMentDateBean data;

    /**
     * Null until setData runs or the response fills data.
     */
    public StadeMentDateBean getData() {
        return data;
    }

    public void setData(StadeMentDateBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing StadeMentBean. Fields form
     * sign- and rec-prefixed groups whose members share suffixes and comments. For example,
     * signYueJCount and recYueJCount both count monthly-settled records.
     */
    public class StadeMentDateBean{
        /**
         * Every field starts at 0, so a counter the response leaves out reads as 0, the same as a
         * real zero.
         */
        private int signYueJCount  =0 ;//月结条数
        private int recDaoFCount  =0 ;//到付条数
        private int signCashCount  =0 ;//现付条数
        private int signYueJSum  =0 ;//月结运费
        private int signDaoFSum  =0 ;//转到付运费
        private int signDaoFCount  =0 ;//转到付条数
        /**
         * cashFreightSum carries no sign or rec prefix, unlike the other fields.
         * Its comment, like that of recFreightSum, marks it as an overall total.
         */
        private int recFreightSum  =0 ;//应收运费合计
        private int signCount  =0 ;//签收条数
        private int signCashFreightSum  =0 ;//现付运费
        private int signHuoKJSum  =0 ;//货款件数
        private int recHuoKCount  =0 ;//货款条数
        private int cashFreightSum  =0 ;//媒资运费合计
        private int recYueJSum  =0 ;//月结运费
        private int recHuoKJSum  =0 ;//货款件数
        private int recCashCount  =0 ;//现结条数
        private int recDaoFSum  =0 ;//到付运费
        private int signFreightSum  =0 ;//签收运费合计
        private int signHuoKCount  =0 ;//货款条数
        private int recYueJCount  =0 ;//月结条数
        private int recCount  =0 ;//签收条数

        public int getSignYueJCount() {
            return signYueJCount;
        }

        public void setSignYueJCount(int signYueJCount) {
            this.signYueJCount = signYueJCount;
        }

        public int getRecDaoFCount() {
            return recDaoFCount;
        }

        public void setRecDaoFCount(int recDaoFCount) {
            this.recDaoFCount = recDaoFCount;
        }

        public int getSignCashCount() {
            return signCashCount;
        }

        public void setSignCashCount(int signCashCount) {
            this.signCashCount = signCashCount;
        }

        public int getSignYueJSum() {
            return signYueJSum;
        }

        public void setSignYueJSum(int signYueJSum) {
            this.signYueJSum = signYueJSum;
        }

        public int getSignDaoFSum() {
            return signDaoFSum;
        }

        public void setSignDaoFSum(int signDaoFSum) {
            this.signDaoFSum = signDaoFSum;
        }

        public int getSignDaoFCount() {
            return signDaoFCount;
        }

        public void setSignDaoFCount(int signDaoFCount) {
            this.signDaoFCount = signDaoFCount;
        }

        public int getFreightSum() {
            return recFreightSum;
        }

        public void setFreightSum(int freightSum) {
            this.recFreightSum = freightSum;
        }

        public int getSignCount() {
            return signCount;
        }

        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }

        public int getSignCashFreightSum() {
            return signCashFreightSum;
        }

        public void setSignCashFreightSum(int signCashFreightSum) {
            this.signCashFreightSum = signCashFreightSum;
        }

        public int getSignHuoKJSum() {
            return signHuoKJSum;
        }

        public void setSignHuoKJSum(int signHuoKJSum) {
            this.signHuoKJSum = signHuoKJSum;
        }

        public int getRecHuoKCount() {
            return recHuoKCount;
        }

        public void setRecHuoKCount(int recHuoKCount) {
            this.recHuoKCount = recHuoKCount;
        }

        public int getCashFreightSum() {
            return cashFreightSum;
        }

        public void setCashFreightSum(int cashFreightSum) {
            this.cashFreightSum = cashFreightSum;
        }

        public int getRecYueJSum() {
            return recYueJSum;
        }

        public void setRecYueJSum(int recYueJSum) {
            this.recYueJSum = recYueJSum;
        }

        public int getRecHuoKJSum() {
            return recHuoKJSum;
        }

        public void setRecHuoKJSum(int recHuoKJSum) {
            this.recHuoKJSum = recHuoKJSum;
        }

        public int getRecCashCount() {
            return recCashCount;
        }

        public void setRecCashCount(int recCashCount) {
            this.recCashCount = recCashCount;
        }

        public int getRecDaoFSum() {
            return recDaoFSum;
        }

        public void setRecDaoFSum(int recDaoFSum) {
            this.recDaoFSum = recDaoFSum;
        }

        public int getSignFreightSum() {
            return signFreightSum;
        }

        public void setSignFreightSum(int signFreightSum) {
            this.signFreightSum = signFreightSum;
        }

        public int getSignHuoKCount() {
            return signHuoKCount;
        }

        public void setSignHuoKCount(int signHuoKCount) {
            this.signHuoKCount = signHuoKCount;
        }

        public int getRecYueJCount() {
            return recYueJCount;
        }

        public void setRecYueJCount(int recYueJCount) {
            this.recYueJCount = recYueJCount;
        }

        public int getRecCount() {
            return recCount;
        }

        public void setRecCount(int recCount) {
            this.recCount = recCount;
        }
    }
}
