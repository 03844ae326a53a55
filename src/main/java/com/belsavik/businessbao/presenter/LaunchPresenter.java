/*
 * Fetches the launch image one request at a time through LaunchImgApi and hands the result to a
 * listener. The launchImgApi field also acts as an in-flight guard: it stays set while a request
 * is pending and is cleared by every outcome before the listener is told.
 */
package com.belsavik.businessbao.presenter;

import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.resp.LaunchImgBean;
import com.belsavik.businessbao.https.api4_0.LaunchImgApi;
import com.belsavik.businessbao.https.api4_0.RestfulHttpCallback;
import com.belsavik.businessbao.listener.ICallBackResultListener;

public class LaunchPresenter {
    private LaunchImgApi launchImgApi = null;
    private CoreActivity coreActivity;

    public LaunchPresenter(CoreActivity coreActivity){
        this.coreActivity = coreActivity;
    }

    public void getLaunchImage(final ICallBackResultListener iCallBackResultListener){
        // A call made while a request is pending is dropped, and its listener never hears back.
        if(launchImgApi != null)return;

        launchImgApi = new LaunchImgApi();
        launchImgApi.getWelcomeImg(new RestfulHttpCallback<LaunchImgBean>(){
            @Override
            public void onSucess(final LaunchImgBean response) {
                super.onSucess(response);

                // Cleared before the listener runs so that a new request can start, even from
                // inside the callback.
                launchImgApi = null;
                if(iCallBackResultListener != null){
                    iCallBackResultListener.onCallBack(response);
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);

                launchImgApi = null;
                if(iCallBackResultListener != null){
                    // Failure and cancel both report null, so the listener cannot tell them apart.
                    iCallBackResultListener.onCallBack(null);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();

                launchImgApi = null;
                if(iCallBackResultListener != null){
                    iCallBackResultListener.onCallBack(null);
                }
            }
        });
    }
}
