/*
 * Groups the bill calls. Each method posts its arguments as JSON to base(name) through
 * ApiHelper.post, and the parsed reply reaches the given callback.
 */
package com.belsavik.businessbao.https.api4_0;

import com.belsavik.businessbao.beans.resp.BillInfoBean;
import com.belsavik.businessbao.beans.resp.BillTrackBean;
import com.belsavik.businessbao.beans.resp.RespHead;
import com.belsavik.businessbao.beans.resp.SiteBalanceAccountBean;
import com.belsavik.businessbao.beans.resp.SiteMessageBean;

import java.util.HashMap;

import static com.belsavik.businessbao.https.api4_0.ApiHelper.base;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.body;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.post;

/**
 * 运单
 */
public class BillApi {

    /** body: {billCode} */
    public void requestBillInfo(String billCode, RestfulHttpCallback<BillInfoBean> callback) {
        // The reply is parsed into the type that the callback's own class declares. Pass a
        // subclass such as new RestfulHttpCallback<BillInfoBean>(...) {}; a plain instance
        // resolves only to the bound RespBase.
        post(base("requestBillInfo"), body("billCode", billCode), callback);
    }

    /** body: {billCode} */
    public void requestBillTrack(String billCode, RestfulHttpCallback<BillTrackBean> callback) {
        post(base("requestBillTrack"), body("billCode", billCode), callback);
    }

    /** body: {siteName} */
    public void requestSiteMessage(String siteName, RestfulHttpCallback<SiteMessageBean> callback) {
        // The site is looked up by its name, not by its code.
        post(base("requestSiteMessage"), body("siteName", siteName), callback);
    }

    /** body: {siteCode, empCode, mainSiteCode} (承包区: siteCode "", else empCode and mainSiteCode "") */
    public void requestSiteBalanceAccount(String siteCode, String empCode, String mainSiteCode,
                                          RestfulHttpCallback<SiteBalanceAccountBean> callback) {
        // The three keys are always sent in this order, because body() fills a LinkedHashMap.
        post(base("requestSiteBalanceAccount"), body("siteCode", siteCode, "empCode", empCode, "mainSiteCode", mainSiteCode), callback);
    }

    /** body: the bill map as it is (billCode, billCodeSub, empCode, sendSiteCode, …) */
    public void requestBillUpload(HashMap<Object, Object> map, RestfulHttpCallback<RespHead> callback) {
        // The map is serialized unchanged, so its key order follows HashMap iteration, not
        // insertion.
        post(base("requestBillUpload"), map, callback);
    }
}
