/*
 * Fetches base data (employees, transport class types, sites, problem types and bill rules). Each
 * method posts a small JSON body to base(name), and the reply goes to the callback.
 */
package com.belsavik.businessbao.https.api4_0;

import com.belsavik.businessbao.beans.resp.BillRuleBean;
import com.belsavik.businessbao.beans.resp.EmpDataBean;
import com.belsavik.businessbao.beans.resp.ProblemTypeBean;
import com.belsavik.businessbao.beans.resp.SiteDataBean;
import com.belsavik.businessbao.beans.resp.TransportBean;

import static com.belsavik.businessbao.https.api4_0.ApiHelper.base;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.body;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.post;

/**
 * 基础数据
 */
public class SystemBaseApi {

    /** body: {siteCode, empName} (empName "" = all employees of the site) */
    public void requestSearchEmp(String siteCode, String empName, RestfulHttpCallback<EmpDataBean> callback) {
        // siteCode and empName are sent in this order; an empty empName is still sent, so the
        // server sees the key.
        post(base("requestSearchEmp"), body("siteCode", siteCode, "empName", empName), callback);
    }

    /** body: {} */
    public void requestClassType(RestfulHttpCallback<TransportBean> callback) {
        // The list of transport class types is requested with an empty body {}.
        post(base("requestClassType"), body(), callback);
    }

    /** body: {} */
    public void requestSiteInfo(RestfulHttpCallback<SiteDataBean> callback) {
        // The list of sites is requested with an empty body {}; nothing restricts it to the user's
        // site.
        post(base("requestSiteInfo"), body(), callback);
    }

    /** body: {} */
    public void requestProblemType(RestfulHttpCallback<ProblemTypeBean> callback) {
        post(base("requestProblemType"), body(), callback);
    }

    /** body: {ruleType} (主运单 | 子单 | 回单) */
    public void requestBillRule(String ruleType, RestfulHttpCallback<BillRuleBean> callback) {
        // The rule type is passed through as text; no check here limits it to the three documented
        // values.
        post(base("requestBillRule"), body("ruleType", ruleType), callback);
    }
}
