package com.belsavik.businessbao.https.api4_0;

import com.belsavik.businessbao.beans.req.LoginLogReq;
import com.belsavik.businessbao.beans.req.LoginReq;
import com.belsavik.businessbao.beans.resp.LoginDataBean;

import static com.belsavik.businessbao.https.api4_0.ApiHelper.base;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.post;

/**
 * 登录
 */
public class LoginApi {

    /** body: LoginReq {siteCode, empCode, barPassword, pdaDeviceId, lbAppVersion} */
    public void requestLogin(LoginReq req, RestfulHttpCallback<LoginDataBean> callback) {
        post(base("requestLogin"), req, callback);
    }

    /** body: LoginLogReq {id, appVersion, empCode, loginTime, pdaDeviceId, phoneModel, phoneVersion, usesSiteName, usesSiteCode} */
    public void LoginLog(LoginLogReq req, RestfulHttpCallback<?> callback) {
        post(base("LoginLog"), req, callback);
    }
}
