package com.belsavik.businessbao.https.api4_0;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.belsavik.businessbao.beans.base.RespBase;
import com.belsavik.businessbao.https.xutils.http.RequestCallBack;
import com.belsavik.businessbao.widgets.dialog.LoadingDialog;
import com.belsavik.lib.https.UceError;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

/**
 * Callback of the Api classes. Every reply the server gives with HTTP 200 reaches onSucess, also a
 * business error envelope; a failed request reaches onFaile, as a UceError when the server's
 * error reply carries an errorcode UceError knows; a cancelled one reaches onCancel.
 */
public class RestfulHttpCallback<T extends RespBase> extends RequestCallBack<T> {

    private Context mContext;

    private boolean mShowLoading;

    private LoadingDialog mLoadingDialog;

    public RestfulHttpCallback() {
    }

    /**
     * @param showLoading show the loading overlay over context (when it is an Activity) while the
     *                    request runs
     */
    public RestfulHttpCallback(Context context, boolean showLoading) {
        mContext = context;
        mShowLoading = showLoading;
    }

    void showLoading() {
        if (mShowLoading && mContext instanceof Activity) {
            mLoadingDialog = new LoadingDialog((Activity) mContext);
            mLoadingDialog.showLoading();
        }
    }

    public void onSucess(T t) {
    }

    public void onFaile(Exception e) {
    }

    public void onCancel() {
    }

    @Override
    public void onSuccess(T result) {
        onSucess(result);
    }

    @Override
    public void onError(Exception ex, String message) {
        if (ex instanceof Callback.CancelledException) {
            onCancel();
        } else {
            onFaile(toUceError(ex, message));
        }
    }

    @Override
    public void onFinished() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    private Exception toUceError(Exception ex, String body) {
        if (!(ex instanceof HttpException)) {
            return ex;
        }
        RespBase resp;
        try {
            resp = new Gson().fromJson(body, RespBase.class);
        } catch (RuntimeException e) {
            return ex;
        }
        if (resp == null || TextUtils.isEmpty(resp.getErrorcode())) {
            return ex;
        }
        String code = resp.getErrorcode();
        // errorId falls back to the resource of B0011 for every code it does not know.
        if (!"B0011".equals(code) && UceError.errorId(code) == UceError.errorId("")) {
            return ex;
        }
        return new UceError(mContext, "", code, resp.getErrormsg());
    }
}
