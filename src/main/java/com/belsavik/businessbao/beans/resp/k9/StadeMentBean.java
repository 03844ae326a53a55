/*
 * Holds the data object of a statement summary response, split into sign-prefixed and rec-prefixed
 * groups. Counts are int and money or piece totals are String, and every field starts at a zero
 * default, so a partly filled object still yields readable values. The accessors for recFreightSum
 * are named getFreightSum and setFreightSum, without the rec prefix. No field is computed from
 * another; each total is stored exactly as it was set.
 */
package com.belsavik.businessbao.beans.resp.k9;

public class StadeMentBean extends BaseK9 {


    /**
     * data : {"signYueJCount":"0","recDaoFCount":"0","signCashCount":"0","signYueJSum":"0.00","signDaoFSum":"0.00","signDaoFCount":"0","recFreightSum":"0.00","signCount":"0","signCashFreightSum":"0.00","signHuoKJSum":"0.00","recHuoKCount":"0","cashFreightSum":"0.00","recYueJSum":"0.00","recHuoKJSum":"0.00","recCashCount":"0","recDaoFSum":"0.00","signFreightSum":"0.00","signHuoKCount":"0","recYueJCount":"0","recCount":"0"}
     */

    private StadeMentDateBean data;

    /**
     * The data field has no default, so this returns null until setData runs, even though every
     * field inside StadeMentDateBean has a default.
     */
    public StadeMentDateBean getData() {
        return data;
    }

    public void setData(StadeMentDateBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing StadeMentBean.
     */
    public class StadeMentDateBean{
        /**
         * Every field starts at 0, so a counter the response leaves out reads as 0, the same as a
         * real zero. Sums keep the server's decimal text, cents included.
         */
        private int signYueJCount  =0 ;//月结条数
        private int recDaoFCount  =0 ;//到付条数
        private int signCashCount  =0 ;//现付条数
        /**
         * The sum defaults are "0", while the sample above sends "0.00". An unset sum and a zero
         * that was set can therefore differ as strings, so compare parsed values rather than text.
         */
        private String signYueJSum  ="0" ;//月结运费
        private String signDaoFSum  ="0" ;//转到付运费
        private int signDaoFCount  =0 ;//转到付条数
        /**
         * cashFreightSum carries no sign or rec prefix, unlike the other fields.
         * Its comment, like that of recFreightSum, marks it as an overall total.
         */
        private String recFreightSum  ="0" ;//应收运费合计
        private int signCount  =0 ;//签收条数
        private String signCashFreightSum  ="0" ;//现付运费
        /**
         * Kept as a String like the money sums, so reading it as a number means parsing decimal
         * text such as the sample's "0.00".
         */
        private String signHuoKJSum  ="0" ;//货款件数
        private int recHuoKCount  =0 ;//货款条数
        private String cashFreightSum  ="0" ;//媒资运费合计
        private String recYueJSum  ="0" ;//月结运费
        private String recHuoKJSum  ="0" ;//货款件数
        private int recCashCount  =0 ;//现结条数
        private String recDaoFSum  ="0" ;//到付运费
        private String signFreightSum  ="0" ;//签收运费合计
        private int signHuoKCount  =0 ;//货款条数
        private int recYueJCount  =0 ;//月结条数
        /**
         * recCount and signCount carry the same trailing label but are separate fields with
         * separate accessors.
         */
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

        public String getSignYueJSum() {
            return signYueJSum;
        }

        public void setSignYueJSum(String signYueJSum) {
            this.signYueJSum = signYueJSum;
        }

        public String getSignDaoFSum() {
            return signDaoFSum;
        }

        public void setSignDaoFSum(String signDaoFSum) {
            this.signDaoFSum = signDaoFSum;
        }

        public int getSignDaoFCount() {
            return signDaoFCount;
        }

        public void setSignDaoFCount(int signDaoFCount) {
            this.signDaoFCount = signDaoFCount;
        }

        /**
         * Reads recFreightSum. There is no getRecFreightSum, so this is the only getter for the
         * field the sample calls recFreightSum.
         */
        public String getFreightSum() {
            return recFreightSum;
        }

        /**
         * Writes recFreightSum, so a value set here is what getFreightSum returns.
         */
        public void setFreightSum(String freightSum) {
            this.recFreightSum = freightSum;
        }

        public int getSignCount() {
            return signCount;
        }

        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }

        public String getSignCashFreightSum() {
            return signCashFreightSum;
        }

        public void setSignCashFreightSum(String signCashFreightSum) {
            this.signCashFreightSum = signCashFreightSum;
        }

        public String getSignHuoKJSum() {
            return signHuoKJSum;
        }

        public void setSignHuoKJSum(String signHuoKJSum) {
            this.signHuoKJSum = signHuoKJSum;
        }

        public int getRecHuoKCount() {
            return recHuoKCount;
        }

        public void setRecHuoKCount(int recHuoKCount) {
            this.recHuoKCount = recHuoKCount;
        }

        /**
         * Returns cashFreightSum, a field of its own that is distinct from recFreightSum and
         * signCashFreightSum.
         */
        public String getCashFreightSum() {
            return cashFreightSum;
        }

        public void setCashFreightSum(String cashFreightSum) {
            this.cashFreightSum = cashFreightSum;
        }

        public String getRecYueJSum() {
            return recYueJSum;
        }

        public void setRecYueJSum(String recYueJSum) {
            this.recYueJSum = recYueJSum;
        }

        public String getRecHuoKJSum() {
            return recHuoKJSum;
        }

        public void setRecHuoKJSum(String recHuoKJSum) {
            this.recHuoKJSum = recHuoKJSum;
        }

        public int getRecCashCount() {
            return recCashCount;
        }

        public void setRecCashCount(int recCashCount) {
            this.recCashCount = recCashCount;
        }

        public String getRecDaoFSum() {
            return recDaoFSum;
        }

        public void setRecDaoFSum(String recDaoFSum) {
            this.recDaoFSum = recDaoFSum;
        }

        public String getSignFreightSum() {
            return signFreightSum;
        }

        public void setSignFreightSum(String signFreightSum) {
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

        /**
         * Returns the rec-prefixed count, which is independent of the value getSignCount returns.
         */
        public int getRecCount() {
            return recCount;
        }

        public void setRecCount(int recCount) {
            this.recCount = recCount;
        }
    }
}
