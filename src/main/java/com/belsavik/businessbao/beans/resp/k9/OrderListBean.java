/*
 * Models a response whose data holds four order lists, each paired with a count kept as text,
 * together with the per-order record that those lists share. OrderList only stores what it is
 * given and has no defaults, so a list or count that is never set reads as null rather than as
 * empty or zero. OrderItem is a flat holder for one order's sender, receiver, goods, payment, site
 * and dispatch fields, almost all of them strings. A few of its getters turn null into an empty
 * string, and two helpers turn string flags into booleans by comparing them with "1". Both nested
 * classes are non-static inner classes, so creating either one needs an outer OrderListBean
 * instance.
 */
package com.belsavik.businessbao.beans.resp.k9;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 待取件，已取件，待下单，已下单列表数据
 */

public class OrderListBean extends BaseK9 {


    /**
     * waitColletList : []
     * haveColletList : []
     * waitOrderSum : 0
     * waitColletSum : 0
     * havePrintList : []
     * haveColletSum : 0
     * havePrintSum : 0
     * waitOrderList : []
     */

    private OrderList data;

    /**
     * Null until setData runs, so check it before chaining a call such as
     * getData().getWaitOrderList().
     */
    public OrderList getData() {
        return data;
    }

    public void setData(OrderList data) {
        this.data = data;
    }

    /**
     * Each list pairs with a Sum field of the same prefix. The class stores each Sum as given and
     * never compares it with the size of the matching list, so the two can differ.
     */
    public class OrderList implements Serializable {
        /**
         * The list getters hand back the stored reference itself. A caller that adds to or removes
         * from a returned list therefore changes this object.
         */
        private List<OrderItem> waitColletList;
        private List<OrderItem> haveColletList;
        /**
         * The Sum fields are text such as "0", so turning one into a number needs a parse that
         * copes with null and with non-numeric input.
         */
        private String waitOrderSum;
        private String waitColletSum;
        private List<OrderItem> havePrintList;
        private String haveColletSum;
        private String havePrintSum;
        private List<OrderItem> waitOrderList;

        public List<OrderItem> getHaveColletList() {
            return haveColletList;
        }

        public void setHaveColletList(List<OrderItem> haveColletList) {
            this.haveColletList = haveColletList;
        }

        public List<OrderItem> getWaitColletList() {
            return waitColletList;
        }

        public void setWaitColletList(List<OrderItem> waitColletList) {
            this.waitColletList = waitColletList;
        }

        public List<OrderItem> getHavePrintList() {
            return havePrintList;
        }

        public void setHavePrintList(List<OrderItem> havePrintList) {
            this.havePrintList = havePrintList;
        }

        public List<OrderItem> getWaitOrderList() {
            return waitOrderList;
        }

        public void setWaitOrderList(List<OrderItem> waitOrderList) {
            this.waitOrderList = waitOrderList;
        }

        public String getHaveColletSum() {
            return haveColletSum;
        }

        public void setHaveColletSum(String haveColletSum) {
            this.haveColletSum = haveColletSum;
        }

        public String getHavePrintSum() {
            return havePrintSum;
        }

        public void setHavePrintSum(String havePrintSum) {
            this.havePrintSum = havePrintSum;
        }

        public String getWaitOrderSum() {
            return waitOrderSum;
        }

        public void setWaitOrderSum(String waitOrderSum) {
            this.waitOrderSum = waitOrderSum;
        }

        public String getWaitColletSum() {
            return waitColletSum;
        }

        public void setWaitColletSum(String waitColletSum) {
            this.waitColletSum = waitColletSum;
        }
    }

    /**
     * One order record. Most getters return the raw field, so null passes straight through. The
     * only getters that substitute an empty string are getDepartureCenter and the six province,
     * city and Count getters.
     */
    public class OrderItem implements Serializable {


        /**
         * "jsonStatus": null
         * "cube": int+
         * "freight": int
         * carCodeDisp: 业务接取确认时选择的车辆编号
         * "dthDestination": "",//到达目的地
         * "monthNumber": "",//结算账期
         * "dispatchUnderlingSite": "青岛城阳区",//调度下级网点
         * "dispatchUnderlingSiteCode": "3312992",//下级网点代码
         * "dispatchSiteCode": "9312992",//调度网点代码
         */

        private String jsonStatus;  //订单状态
        /**
         * registerSite and registerSiteCode are set through separate setters, and nothing keeps a
         * name consistent with its code.
         */
        private String registerSite;
        private String registerSiteCode;
        private String registerMan;
        private String registerManCode;
        private String productType;
        private String departureCenter;//始发营业部
        private String topayment;//到付
        /**
         * No getter or helper checks this value, so any code other than the two listed passes
         * through unchanged.
         */
        private String dispatchMode;//调度方式：I107设站，I106 托站
        private String dispatchSiteCode;//调度网点代码
        /**
         * Kept as text, although the sample above marks cube and freight as numbers, so arithmetic
         * on either needs a parse first.
         */
        private String cube;  //方数
        private String destination;
        /**
         * Its accessors are getrBillCode and setrBillCode, keeping the lowercase r of the field
         * name.
         */
        private String rBillCode;//回单编号
        private String freight;//运费
        private String createDate;//创建时间
        private String dispatchUnderlingSite;//调度下级网点
        private String dispatchUnderlingSiteCode;//下级网点代码
        private String monthNumber;//结算账期
        private String dthDestination;//到达目的地
        private String carCode;//车辆编号
        /**
         * Held apart from carCode, each with its own accessors. Nothing copies one into the other.
         */
        private String carCodeDisp;
        private String destinationCenter;//目的地营业部
        private String descSite;//目的网点
        private String orderCode;
        private String billCode;
        private String billCodeSub;//特快单号
        private String billCodeSub1;//三段码
        private String printCount;
        private String sendName;
        private String sendPhone;
        private String sendTelePhone;
        private String sendCompany;
        private String sendAddr;
        private String sendProv;
        private String sendCity;
        private String sendCount;
        private String sendSite;
        private String acceptName;
        private String acceptPhone;
        private String acceptAddr;
        private String acceptProv;
        private String acceptCity;
        private String acceptCount;
        private String acceptCompany;
        private String acceptTelePhone;
        private String goodsName;
        private String piece;
        /**
         * The totlWeight spelling is also used in getTotlWeight and setTotlWeight, so a rename has
         * to touch all three.
         */
        private String totlWeight;//重量
        private String payType;
        private String insuranceValue;
        private String goodsPayment;
        private String remark;
        /**
         * Read by hasBackBill, which treats only the exact text "1" as true.
         */
        private String signReceipt;//回单要求
        private String empName;//揽件员
        /**
         * Read by isFresh, which treats only the exact text "1" as true.
         */
        private String blFreshDisp;//是否生鲜

        /**
         * Unlike blFreshDisp and signReceipt, no helper turns this flag into a boolean, so callers
         * compare the text themselves.
         */
        private String blElectronic;//是否生成电子运单   1是 -1 否
        /**
         * Kept as raw text with no helper, and its values are not checked here.
         */
        private String blZhitui;//是否支持自动执行直推


        /**
         * The only primitive field in OrderItem, so it reads 0 rather than null when never set.
         * That default cannot be told apart from a status actually set to 0.
         */
        private int blStatus;

        /**
         * TextUtils.isEmpty is true for both null and "", so this returns "" in either case and
         * the stored text otherwise. For example, null gives "" and "A1" gives "A1".
         */
        public String getDepartureCenter() {
            return TextUtils.isEmpty(departureCenter) ? "" : departureCenter;
        }

        /**
         * Stores the value as given, null included; only the getter substitutes an empty string.
         */
        public void setDepartureCenter(String departureCenter) {
            this.departureCenter = departureCenter;
        }

        public String getCube() {
            return cube;
        }

        public void setCube(String cube) {
            this.cube = cube;
        }

        public String getDthDestination() {
            return dthDestination;
        }

        public void setDthDestination(String dthDestination) {
            this.dthDestination = dthDestination;
        }

        public String getMonthNumber() {
            return monthNumber;
        }

        public void setMonthNumber(String monthNumber) {
            this.monthNumber = monthNumber;
        }

        public String getCarCodeDisp() {
            return carCodeDisp;
        }

        public void setCarCodeDisp(String carCodeDisp) {
            this.carCodeDisp = carCodeDisp;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        /**
         * getToPayment and getTopayment both read the single topayment field, and setToPayment and
         * setTopayment both write it. A value stored through either setter is therefore seen by
         * both getters.
         */
        public String getToPayment() {
            return topayment;
        }

        public void setToPayment(String toPayment) {
            this.topayment = toPayment;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getDispatchUnderlingSite() {
            return dispatchUnderlingSite;
        }

        public void setDispatchUnderlingSite(String dispatchUnderlingSite) {
            this.dispatchUnderlingSite = dispatchUnderlingSite;
        }

        public String getDispatchUnderlingSiteCode() {
            return dispatchUnderlingSiteCode;
        }

        public void setDispatchUnderlingSiteCode(String dispatchUnderlingSiteCode) {
            this.dispatchUnderlingSiteCode = dispatchUnderlingSiteCode;
        }

        public String getPrintCount() {
            return printCount;
        }

        public void setPrintCount(String printCount) {
            this.printCount = printCount;
        }

        public String getBillCodeSub() {
            return billCodeSub;
        }

        public void setBillCodeSub(String billCodeSub) {
            this.billCodeSub = billCodeSub;
        }

        public String getBillCodeSub1() {
            return billCodeSub1;
        }

        public void setBillCodeSub1(String billCodeSub1) {
            this.billCodeSub1 = billCodeSub1;
        }

        public String getBlElectronic() {
            return blElectronic;
        }

        public void setBlElectronic(String blElectronic) {
            this.blElectronic = blElectronic;
        }

        public String getDispatchMode() {
            return dispatchMode;
        }

        public void setDispatchMode(String dispatchMode) {
            this.dispatchMode = dispatchMode;
        }

        public String getDispatchSiteCode() {
            return dispatchSiteCode;
        }

        public void setDispatchSiteCode(String dispatchSiteCode) {
            this.dispatchSiteCode = dispatchSiteCode;
        }

        public String getJsonStatus() {
            return jsonStatus;
        }

        public void setJsonStatus(String jsonStatus) {
            this.jsonStatus = jsonStatus;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getRegisterSite() {
            return registerSite;
        }

        public void setRegisterSite(String registerSite) {
            this.registerSite = registerSite;
        }

        public String getRegisterSiteCode() {
            return registerSiteCode;
        }

        public void setRegisterSiteCode(String registerSiteCode) {
            this.registerSiteCode = registerSiteCode;
        }

        public String getRegisterMan() {
            return registerMan;
        }

        public void setRegisterMan(String registerMan) {
            this.registerMan = registerMan;
        }

        public String getRegisterManCode() {
            return registerManCode;
        }

        public void setRegisterManCode(String registerManCode) {
            this.registerManCode = registerManCode;
        }

        public String getrBillCode() {
            return rBillCode;
        }

        public void setrBillCode(String rBillCode) {
            this.rBillCode = rBillCode;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public String getSendPhone() {
            return sendPhone;
        }

        public void setSendPhone(String sendPhone) {
            this.sendPhone = sendPhone;
        }

        public String getSendTelePhone() {
            return sendTelePhone;
        }

        public void setSendTelePhone(String sendTelePhone) {
            this.sendTelePhone = sendTelePhone;
        }

        public String getSendCompany() {
            return sendCompany;
        }

        public void setSendCompany(String sendCompany) {
            this.sendCompany = sendCompany;
        }

        public String getSendAddr() {
            return sendAddr;
        }

        public void setSendAddr(String sendAddr) {
            this.sendAddr = sendAddr;
        }

        /**
         * Only null is replaced, so a caller can join province, city and Count without a null
         * check. Whitespace-only text comes back unchanged.
         */
        public String getSendProv() {
            return sendProv == null ? "" : sendProv;
        }

        public void setSendProv(String sendProv) {
            this.sendProv = sendProv;
        }

        public String getSendCity() {
            return sendCity == null ? "" : sendCity;
        }

        public void setSendCity(String sendCity) {
            this.sendCity = sendCity;
        }

        public String getSendCount() {
            return sendCount == null ? "" : sendCount;
        }

        public void setSendCount(String sendCount) {
            this.sendCount = sendCount;
        }

        public String getAcceptName() {
            return acceptName;
        }

        public void setAcceptName(String acceptName) {
            this.acceptName = acceptName;
        }

        public String getAcceptPhone() {
            return acceptPhone;
        }

        public void setAcceptPhone(String acceptPhone) {
            this.acceptPhone = acceptPhone;
        }

        public String getAcceptAddr() {
            return acceptAddr;
        }

        public void setAcceptAddr(String acceptAddr) {
            this.acceptAddr = acceptAddr;
        }

        /**
         * Same null-to-empty rule as the sender's province, city and Count getters, and
         * getAcceptCity and getAcceptCount below follow it too.
         */
        public String getAcceptProv() {
            return acceptProv == null ? "" : acceptProv;
        }

        public void setAcceptProv(String acceptProv) {
            this.acceptProv = acceptProv;
        }

        public String getAcceptCity() {
            return acceptCity == null ? "" : acceptCity;
        }

        public void setAcceptCity(String acceptCity) {
            this.acceptCity = acceptCity;
        }

        public String getAcceptCount() {
            return acceptCount == null ? "" : acceptCount;
        }

        public void setAcceptCount(String acceptCount) {
            this.acceptCount = acceptCount;
        }

        public String getAcceptCompany() {
            return acceptCompany;
        }

        public void setAcceptCompany(String acceptCompany) {
            this.acceptCompany = acceptCompany;
        }

        public String getAcceptTelePhone() {
            return acceptTelePhone;
        }

        public void setAcceptTelePhone(String acceptTelePhone) {
            this.acceptTelePhone = acceptTelePhone;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPiece() {
            return piece;
        }

        public void setPiece(String piece) {
            this.piece = piece;
        }

        public String getTotlWeight() {
            return totlWeight;
        }

        public void setTotlWeight(String totlWeight) {
            this.totlWeight = totlWeight;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getInsuranceValue() {
            return insuranceValue;
        }

        public void setInsuranceValue(String insuranceValue) {
            this.insuranceValue = insuranceValue;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSignReceipt() {
            return signReceipt;
        }

        public void setSignReceipt(String signReceipt) {
            this.signReceipt = signReceipt;
        }

        public String getGoodsPayment() {
            return goodsPayment;
        }

        public void setGoodsPayment(String goodsPayment) {
            this.goodsPayment = goodsPayment;
        }

        public String getSendSite() {
            return sendSite;
        }

        public void setSendSite(String sendSite) {
            this.sendSite = sendSite;
        }

        public int getBlStatus() {
            return blStatus;
        }

        public void setBlStatus(int blStatus) {
            this.blStatus = blStatus;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getBlFreshDisp() {
            return blFreshDisp;
        }

        public void setBlFreshDisp(String blFreshDisp) {
            this.blFreshDisp = blFreshDisp;
        }

        public String getBlZhitui() {
            return blZhitui;
        }

        public void setBlZhitui(String blZhitui) {
            this.blZhitui = blZhitui;
        }

        public String getDestinationCenter() {
            return destinationCenter;
        }

        public void setDestinationCenter(String destinationCenter) {
            this.destinationCenter = destinationCenter;
        }

        /**
         * Reads the same field as getToPayment above.
         */
        public String getTopayment() {
            return topayment;
        }

        public void setTopayment(String topayment) {
            this.topayment = topayment;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getDescSite() {
            return descSite;
        }

        public void setDescSite(String descSite) {
            this.descSite = descSite;
        }

        /**
         * 是否是生鲜货品
         */
        public boolean isFresh() {
            // The result is true only when blFreshDisp is exactly "1". Null and "" fail the
            // isEmpty test, while "0", "true" or " 1" fail the equality test.
            return !TextUtils.isEmpty(blFreshDisp) && TextUtils.equals("1", blFreshDisp);
        }

        /**
         * 是否需要回单
         */
        public boolean hasBackBill() {
            // Same rule as isFresh, applied to signReceipt: "1" gives true, and null, "", "2" or
            // "1 " give false.
            return !TextUtils.isEmpty(signReceipt) && TextUtils.equals("1", signReceipt);
        }
    }
}
