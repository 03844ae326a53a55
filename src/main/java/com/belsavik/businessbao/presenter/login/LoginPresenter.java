/*
 * Sends a login request and a login-log request through LoginApi. For a login, the reply becomes a
 * single listener call: the user data when errorcode is "0000", otherwise null after any server
 * message has been toasted. Both methods use the loginApi field as an in-flight guard, so while
 * either request is pending, a further call to either method returns at once. Every callback path
 * clears the field so the next request can go out.
 */
package com.belsavik.businessbao.presenter.login;

import android.text.TextUtils;

import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.base.RespBase;
import com.belsavik.businessbao.beans.req.LoginLogReq;
import com.belsavik.businessbao.beans.req.LoginReq;
import com.belsavik.businessbao.beans.resp.LoginDataBean;
import com.belsavik.businessbao.https.api4_0.LoginApi;
import com.belsavik.businessbao.https.api4_0.RestfulHttpCallback;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.lib.https.UceError;

public class LoginPresenter {
    private CoreActivity coreActivity;
    private LoginApi loginApi = null;

    public LoginPresenter(CoreActivity coreActivity) {
        this.coreActivity = coreActivity;
    }

    public void userLogin(LoginReq loginReq, ICallBackResultListener listener) {
        // A non-null loginApi means a request from this presenter is still pending; the call is
        // dropped and this listener is never invoked.
        if (loginApi != null) return;
        loginApi = new LoginApi();
        loginApi.requestLogin(loginReq, new RestfulHttpCallback<LoginDataBean>(coreActivity, true) {

            @Override
            public void onSucess(LoginDataBean respBase) {
                super.onSucess(respBase);
                loginApi = null;
                // Only an errorcode equal to "0000" counts as success; a null reply, an empty code
                // or any other code such as "1001" takes this branch.
                if (respBase == null || TextUtils.isEmpty(respBase.getErrorcode()) || !TextUtils.equals(respBase.getErrorcode(), "0000")) {
                    if (respBase != null) {
                        UIUtil.showToast(respBase.getErrormsg());
                    }
                    // Success, failure and cancel each call the listener once, so an accepted
                    // request always ends in exactly one callback.
                    if (listener != null) {
                        listener.onCallBack(null);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(respBase.getData());
                }
            }

            @Override
            public void onFaile(Exception exception) {
                super.onFaile(exception);
                loginApi = null;
                // Only a UceError gets a toast with its message; any other exception still reaches
                // the listener as null, with no toast.
                if (exception instanceof UceError) {
                    UceError error = (UceError) exception;
                    UIUtil.showToast(error.getMessageOrError());
                }
                if (listener != null) {
                    listener.onCallBack(null);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                loginApi = null;
                if (listener != null) {
                    listener.onCallBack(null);
                }
            }
        });

    }

    /**
     * The reply is not inspected and the listener is never called; the callbacks only clear the
     * shared guard, and a pending login also blocks this request.
     */
    public void loginLog(LoginLogReq req, ICallBackResultListener listener) {
        if (loginApi != null) return;
        loginApi = new LoginApi();
        loginApi.LoginLog(req, new RestfulHttpCallback() {
            @Override
            public void onSucess(RespBase respBase) {
                super.onSucess(respBase);
                loginApi = null;

            }

            @Override
            public void onFaile(Exception exception) {
                super.onFaile(exception);
                loginApi = null;
            }

            @Override
            public void onCancel() {
                super.onCancel();
                loginApi = null;
            }
        });
    }
}
