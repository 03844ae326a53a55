/*
 * Sends an address and bill code to the ddmap/callAddress endpoint and passes the listener the
 * matching destination data or null.
 */
package com.belsavik.businessbao.https.api4_0;

import com.belsavik.business.BuildConfig;
import com.belsavik.businessbao.beans.resp.DesAddressBean;
import com.belsavik.businessbao.https.xutils.http.RequestCallBack;
import com.belsavik.businessbao.listener.ICallBackResultListener;

import static com.belsavik.businessbao.https.api4_0.ApiHelper.body;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.post;

/**
 * 地址找目的网点(地图分单)
 */
public class DDMapApi {

    /** body: {address, billCode}; the listener gets the DesAddressBean when its success is "true", else null */
    public void callAddress(String address, String billCode, final ICallBackResultListener listener) {
        // The URL is BASE_URL plus a fixed path, without BASE_PROT. The callback is a plain
        // RequestCallBack, so no loading dialog is shown.
        post(BuildConfig.BASE_URL + "ddmap/callAddress", body("address", address, "billCode", billCode), new RequestCallBack<DesAddressBean>() {
            @Override
            public void onSuccess(DesAddressBean result) {
                // The check ignores case, so "TRUE" also counts. On success the whole bean is
                // passed on, not just one field.
                listener.onCallBack("true".equalsIgnoreCase(result.getSuccess()) ? result : null);
            }

            @Override
            public void onError(Exception ex, String message) {
                listener.onCallBack(null);
            }
        });
    }
}
