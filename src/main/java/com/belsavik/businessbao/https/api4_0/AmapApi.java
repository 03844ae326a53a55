/*
 * Sends an address to the amap/getCity endpoint and passes the listener either the split address
 * data or null.
 */
package com.belsavik.businessbao.https.api4_0;

import com.belsavik.business.BuildConfig;
import com.belsavik.businessbao.beans.resp.AMapdataBean;
import com.belsavik.businessbao.https.xutils.http.RequestCallBack;
import com.belsavik.businessbao.listener.ICallBackResultListener;

import static com.belsavik.businessbao.https.api4_0.ApiHelper.body;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.post;

/**
 * 地址拆分省市区
 */
public class AmapApi {

    /** body: {address}; the listener gets AMapdataBean.AddressInfo when errorcode is "0000", else null */
    public void getCity(String address, final ICallBackResultListener listener) {
        // The URL is BASE_URL plus a fixed path, without BASE_PROT. The callback is a plain
        // RequestCallBack, so ApiHelper.post shows no loading dialog.
        post(BuildConfig.BASE_URL + "amap/getCity", body("address", address), new RequestCallBack<AMapdataBean>() {
            @Override
            public void onSuccess(AMapdataBean result) {
                // HttpManager calls onSuccess only with a non-null parsed bean, so result needs no
                // null check; any errorcode other than "0000" gives null.
                listener.onCallBack("0000".equals(result.getErrorcode()) ? result.getData() : null);
            }

            @Override
            public void onError(Exception ex, String message) {
                listener.onCallBack(null);
            }
        });
    }
}
