/*
 * Uploads locally saved records of one type after first logging in again with the stored
 * credentials. startUpload checks its input, sends the login request, and on a "0000" reply hands
 * the list to uploadData, which sends each record as a separate request. The listener receives the
 * record on a success entry and null otherwise. A failed, rejected or cancelled login produces a
 * single null callback, and no record is sent.
 */
package com.belsavik.businessbao.presenter.upload;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.beans.req.LoginReq;
import com.belsavik.businessbao.beans.resp.LoginDataBean;
import com.belsavik.businessbao.beans.resp.RespHead;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.https.api4_0.LoginApi;
import com.belsavik.businessbao.https.api4_0.RestfulHttpCallback;
import com.belsavik.businessbao.https.api4_0.UploadApi;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.utils.BitmapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传数据的类
 */

public class DBUploadPresenter {

    /**
     * These strings are passed to UploadApi as the request type. The signature-image type is also
     * chosen automatically for any record that carries an image.
     */
    public static final String UPLOAD_TYPE_REC = "k8uploadRec";   //收件验单
    public static final String UPLOAD_TYPE_PROBLEM = "k8uploadProblem";  //问题件
    public static final String UPLOAD_TYPE_PROBLEM_IMG = "uploadBase64Pic";  //问题件上传图片
    public static final String UPLOAD_TYPE_SIGN = "k8uploadSign";  //签收
    public static final String UPLOAD_TYPE_SIGN_IMAGE = "k8uploadSignBase64Pic";  //签收图片
    private UploadApi uploadApi = new UploadApi();
    private LoginApi loginApi = null;

    public DBUploadPresenter() {
        loginApi = new LoginApi();
    }

    /**
     * 上传数据
     */
    public void startUpload(final String type, final List<UploadBaseData> uploadBaseData, final ICallBackResultListener listener) {
        // These early returns exit without calling the listener, so a caller waiting for a
        // callback gets none for an empty list or a blank type.
        if (loginApi == null) {
            return;
        }
        if (uploadBaseData == null || uploadBaseData.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        //首先要重新登录
        LoginReq loginReq = new LoginReq();
        // Site and employee codes come from the stored user info, and the password comes from the
        // preference key_pass.
        loginReq.setSiteCode(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteCode());
        loginReq.setEmpCode(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode());
        loginReq.setBarPassword(BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("key_pass", ""));
        loginReq.setPdaDeviceId("");
        loginReq.setLbAppVersion("1.4.5");
        loginApi.requestLogin(loginReq, new RestfulHttpCallback<LoginDataBean>() {
            @Override
            public void onSucess(LoginDataBean loginDataBean) {
                super.onSucess(loginDataBean);
                // A null reply, a blank error code or any code other than "0000" counts as a
                // failed login.
                if (loginDataBean == null || TextUtils.isEmpty(loginDataBean.getErrorcode()) || !TextUtils.equals(loginDataBean.getErrorcode(), "0000")) {
                    //登录不成功
                    if (listener != null) {
                        listener.onCallBack(null);
                    }

                } else {
                    uploadData(type, uploadBaseData, listener);
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener != null) {
                    listener.onCallBack(null);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (listener != null) {
                    listener.onCallBack(null);
                }
            }
        });
    }

    private void uploadData(String type, List<UploadBaseData> uploadBaseData, final ICallBackResultListener listener) {
        // All requests are started in this loop without waiting for replies, so their callbacks
        // can arrive in any order.
        for (int i = 0; i < uploadBaseData.size(); i++) {
            getUploadData(type, uploadBaseData.get(i), listener);

        }


    }

    private void getUploadData(String type, final UploadBaseData uploadBaseData, final ICallBackResultListener listener) {
        // A non-empty image string is replaced on the passed record itself by the bitmapToBase64
        // result, and the type switches to the signature-image type for this record only, because
        // type is a local parameter.
        if (!TextUtils.isEmpty(uploadBaseData.getImgstr())) {
            uploadBaseData.setImgstr(BitmapUtils.bitmapToBase64(uploadBaseData.getImgstr()));
            type = UPLOAD_TYPE_SIGN_IMAGE;
        }
        uploadApi.requestLoadRec(type, uploadBaseData, new RestfulHttpCallback<RespHead>() {
            @Override
            public void onSucess(RespHead data) {
                super.onSucess(data);
                // The response data must be a JSON object. The listener is called once per entry
                // in it, so one record can produce several callbacks. A reply without data fails.
                if (data.getData() == null) {
                    if (listener != null) {
                        listener.onCallBack(null);
                    }
                    return;
                }
                String jasonData = data.getData().toString();
                JsonParser parser = new JsonParser();
                JsonObject jsStr = parser.parse(jasonData).getAsJsonObject();
                HashMap<String, String> map = new HashMap<>();

                for (Map.Entry<String, JsonElement> e : jsStr.entrySet()) {
                    String key = String.valueOf(e.getKey());
                    // String.valueOf gives the element's JSON text, so only bare numbers 1 or 2
                    // match, while a quoted "1" does not. For example, {"a":1,"b":0} calls the
                    // listener with the record and then with null.
                    String value = String.valueOf(e.getValue());
                    //值为1或2时视为上传成功
                    if (value.equalsIgnoreCase("1") || value.equalsIgnoreCase("2")) {
                        if (listener != null) {
                            listener.onCallBack(uploadBaseData);
                        }
                    } else {
                        if (listener != null) {
                            listener.onCallBack(null);
                        }
                    }
                }


            }

            // A transport failure or cancellation yields one null callback for this record.
            @Override
            public void onFaile(Exception err) {
                super.onFaile(err);
                if (listener != null) {
                    listener.onCallBack(null);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (listener != null) {
                    listener.onCallBack(null);
                }
            }
        });

    }


}
