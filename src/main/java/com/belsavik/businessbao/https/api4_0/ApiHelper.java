package com.belsavik.businessbao.https.api4_0;

import com.belsavik.business.BuildConfig;
import com.belsavik.businessbao.https.xutils.http.HttpManager;
import com.belsavik.businessbao.https.xutils.http.RequestCallBack;
import com.google.gson.Gson;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the Api classes share: every call is a POST of one JSON body to base + prot + the Api
 * method's name.
 */
final class ApiHelper {

    static final Gson GSON = new Gson();

    private ApiHelper() {
    }

    static String base(String method) {
        return BuildConfig.BASE_URL + BuildConfig.BASE_PROT + method;
    }

    static String k9(String method) {
        return BuildConfig.K9_BASE_URL + BuildConfig.K9_BASE_PROT + method;
    }

    /**
     * A JSON object from alternating keys and values; null values are left out.
     */
    static Map<String, Object> body(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * body is sent as its Gson JSON.
     */
    static void post(String url, Object body, RequestCallBack<?> callBack) {
        RequestParams params = new RequestParams(url);
        params.setBodyContent(GSON.toJson(body));
        if (callBack instanceof RestfulHttpCallback) {
            ((RestfulHttpCallback<?>) callBack).showLoading();
        }
        new HttpManager.Builder().setHttpMethod(HttpMethod.POST).build().request(params, callBack);
    }
}
