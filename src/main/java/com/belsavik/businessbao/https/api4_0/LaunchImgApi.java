/*
 * Fetches the launch image description from base("getWelcomeImg") with an empty request.
 */
package com.belsavik.businessbao.https.api4_0;

import com.belsavik.businessbao.beans.resp.LaunchImgBean;

import static com.belsavik.businessbao.https.api4_0.ApiHelper.base;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.body;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.post;

/**
 * 启动图片
 */
public class LaunchImgApi {

    /** body: {} */
    public void getWelcomeImg(RestfulHttpCallback<LaunchImgBean> callback) {
        // body() with no arguments gives an empty map, sent as {}.
        post(base("getWelcomeImg"), body(), callback);
    }
}
