/*
 * Wraps the K9 service calls. Each method builds its URL with k9(name), which is K9_BASE_URL +
 * K9_BASE_PROT + name, and builds a JSON body with body(), a request object or a caller's map. It
 * then calls ApiHelper.post, which shows the callback's loading dialog when one is asked for and
 * hands off to HttpManager. The reply is parsed into the type declared by the callback's class and
 * arrives asynchronously. Only requestOrderInfo reads shared state: the logged-in user from the
 * application's preferences.
 */
package com.belsavik.businessbao.https.api4_0;

import com.belsavik.businessbao.beans.baseType.WXOrderBillBean;
import com.belsavik.businessbao.beans.req.DispatchOrderListReq;
import com.belsavik.businessbao.beans.req.OrderInfoReq;
import com.belsavik.businessbao.beans.resp.LoginDataBean;
import com.belsavik.businessbao.beans.resp.k9.AddressRecordData;
import com.belsavik.businessbao.beans.resp.k9.BalanceBean;
import com.belsavik.businessbao.beans.resp.k9.BaseK9;
import com.belsavik.businessbao.beans.resp.k9.BillCodeBean;
import com.belsavik.businessbao.beans.resp.k9.BillWayInfoBean;
import com.belsavik.businessbao.beans.resp.k9.CostBean;
import com.belsavik.businessbao.beans.resp.k9.DeliveryBean;
import com.belsavik.businessbao.beans.resp.k9.DestinationCenterBean;
import com.belsavik.businessbao.beans.resp.k9.DestinationThreeMABean;
import com.belsavik.businessbao.beans.resp.k9.HomeCountBean;
import com.belsavik.businessbao.beans.resp.k9.MonthCustomerBean;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;
import com.belsavik.businessbao.beans.resp.k9.SiteElectronicLimitBean;
import com.belsavik.businessbao.beans.resp.k9.StadeMentBean;
import com.belsavik.businessbao.beans.resp.k9.StadeMentDetailsBean;
import com.belsavik.businessbao.beans.resp.k9.VolumeWeightBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.google.gson.JsonObject;

import java.util.HashMap;

import static com.belsavik.businessbao.https.api4_0.ApiHelper.GSON;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.body;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.k9;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.post;

/**
 * K9 service: every reply is a BaseK9, stauts 4 = success.
 */
public class K9Api {

    /** body: {siteCode, empCode} */
    public void requestSiteElectronicLimit(String siteCode, String empCode, RestfulHttpCallback<SiteElectronicLimitBean> callback) {
        // A parse failure or an empty reply reaches onFaile as it is, not as a UceError, because
        // it is no HttpException.
        post(k9("requestSiteElectronicLimit"), body("siteCode", siteCode, "empCode", empCode), callback);
    }

    /** body: {siteCode, billCode} */
    public void requestBillIssued(String siteCode, String billCode, RestfulHttpCallback<BaseK9> callback) {
        // The reply is only a BaseK9, so the caller checks its status and gets no data.
        post(k9("requestBillIssued"), body("siteCode", siteCode, "billCode", billCode), callback);
    }

    /** body: {siteName} */
    public void requestDestinationBySite(String siteName, RestfulHttpCallback<DestinationCenterBean> callback) {
        // Looks up a destination by site name; requestDestinationBySiteName below is the variant
        // keyed by siteCode.
        post(k9("requestDestinationBySite"), body("siteName", siteName), callback);
    }

    /** body: {siteCode, billType, pageNo} (billType 主单 | 回单) */
    public void requestBillCode(String siteCode, String billType, String pageNo, RestfulHttpCallback<BillCodeBean> callback) {
        // pageNo is a String, so it is sent quoted, for example "1" rather than 1.
        post(k9("requestBillCode"), body("siteCode", siteCode, "billType", billType, "pageNo", pageNo), callback);
    }

    /** body: {billCode} */
    public void requestSearchScanInfoByCode(String billCode, RestfulHttpCallback<BillWayInfoBean> callback) {
        // The key is the waybill number; the scan history comes back as BillWayInfoBean.
        post(k9("requestSearchScanInfoByCode"), body("billCode", billCode), callback);
    }

    /** body: DispatchOrderListReq {empCode, billStatus, billCode, vagueStr, …} */
    public void requestDispatchOrderList(DispatchOrderListReq req, RestfulHttpCallback<DeliveryBean> callback) {
        // The request object is serialized by Gson using its field names, so renaming a field in
        // DispatchOrderListReq changes the JSON key.
        post(k9("requestDispatchOrderList"), req, callback);
    }

    /** body: {siteCode} */
    public void requestDestinationBySiteName(String siteCode, RestfulHttpCallback<DestinationThreeMABean> callback) {
        // Although the name says SiteName, the only key sent is siteCode.
        post(k9("requestDestinationBySiteName"), body("siteCode", siteCode), callback);
    }

    /** body: OrderInfoReq {sortType, billCode, vagueStr, startDate, endDate, billType} plus the user's {empCode, siteCode} */
    public void requestOrderInfo(OrderInfoReq req, RestfulHttpCallback<OrderListBean> callback) {
        // Reads the logged-in user at call time, so the request uses whoever is logged in now.
        LoginDataBean.UserInfo user = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        // Turns req into a JSON tree so that the extra fields can be added; req must not be null,
        // because a null becomes JsonNull and getAsJsonObject then throws.
        JsonObject json = GSON.toJsonTree(req).getAsJsonObject();
        // addProperty replaces a key that already exists, so the user's empCode and siteCode
        // override any that req carries.
        json.addProperty("empCode", user.getEmpCode());
        json.addProperty("siteCode", user.getSiteCode());
        post(k9("requestOrderInfo"), json, callback);
    }

    /** body: {empCode} */
    public void requestQryLanJianTask(String empCode, RestfulHttpCallback<HomeCountBean> callback) {
        // The reply is a HomeCountBean with the pickup task counts for this employee.
        post(k9("requestQryLanJianTask"), body("empCode", empCode), callback);
    }

    /** body: {billCode} */
    public void requestAddPrintCount(String billCode, RestfulHttpCallback<?> callback) {
        // With a wildcard callback, the reply type comes only from the class of the callback
        // passed in.
        post(k9("requestAddPrintCount"), body("billCode", billCode), callback);
    }

    /** body: {siteCode, empCode, billCode, billCodeSub} (billCodeSub ";c1;c2;") */
    public void requestAddSubPrint(String siteCode, String empCode, String billCode, String billCodeSub, RestfulHttpCallback<BaseK9> callback) {
        // Sends the sub-bill codes as one joined string rather than as a JSON array.
        post(k9("requestAddSubPrint"), body("siteCode", siteCode, "empCode", empCode, "billCode", billCode, "billCodeSub", billCodeSub), callback);
    }

    /** body: {orderCode, empCode} */
    public void requestOrderCancel(String orderCode, String empCode, RestfulHttpCallback<BaseK9> callback) {
        // orderCode names the order, while empCode names the employee who cancels it.
        post(k9("requestOrderCancel"), body("orderCode", orderCode, "empCode", empCode), callback);
    }

    /** body: {orderCode, riderCode} */
    public void requestTransferOrderEmp(String orderCode, String riderCode, RestfulHttpCallback<BaseK9> callback) {
        // Hands the order to another rider, named by riderCode.
        post(k9("requestTransferOrderEmp"), body("orderCode", orderCode, "riderCode", riderCode), callback);
    }

    /** body: {orderCode, empCode} */
    public void requestReceiveOrder(String orderCode, String empCode, RestfulHttpCallback<BaseK9> callback) {
        post(k9("requestReceiveOrder"), body("orderCode", orderCode, "empCode", empCode), callback);
    }

    /** body: {idCardNo, orderCode, empCode} */
    public void requestOrderColletByOrderId(String idCardNo, String orderCode, String empCode, RestfulHttpCallback<BaseK9> callback) {
        // The ID card number travels with the order and employee in one body.
        post(k9("requestOrderColletByOrderId"), body("idCardNo", idCardNo, "orderCode", orderCode, "empCode", empCode), callback);
    }

    /** body: {siteCode, dispatchSiteCode, weight, volume} */
    public void requestVolumeWeight(String siteCode, String dispatchSiteCode, String weight, String volume, RestfulHttpCallback<VolumeWeightBean> callback) {
        // weight and volume are Strings, so they are sent quoted, for example "2.5".
        post(k9("requestVolumeWeight"), body("siteCode", siteCode, "dispatchSiteCode", dispatchSiteCode, "weight", weight, "volume", volume), callback);
    }

    /** body: {empCode} */
    public void qryElectronicBillAmount(String empCode, RestfulHttpCallback<BalanceBean> callback) {
        // The reply carries the employee's electronic bill balance as BalanceBean.
        post(k9("qryElectronicBillAmount"), body("empCode", empCode), callback);
    }

    /** body: {empCode, date} */
    public void searchYingSyingJTotal(String empCode, String date, RestfulHttpCallback<StadeMentBean> callback) {
        // The date is sent in whatever format the caller gives; this code does no formatting.
        post(k9("searchYingSyingJTotal"), body("empCode", empCode, "date", date), callback);
    }

    /** body: {empCode, startDate, endDate, feeType, scanType} ("" = all) */
    public void searchYingSyingJDetail(String empCode, String startDate, String endDate, String feeType, String scanType,
                                       RestfulHttpCallback<StadeMentDetailsBean> callback) {
        // Five keys are sent in this order; an empty feeType or scanType does not narrow the
        // result.
        post(k9("searchYingSyingJDetail"), body("empCode", empCode, "startDate", startDate, "endDate", endDate,
                "feeType", feeType, "scanType", scanType), callback);
    }

    /** body: {billCode} */
    public void requestOrderByBillCode(String billCode, RestfulHttpCallback<WXOrderBillBean> callback) {
        // The reply is parsed into WXOrderBillBean, which must still extend RespBase to fit
        // RestfulHttpCallback.
        post(k9("requestOrderByBillCode"), body("billCode", billCode), callback);
    }

    /** body: the bill map as it is (billCode, empCode, …) */
    public void requestModifyOrder(HashMap<Object, Object> map, RestfulHttpCallback<BaseK9> callback) {
        // The caller's map is posted as it stands, with key order following HashMap iteration.
        post(k9("requestModifyOrder"), map, callback);
    }

    /** body: {empCode, billCode} */
    public void requestDeleteBill(String empCode, String billCode, RestfulHttpCallback<BaseK9> callback) {
        // Deletes the bill for this employee; the outcome is only a BaseK9 status.
        post(k9("requestDeleteBill"), body("empCode", empCode, "billCode", billCode), callback);
    }

    /** body: {empCode, operationType, begin, max, name, searchText} (operationType 寄件 | 收件) */
    public void requestSendOrReceiveAddress(String empCode, String operationType, String begin, String max, String name,
                                            String searchText, RestfulHttpCallback<AddressRecordData> callback) {
        // begin and max are Strings, so the paging values go out quoted.
        post(k9("requestSendOrReceiveAddress"), body("empCode", empCode, "operationType", operationType, "begin", begin,
                "max", max, "name", name, "searchText", searchText), callback);
    }

    /** body: {empCode, operationType, name, phone, address, company, siteCode} */
    public void requestSaveAddress(String empCode, String operationType, String name, String phone, String address,
                                   String company, String siteCode, RestfulHttpCallback<BaseK9> callback) {
        // A new address has no addressId; the site code is sent instead.
        post(k9("requestSaveAddress"), body("empCode", empCode, "operationType", operationType, "name", name,
                "phone", phone, "address", address, "company", company, "siteCode", siteCode), callback);
    }

    /** body: {empCode, operationType, name, phone, address, company, addressId} */
    public void requestUpdateAddress(String empCode, String operationType, String name, String phone, String address,
                                     String company, String addressId, RestfulHttpCallback<BaseK9> callback) {
        // Takes the same fields as requestSaveAddress, except that addressId replaces siteCode to
        // name the record to change.
        post(k9("requestUpdateAddress"), body("empCode", empCode, "operationType", operationType, "name", name,
                "phone", phone, "address", address, "company", company, "addressId", addressId), callback);
    }

    /** body: {empCode, addressId} */
    public void requestDeleteAddress(String empCode, String addressId, RestfulHttpCallback<BaseK9> callback) {
        // Only the employee and the address id are needed to remove a record.
        post(k9("requestDeleteAddress"), body("empCode", empCode, "addressId", addressId), callback);
    }

    /** body: the bill map as it is (same keys as BillApi.requestBillUpload) */
    public void requestQryCalInfo(HashMap<Object, Object> map, RestfulHttpCallback<CostBean> callback) {
        // The bill map is sent unchanged, so cost is calculated from the same fields as the
        // upload.
        post(k9("requestQryCalInfo"), map, callback);
    }

    /** body: {siteCode} */
    public void requestQryMonthCustomerBySite(String siteCode, RestfulHttpCallback<MonthCustomerBean> callback) {
        // The reply lists the monthly customers of the given site.
        post(k9("requestQryMonthCustomerBySite"), body("siteCode", siteCode), callback);
    }
}
