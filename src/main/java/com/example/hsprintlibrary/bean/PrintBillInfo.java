/*
 * Holds one waybill record for printing, with receiver, sender, shipment, payment, scan and upload
 * details stored mostly as text, plus a print type and selection and visibility flags. Several
 * getters turn missing values into defaults instead of returning null: getCount, getReceipt,
 * getGoodsName and the company and car getters yield an empty string, getInsuredValue yields "0",
 * and getPrintCount yields the next print number. getName maps the print type to the label of the
 * copy being printed. clone makes a shallow field-by-field copy, and that copy's print type can
 * then be changed on its own.
 */
package com.example.hsprintlibrary.bean;

import java.io.Serializable;

/**
 * 打印单信息
 */
@SuppressWarnings("serial")
public class PrintBillInfo implements Cloneable, Serializable {


    private boolean isFresh;//是否生鲜件
    private boolean select;//是否被选中
    private String orderCode;//商家订单号
    private String orderId;
    private String JSONSTATUS;//返回的json


    private String productType;
    private String blElectronic;

    private String billCode;//运单号
    private String billCodeSub;

    private String receipt;//是否返单(返)

    private String sendSite;

    //收件信息
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;

    //寄件信息
    private String senderName;
    private String senderPhone;
    private String senderCompany;
    private String senderAddress;

    //运单信息

    private String dispatchMode;
    private String dispatchSite;
    private String dispatchSiteCode;
    private String insuredValue;
    private String registerSite;
    private String sendDate;
    private String goodsName;
    private String packType;
    private String goodsMoney;
    private String transportExpenses;//运费

    private String weight;//重量
    private String settlementWeight;//结算重量
    private String volumWeight;//体积重量

    private String cube;//体积

    //付款方式
    private String goodsPayment;
    private String topayment;
    //结算方式
    private String paymentType;

    private String contractArea;
    private String optTime;
    private String optDate;
    private String senderIdCard;
    private String receiverCompany;
    private String remark;

    private String scanType;
    private String empCode;
    private String empName;
    private String carCode;//车牌号
    private String destination;//目的地址
    private String scanMan;//录入工号
    private String scanManCode;//扫描工牌编号
    private String scanSite;//录入扫描站
    private String isupload;//是否已上传
    private String uploadtime;//上传时间
    private String childCode;

    private String fenboHuiDan;//分播汇单
    private String destinationCenter;
    private String carCodeDisp;
    private String monthNumber;
    private String count;

    /**
     * Defaults to 1, which is TYPE_SEND_CUSTOMER, so a new record labels itself as the sender
     * customer copy until setPrintType changes it.
     */
    private int printType = 1;
    /**
     * Kept as text. getPrintCount parses it as an integer and reports one more than the stored
     * value.
     */
    private String printCount;
    /**
     * These three flags start false and are only stored and returned by this class.
     */
    private boolean printSendAdressVisable = false;
    private boolean printWeightAdressVisable = false;
    private boolean printPriceAdressVisable = false;


    /**
     * The values 1 to 7 for printType. getName turns each of them into its copy label.
     */
    public static final int TYPE_SEND_CUSTOMER = 1;//寄件客户联
    public static final int TYPE_SEND = 2;//寄件网点联
    public static final int TYPE_RECEIVE_CUSTOMER = 3;//收件客户联
    public static final int TYPE_RECEIVE = 4;//派件网点联
    public static final int TYPE_BACK = 5;//回单联
    public static final int TYPE_CHILD = 6;//子单联
    public static final int TYPE_RECEIPT = 7;//货款联

    /**
     * The stored text is not what getPrintCount returns: storing "2" reads back as "3". Passing a
     * getPrintCount result back in here therefore advances the count by one each round.
     */
    public void setPrintCount(String printCount) {
        this.printCount = printCount;
    }


    public String getName() {
        if (printType == TYPE_SEND_CUSTOMER)
            return "寄件客户联";
        else if (printType == TYPE_SEND)
            return "寄件网点联";
        else if (printType == TYPE_RECEIVE_CUSTOMER)
            return "收件客户联";
        else if (printType == TYPE_RECEIVE)
            return "派件联";
        else if (printType == TYPE_BACK)
            return "回单联";
        else if (printType == TYPE_CHILD)
            return "子单联";
        else if (printType == TYPE_RECEIPT)
            return "货款联";
        // Reached for any printType outside 1 to 7, such as 0 or 8, which gives an empty label.
        return "";
    }

    public boolean isPrintWeightAdressVisable() {
        return printWeightAdressVisable;
    }

    public void setPrintWeightAdressVisable(boolean printWeightAdressVisable) {
        this.printWeightAdressVisable = printWeightAdressVisable;
    }

    public boolean isPrintPriceAdressVisable() {
        return printPriceAdressVisable;
    }

    public void setPrintPriceAdressVisable(boolean printPriceAdressVisable) {
        this.printPriceAdressVisable = printPriceAdressVisable;
    }

    public boolean isPrintSendAdressVisable() {
        return printSendAdressVisable;
    }

    public void setPrintSendAdressVisable(boolean printSendAdressVisable) {
        this.printSendAdressVisable = printSendAdressVisable;
    }

    public boolean isFresh() {
        return isFresh;
    }

    public void setFresh(boolean fresh) {
        isFresh = fresh;
    }

    public String getPrintCount() {
        // Null, empty and "0" all count as never printed and return "1". Any other value returns
        // the stored number plus one, so "2" gives "3". Only these three cases are screened, so a
        // value such as " 2" or "abc" makes Integer.valueOf throw NumberFormatException.
        if(printCount!=null&&!printCount.equals("")&&!printCount.equals("0"))
            return (Integer.valueOf(printCount)+1)+"";
        else
            return "1";
    }


    public String getChildCode() {
        return childCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }


    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }


    public int getPrintType() {
        return printType;
    }

    /**
     * No range check is made. A value other than the TYPE_ constants is stored as is and only
     * makes getName return "".
     */
    public void setPrintType(int printType) {
        this.printType = printType;
    }


    public String getSendSiteCode() {
        return sendSiteCode;
    }

    /**
     * Declared between its getter and setter. Like the other String fields, it starts null.
     */
    private String sendSiteCode;

    public String getScanSite() {
        return scanSite;
    }

    public void setScanSite(String scanSite) {
        this.scanSite = scanSite;
    }

    public String getScanMan() {
        return scanMan;
    }

    public void setScanMan(String scanMan) {
        this.scanMan = scanMan;
    }

    public String getScanManCode() {
        return scanManCode;
    }

    public void setScanManCode(String scanManCode) {
        this.scanManCode = scanManCode;
    }
    public void setSendSiteCode(String sendSiteCode) {
        this.sendSiteCode = sendSiteCode;
    }

    public String getOptTime() {
        return optTime;
    }

    public void setOptTime(String optTime) {
        this.optTime = optTime;
    }

    public String getOptDate() {
        return optDate;
    }

    public void setOptDate(String optDate) {
        this.optDate = optDate;
    }


    public String getIsupload() {
        return isupload;
    }

    public void setIsupload(String isupload) {
        this.isupload = isupload;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }


    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * The result is never null: a null count becomes "", and any other value, including "", is
     * returned unchanged. getSenderCompany, getReceiverCompany, getFenboHuiDan, getCarCodeDisp and
     * getCarCode follow the same rule.
     */
    public String getCount() {
        if(count!=null&&!count.equals(""))
            return count;
        else
            return "";
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getReceipt() {
        // This is the only getter that trims, so " 返 " comes back as "返". A value made only of
        // spaces passes the emptiness check and trims to "", the same result as null or "".
        if(receipt!=null&&!receipt.equals(""))
        return receipt.trim();
        else
            return "";
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getTopayment() {
        return topayment;
    }

    public void setTopayment(String topayment) {
        this.topayment = topayment;
    }

    public String getTransportExpenses() {
        return transportExpenses;
    }

    public void setTransportExpenses(String transportExpenses) {
        this.transportExpenses = transportExpenses;
    }

    public String getGoodsPayment() {
        return goodsPayment;
    }

    public void setGoodsPayment(String goodsPayment) {
        this.goodsPayment = goodsPayment;
    }

    public String getInsuredValue() {
        // A null or empty insured value reads as "0", so callers always get text to show. Any
        // other text, such as "abc", is returned unchanged and is not checked as a number.
        if(insuredValue!=null&&!insuredValue.equals(""))
            return insuredValue;
        else
            return "0";
    }

    public void setInsuredValue(String insuredValue) {
        this.insuredValue = insuredValue;
    }

    public String getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(String goodsMoney) {
        this.goodsMoney = goodsMoney;
    }



    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


    public String getSettlementWeight() {
        return settlementWeight;
    }

    public void setSettlementWeight(String settlementWeight) {
        this.settlementWeight = settlementWeight;
    }

    public String getVolumWeight() {
        return volumWeight;
    }

    public void setVolumWeight(String volumWeight) {
        this.volumWeight = volumWeight;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getPackType() {
        return packType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public String getGoodsName() {
        // Only null needs replacing here, because an empty goods name already returns ""
        // unchanged.
        if(goodsName == null){
            return  "";
        }
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Unlike the defaulting getters, this one and the other plain getters return null when the
     * field was never set.
     */
    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getSenderIdCard() {
        return senderIdCard;
    }

    public void setSenderIdCard(String senderIdCard) {
        this.senderIdCard = senderIdCard;
    }

    public String getSenderCompany() {
        if(senderCompany!=null&&!senderCompany.equals(""))
            return senderCompany;
        else
            return "";
    }

    public void setSenderCompany(String senderCompany) {
        this.senderCompany = senderCompany;
    }

    public String getDispatchMode() {
        return dispatchMode;
    }

    public void setDispatchMode(String dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public String getSendSite() {
        return sendSite;
    }

    public void setSendSite(String sendSite) {
        this.sendSite = sendSite;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReceiverCompany() {
        if(receiverCompany!=null&&!receiverCompany.equals(""))
            return receiverCompany;
        else
            return "";
    }

    public void setReceiverCompany(String receiverCompany) {
        this.receiverCompany = receiverCompany;
    }

    public String getFenboHuiDan() {
        if(fenboHuiDan!=null&&!fenboHuiDan.equals(""))
            return fenboHuiDan;
        else
            return "";
    }

    public void setFenboHuiDan(String fenboHuiDan) {
        this.fenboHuiDan = fenboHuiDan;
    }

    public String getCarCodeDisp() {
        if(carCodeDisp!=null&&!carCodeDisp.equals(""))
            return carCodeDisp;
        else
            return "";
    }

    public void setCarCodeDisp(String carCodeDisp) {
        this.carCodeDisp = carCodeDisp;
    }

    public String getCarCode() {
        if(carCode!=null&&!carCode.equals(""))
            return carCode;
        else
            return "";
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDispatchSiteCode() {
        return dispatchSiteCode;
    }

    public void setDispatchSiteCode(String dispatchSiteCode) {
        this.dispatchSiteCode = dispatchSiteCode;
    }



    public String getDestinationCenter() {
        return destinationCenter;
    }

    public void setDestinationCenter(String destinationCenter) {
        this.destinationCenter = destinationCenter;
    }

    public String getBillCodeSub() {
        return billCodeSub;
    }

    public void setBillCodeSub(String billCodeSub) {
        this.billCodeSub = billCodeSub;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRegisterSite() {
        return registerSite;
    }

    /**
     * The parameter name differs from the field, but the value is stored in registerSite, which
     * getRegisterSite returns.
     */
    public void setRegisterSite(String register) {
        this.registerSite = register;
    }

    public String getCube() {
        return cube;
    }

    public void setCube(String cube) {
        this.cube = cube;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }



    public String getContractArea() {
        return contractArea;
    }

    public void setContractArea(String contractArea) {
        this.contractArea = contractArea;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }


    public String getBlElectronic() {
        return blElectronic;
    }

    public void setBlElectronic(String blElectronic) {
        this.blElectronic = blElectronic;
    }


    public String getDispatchSite() {
        return dispatchSite;
    }

    public void setDispatchSite(String dispatchSite) {
        this.dispatchSite = dispatchSite;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getJSONSTATUS() {
        return JSONSTATUS;
    }

    public void setJSONSTATUS(String JSONSTATUS) {
        this.JSONSTATUS = JSONSTATUS;
    }

    public String getMonthNumber() {
        return monthNumber;
    }

    public void setMonthNumber(String monthNumber) {
        this.monthNumber = monthNumber;
    }

    /**
     * Object.clone creates a new PrintBillInfo and copies each field into it. The String fields
     * end up shared between the two objects, which is enough because Strings cannot change, while
     * printType and the boolean flags become independent copies.
     */
    public Object clone() {
        PrintBillInfo o = null;
        try {
            o = (PrintBillInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }



}
