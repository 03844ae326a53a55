/*
 * Builds PrintBillInfo objects, the print model of the print library, from three sources: a loose
 * key/value map, a BillInfoBean.BillInfo response, and OrderListBean.OrderItem entries from an
 * order list, plus one fixed sample bill for test prints. Each builder makes a fresh PrintBillInfo
 * and copies fields one by one, renaming where source and target names differ. Every builder reads
 * preferences through BMSApplication.sBMSApplication, so the application object must exist first.
 * All builders except generateOpenBillInfo also take the employee name and code from the saved
 * user there. generateOrderPrinterBillInfoList runs the OrderItem builder over a whole list.
 */
package com.belsavik.businessbao.utils;

import android.text.TextUtils;

import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.businessbao.beans.resp.BillInfoBean;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;
import com.belsavik.businessbao.config.BMSApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrintBillInfoUtil {
    /**
     * Reads every field by a string key and casts it to String before StringUtil.getValueEmpty, so
     * each present value must already be a String or the cast throws ClassCastException; an absent
     * key gives null, which the cast lets through. The keys keep the map's own names, which differ
     * from the setters in places, e.g. acceptManCompany feeds the receiver company and
     * sendManCompany the sender company.
     */
    public static PrintBillInfo generateOpenBillInfo(HashMap<Object, Object> map) {
        PrintBillInfo printBillInfo = new PrintBillInfo();
        printBillInfo.setBillCode(StringUtil.getValueEmpty((String) map.get("billCode")));
        printBillInfo.setDestinationCenter(StringUtil.getValueEmpty((String) map.get("destinationCenter")));
        printBillInfo.setBillCodeSub(StringUtil.getValueEmpty((String) map.get("billCodeSub")));
        printBillInfo.setBlElectronic(StringUtil.getValueEmpty((String) map.get("blElectronic")));
        printBillInfo.setCount(StringUtil.getValueEmpty((String) map.get("count")));
        printBillInfo.setDestination(StringUtil.getValueEmpty((String) map.get("destination")));
        printBillInfo.setDispatchMode(StringUtil.getValueEmpty((String) map.get("dispatchMode")));
        printBillInfo.setDispatchSite(StringUtil.getValueEmpty((String) map.get("dispatchSite")));
        printBillInfo.setDispatchSiteCode(StringUtil.getValueEmpty((String) map.get("dispatchSiteCode")));
        printBillInfo.setEmpName(StringUtil.getValueEmpty((String) map.get("empName")));
        printBillInfo.setEmpCode(StringUtil.getValueEmpty((String) map.get("empCode")));
        printBillInfo.setGoodsMoney(StringUtil.getValueEmpty((String) map.get("goodsMoney")));
        printBillInfo.setGoodsName(StringUtil.getValueEmpty((String) map.get("goodsName")));
        printBillInfo.setGoodsPayment(StringUtil.getValueEmpty((String) map.get("goodsPayment")));
        printBillInfo.setGoodsPayment(StringUtil.getValueEmpty((String) map.get("goodsPayment")));
        printBillInfo.setInsuredValue(StringUtil.getValueEmpty((String) map.get("insuredValue")));
        printBillInfo.setOptDate(StringUtil.getValueEmpty((String) map.get("optDate")));
        // blFreshDisp is not null-checked, so the map must hold this key or a NullPointerException
        // is thrown. The open-order screen puts it as the Integer 1 or 0.
        printBillInfo.setFresh(map.get("blFreshDisp").toString().equals("1"));
        printBillInfo.setOptTime(StringUtil.getValueEmpty((String) map.get("optTime")));
        printBillInfo.setPackType(StringUtil.getValueEmpty((String) map.get("packType")));
        printBillInfo.setTransportExpenses(StringUtil.getValueEmpty((String) map.get("transportExpenses")));
        printBillInfo.setTopayment(StringUtil.getValueEmpty((String) map.get("topayment")));
        printBillInfo.setPaymentType(StringUtil.getValueEmpty((String) map.get("paymentType")));
        printBillInfo.setProductType(StringUtil.getValueEmpty((String) map.get("productType")));
        printBillInfo.setReceipt(StringUtil.getValueEmpty((String) map.get("receipt")));
        printBillInfo.setReceiverAddress(StringUtil.getValueEmpty((String) map.get("receiverAddress")));
        printBillInfo.setReceiverName(StringUtil.getValueEmpty((String) map.get("receiverName")));
        printBillInfo.setReceiverPhone(StringUtil.getValueEmpty((String) map.get("receiverPhone")));
        printBillInfo.setReceiverCompany(StringUtil.getValueEmpty((String) map.get("acceptManCompany")));
        printBillInfo.setRegisterSite(StringUtil.getValueEmpty((String) map.get("registerSite")));
        printBillInfo.setRemark(StringUtil.getValueEmpty((String) map.get("remark")));
        printBillInfo.setScanMan(StringUtil.getValueEmpty((String) map.get("scanMan")));
        printBillInfo.setScanManCode(StringUtil.getValueEmpty((String) map.get("scanManCode")));
        printBillInfo.setScanSite(StringUtil.getValueEmpty((String) map.get("scanSite")));
        printBillInfo.setScanType(StringUtil.getValueEmpty((String) map.get("scanType")));
        printBillInfo.setSendDate(StringUtil.getValueEmpty((String) map.get("sendDate")));
        printBillInfo.setSenderName(StringUtil.getValueEmpty((String) map.get("senderName")));
        printBillInfo.setSenderCompany(StringUtil.getValueEmpty((String) map.get("sendManCompany")));
        printBillInfo.setSenderAddress(StringUtil.getValueEmpty((String) map.get("senderAddress")));
        printBillInfo.setSenderPhone(StringUtil.getValueEmpty((String) map.get("senderPhone")));
        printBillInfo.setSendSite(StringUtil.getValueEmpty((String) map.get("sendSite")));
        printBillInfo.setSendSiteCode(StringUtil.getValueEmpty((String) map.get("sendSiteCode")));
        printBillInfo.setCube(StringUtil.getValueEmpty((String) map.get("cube")));
        printBillInfo.setVolumWeight(StringUtil.getValueEmpty((String) map.get("volumWeight")));
        printBillInfo.setSettlementWeight(StringUtil.getValueEmpty((String) map.get("settlementWeight")));
        printBillInfo.setWeight(StringUtil.getValueEmpty((String) map.get("weight")));
        printBillInfo.setJSONSTATUS(StringUtil.getValueEmpty((String) map.get("JSONSTATUS")));
        printBillInfo.setCarCode(StringUtil.getValueEmpty((String) map.get("carCodeDisp")));
        printBillInfo.setCarCodeDisp(StringUtil.getValueEmpty((String) map.get("car_code")));
        printBillInfo.setMonthNumber(StringUtil.getValueEmpty((String) map.get("monthNumber")));
        // The sorting-center receipt value comes from the saved preference fen_bo, defaulting to
        // an empty string, not from the map.
        printBillInfo.setFenboHuiDan(BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("fen_bo",""));
        return printBillInfo;
    }

    /**
     * Copies a BillInfo response field by field with no null handling except for the fresh flag,
     * so the bill itself must be non-null. Several targets share one source: registerDate fills
     * operation date, operation time and send date; registerSite fills register, scan and send
     * site; weight fills volume weight, weight and settlement weight.
     */
    public static PrintBillInfo generateOrderBillInfo(BillInfoBean.BillInfo billInfo) {
        PrintBillInfo printBillInfo = new PrintBillInfo();
        printBillInfo.setBillCode(billInfo.getBillCode());
        printBillInfo.setDestinationCenter(billInfo.getDestinationCenter());
        printBillInfo.setBillCodeSub(billInfo.getBillCodeSub());
        printBillInfo.setBlElectronic(billInfo.getBlElectronic());
        printBillInfo.setCount(billInfo.getPieceNumber());
        printBillInfo.setDestination(billInfo.getDestination());
        printBillInfo.setDispatchMode(billInfo.getDispatchMode());
        printBillInfo.setDispatchSite(billInfo.getDispatchSite());
        printBillInfo.setDispatchSiteCode(billInfo.getDispatchSiteCode());
        // Employee name and code are the logged-in user's, not the bill's, so the printed operator
        // is whoever prints.
        printBillInfo.setEmpName(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName());
        printBillInfo.setGoodsName(billInfo.getGoodsName());
        // A null or empty flag counts as not fresh; only the exact string "1" sets it, so "0", "
        // 1" or "true" all print as not fresh.
        if (!TextUtils.isEmpty(billInfo.getBlFreshDisp()))
            printBillInfo.setFresh(billInfo.getBlFreshDisp().equals("1"));
        else printBillInfo.setFresh(false);
        printBillInfo.setGoodsPayment(billInfo.getGoodsPayment());
        printBillInfo.setInsuredValue(billInfo.getInsurance());
        printBillInfo.setTransportExpenses(billInfo.getTransportExpenses());
        printBillInfo.setPaymentType(billInfo.getPaymentType());
        // Scan man code and scan type are always blank on this path.
        printBillInfo.setScanManCode("");
        printBillInfo.setScanType("");
        printBillInfo.setOptDate(billInfo.getRegisterDate());
        printBillInfo.setOptTime(billInfo.getRegisterDate());
        printBillInfo.setSenderCompany(billInfo.getSendManCompany());
        printBillInfo.setPackType(billInfo.getPackType());
        printBillInfo.setEmpCode(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode());
        printBillInfo.setTopayment(billInfo.getToPayment());
        printBillInfo.setProductType(billInfo.getProductType());
        printBillInfo.setReceipt(billInfo.getrBillcode());
        printBillInfo.setReceiverAddress(billInfo.getAcceptManAddress());
        printBillInfo.setReceiverCompany(billInfo.getAcceptManCompany());
        printBillInfo.setReceiverName(billInfo.getAcceptMan());
        printBillInfo.setReceiverPhone(billInfo.getAcceptManPhone());
        printBillInfo.setRegisterSite(billInfo.getRegisterSite());
        printBillInfo.setRemark(billInfo.getRemark());
        printBillInfo.setScanSite(billInfo.getRegisterSite());
        printBillInfo.setSendDate(billInfo.getRegisterDate());
        printBillInfo.setSenderName(billInfo.getSendMan());
        printBillInfo.setSenderPhone(billInfo.getSendManPhone());
        printBillInfo.setPrintCount(billInfo.getPrintCount());
        printBillInfo.setSenderAddress(billInfo.getSendManAddress());
        printBillInfo.setSendSite(billInfo.getRegisterSite());
        printBillInfo.setSendSiteCode(billInfo.getRegisterSiteCode());
        printBillInfo.setCube(billInfo.getCube());
        printBillInfo.setVolumWeight(billInfo.getWeight());
        printBillInfo.setWeight(billInfo.getWeight());
        printBillInfo.setSettlementWeight(billInfo.getWeight());
        printBillInfo.setJSONSTATUS(billInfo.getJsonstatus());
        printBillInfo.setMonthNumber(billInfo.getMonthNumber());
        printBillInfo.setCarCode(billInfo.getCarCode());
        printBillInfo.setCarCodeDisp(billInfo.getCarCodeDisp());
        // The sorting-center receipt field takes the departure center here, unlike the map path,
        // which reads a preference.
        printBillInfo.setFenboHuiDan(billInfo.getDepartureCenter());
        return printBillInfo;
    }

    /**
     * 从集合-》单个订单-》打印对象
     */

    public static PrintBillInfo generateOrderPrinterBillInfo(OrderListBean.OrderItem billInfo) {
        // Maps one order-list item to a print object. This path tolerates a null destination
        // center and freight, but needs a non-null fresh flag, addresses and province, city and
        // county values, since equals and contains are called on them directly.
        PrintBillInfo printBillInfo = new PrintBillInfo();
        printBillInfo.setBillCode(billInfo.getBillCode());  //运单号
        // A null destination center becomes ""; an empty one stays "" and any other value passes
        // unchanged, so in effect only null is replaced.
        printBillInfo.setDestinationCenter(billInfo.getDestinationCenter()==null ||
                billInfo.getDestinationCenter().equals("")? "" : billInfo.getDestinationCenter());    //目的地中心
        printBillInfo.setCount(billInfo.getPiece());                          //数量
        printBillInfo.setBillCodeSub(billInfo.getBillCodeSub());            //订单子单号
        printBillInfo.setBlElectronic(billInfo.getBlElectronic());          //电子回单标示
        printBillInfo.setDestination(billInfo.getDestination());            //目的地
        printBillInfo.setDispatchMode(billInfo.getDispatchMode());          //派送方式
        printBillInfo.setDispatchSiteCode(billInfo.getDispatchSiteCode());  //派件网点代码

        printBillInfo.setPackType("");                          //包装方式
        printBillInfo.setTopayment(billInfo.getToPayment());                //到付款
        // Same null-to-empty rule as the destination center: a null freight prints as "", while
        // "12.5" prints as "12.5".
        printBillInfo.setTransportExpenses(billInfo.getFreight()==null ||
                billInfo.getFreight().equals("")? "" : billInfo.getFreight());              //运费
        printBillInfo.setScanType("");                          //扫描类型
        printBillInfo.setProductType(billInfo.getProductType());            //产品类型
        // The register man is printed as the scan man, and below the register man code as the scan
        // man code.
        printBillInfo.setScanMan(billInfo.getRegisterMan());                //    扫描员
        printBillInfo.setJSONSTATUS(billInfo.getJsonStatus());
        // Only the string "1" marks the bill fresh; a null flag throws NullPointerException here,
        // as there is no guard like the one in generateOrderBillInfo.
        printBillInfo.setFresh(billInfo.getBlFreshDisp().equals("1"));      //    是否鲜货
        printBillInfo.setSendSiteCode(billInfo.getRegisterSiteCode());      //    始发网点代码
        printBillInfo.setScanManCode(billInfo.getRegisterManCode());        //    扫描员代码
        printBillInfo.setDispatchSite(billInfo.getDescSite());              //    派件网点
        printBillInfo.setEmpName(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName());                                    //    员工姓名
        // Goods money and goods payment both take getGoodsPayment, so the two print fields always
        // match on this path.
        printBillInfo.setGoodsMoney(billInfo.getGoodsPayment());            //    代收货款
        printBillInfo.setGoodsName(billInfo.getGoodsName());                //    物品
        printBillInfo.setEmpCode(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode());  //员工代码
        printBillInfo.setGoodsPayment(billInfo.getGoodsPayment());          //      代收货款
        printBillInfo.setInsuredValue(billInfo.getInsuranceValue());        //     保价价值
        printBillInfo.setOptDate(billInfo.getCreateDate()); //      录单日期
        printBillInfo.setOptTime(billInfo.getCreateDate()); //      录单时间
        printBillInfo.setPaymentType(billInfo.getPayType());        //   付款方式
        printBillInfo.setReceipt(billInfo.getrBillCode());          //   回单号

        // Prefixes the street address with province, city and county, each only when the street
        // address does not already contain it, so a region already written in it is not printed
        // twice. Example: address "Xuhui, Road 1", province "Shanghai", city "Shanghai", county
        // "Xuhui" gives "ShanghaiShanghaiXuhui, Road 1": both Shanghai checks test the raw
        // address, so both are appended, and the county is present and skipped. An empty part is
        // never appended because contains("") is true.
        StringBuilder receiverAddress = new StringBuilder();  // 签收人地址
        if (!billInfo.getAcceptAddr().contains(billInfo.getAcceptProv()))
            receiverAddress.append(billInfo.getAcceptProv());
        if (!billInfo.getAcceptAddr().contains(billInfo.getAcceptCity()))
            receiverAddress.append(billInfo.getAcceptCity());
        if (!billInfo.getAcceptAddr().contains(billInfo.getAcceptCount()))
            receiverAddress.append(billInfo.getAcceptCount());

        // The raw address is appended last, so it always ends the printed value after any added
        // region names.
        printBillInfo.setReceiverAddress(receiverAddress.append(billInfo.getAcceptAddr()).toString());  //   获取地址
        printBillInfo.setReceiverName(billInfo.getAcceptName());            //    签收人姓名
        printBillInfo.setReceiverPhone(billInfo.getAcceptPhone());          //    签收人电话
        printBillInfo.setRegisterSite(billInfo.getSendSite());             //    登记网点
        printBillInfo.setReceiverCompany(billInfo.getAcceptCompany());      //    签收人公司
        printBillInfo.setRemark(billInfo.getRemark());                      //    备注
        printBillInfo.setScanSite(billInfo.getSendSite());                 //    扫描网点
        printBillInfo.setSendDate(billInfo.getCreateDate());            //     发货日期
        printBillInfo.setSenderName(billInfo.getSendName());                //    发货人姓名
        printBillInfo.setSenderPhone(billInfo.getSendPhone());              //    发货人电话

        // Builds the sender address by the same rule as the receiver address, from the send
        // province, city and county.
        StringBuilder senderAddress = new StringBuilder();
        if (!billInfo.getSendAddr().contains(billInfo.getSendProv()))
            senderAddress.append(billInfo.getSendProv());
        if (!billInfo.getSendAddr().contains(billInfo.getSendCity()))
            senderAddress.append(billInfo.getSendCity());
        if (!billInfo.getSendAddr().contains(billInfo.getSendCount()))
            senderAddress.append(billInfo.getSendCount());

        printBillInfo.setSenderAddress(senderAddress.append(billInfo.getSendAddr()).toString());            //     发货人地址
        printBillInfo.setSenderCompany(billInfo.getSendCompany());         //     发货人公司
        printBillInfo.setPrintCount(billInfo.getPrintCount());             //     打印次数
        printBillInfo.setSendSite(billInfo.getSendSite());              //     网点
        printBillInfo.setCube(billInfo.getCube());                          //     体积
        // Total weight fills volume weight, weight and settlement weight alike.
        printBillInfo.setVolumWeight(billInfo.getTotlWeight());             //    体积重量
        printBillInfo.setWeight(billInfo.getTotlWeight());                  //     重量
        printBillInfo.setSettlementWeight(billInfo.getTotlWeight());        //    结算重量

        printBillInfo.setCarCode(billInfo.getCarCode());
        printBillInfo.setCarCodeDisp(billInfo.getCarCodeDisp());
        printBillInfo.setMonthNumber(billInfo.getMonthNumber());            // 月结号
        // The departure center goes to the sorting-center receipt field, as in
        // generateOrderBillInfo.
        printBillInfo.setFenboHuiDan(billInfo.getDepartureCenter());
        return printBillInfo;
    }

    /**
     * 构建模拟打印数据
     */
    public static List<PrintBillInfo> getPrintTestDate(int width, boolean awayFromCity) {
        // Returns a one-element list holding fixed sample values for a test print; only the
        // employee name and code vary, read from the logged-in user.
        List<PrintBillInfo> printBillInfos = new ArrayList<>();
        PrintBillInfo printBillInfo = new PrintBillInfo();
        printBillInfo.setBillCode("800200000000");
        printBillInfo.setDestinationCenter("H上海中心");
        printBillInfo.setCount("1");
        printBillInfo.setBillCodeSub("8002000000001");
        printBillInfo.setBlElectronic("0");
        printBillInfo.setDestination("测试目的地");
        printBillInfo.setDispatchMode("派送");
        printBillInfo.setDispatchSiteCode("");
        printBillInfo.setPackType("");
        printBillInfo.setTopayment("");
        printBillInfo.setTransportExpenses("0");
        printBillInfo.setScanType("");
        printBillInfo.setProductType("定日达");
        printBillInfo.setScanMan("测试");
        printBillInfo.setJSONSTATUS("1");
        printBillInfo.setFresh(true);
        printBillInfo.setSendSiteCode("7999933");
        printBillInfo.setScanManCode("7999933010");
        printBillInfo.setDispatchSite("广东南庄");
        printBillInfo.setEmpName(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName());
        printBillInfo.setGoodsMoney("4.0");
        printBillInfo.setGoodsName("五金配件");
        printBillInfo.setEmpCode(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode());
        printBillInfo.setGoodsPayment("4.0");
        printBillInfo.setInsuredValue("0.0");
        printBillInfo.setOptDate("2020-09-07 18:12:04");
        printBillInfo.setOptTime("2020-09-07 18:12:04");
        printBillInfo.setPaymentType("现金");
        printBillInfo.setReceipt("H9695566332");
        printBillInfo.setReceiverAddress("上海市上海市青浦区测试收件人地址");
        printBillInfo.setReceiverName("我是测试数据");
        printBillInfo.setReceiverPhone("10000000000");
        printBillInfo.setRegisterSite("广东测试2");
        printBillInfo.setReceiverCompany("示例快运测试模板");
        printBillInfo.setRemark("示例快运测试模板");
        printBillInfo.setScanSite("广东测试2");
        printBillInfo.setSendDate("2020-09-07 18:12:04");
        printBillInfo.setSenderName("上海测试");
        printBillInfo.setSenderPhone("000156000000");
        printBillInfo.setSenderAddress("上海市上海市青浦区测试发件人地址");
        printBillInfo.setSenderCompany("发件公司测试");
        printBillInfo.setPrintCount("1");
        printBillInfo.setSendSite("广东测试2");
        printBillInfo.setCube("0.0");
        printBillInfo.setVolumWeight("15.0");
        printBillInfo.setWeight("15.0");
        printBillInfo.setSettlementWeight("15.0");
        printBillInfo.setCarCode("677");
        printBillInfo.setCarCodeDisp("138");
        printBillInfo.setMonthNumber("");
        printBillInfo.setFenboHuiDan("虎门分拨中心");
        printBillInfos.add(printBillInfo);
        return printBillInfos;
    }

    /**
     * Converts each item in list order, so the result has the same size and order as the input; an
     * empty list gives an empty list, and one item that throws (for example with a null fresh
     * flag) aborts the whole conversion.
     */
    public static List<PrintBillInfo> generateOrderPrinterBillInfoList(List<OrderListBean.OrderItem> lists) {
        List<PrintBillInfo> printBillInfoList = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            printBillInfoList.add(generateOrderPrinterBillInfo(lists.get(i)));
        }
        return printBillInfoList;
    }

}
