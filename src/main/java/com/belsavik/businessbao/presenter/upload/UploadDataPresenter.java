package com.belsavik.businessbao.presenter.upload;

import android.app.Activity;

import com.belsavik.businessbao.beans.dao.ProblemUploadData;
import com.belsavik.businessbao.beans.req.OrderImageReq;
import com.belsavik.businessbao.beans.req.ProblemImgReq;
import com.belsavik.businessbao.beans.resp.RespHead;
import com.belsavik.businessbao.https.api4_0.RestfulHttpCallback;
import com.belsavik.businessbao.https.api4_0.UploadApi;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

/**
 * 界面上的上传：扫描数据（startUpload，继承自DBUploadPresenter）、问题件、问题件图片和运单图片。
 * The last three show the loading overlay over the activity while their request runs.
 */
public class UploadDataPresenter extends DBUploadPresenter {

    private Activity mActivity;
    private UploadApi uploadApi = new UploadApi();

    public UploadDataPresenter(Activity activity) {
        super();
        mActivity = activity;
    }

    /**
     * 上传问题件
     */
    public void startUploadProblem(String type, List<ProblemUploadData> problemUploadData, ICallBackResultListener listener) {
        for (ProblemUploadData data : problemUploadData) {
            upload(type, data, listener);
        }
    }

    /**
     * 上传问题件图片
     */
    public void UploadDataProblemImg(String type, List<ProblemImgReq> problemImgReqs, ICallBackResultListener listener) {
        for (ProblemImgReq req : problemImgReqs) {
            upload(type, req, listener);
        }
    }

    /**
     * 上传运单图片
     */
    public void startUploadOrderImage(String type, OrderImageReq orderImageReq, ICallBackResultListener listener) {
        upload(type, orderImageReq, listener);
    }

    /**
     * One request per row. As in DBUploadPresenter, the reply data is a JSON object and the
     * listener is called once per entry: with the row for 1 or 2, with null otherwise or on failure.
     */
    private void upload(String type, final Object row, final ICallBackResultListener listener) {
        uploadApi.requestLoadRec(type, row, new RestfulHttpCallback<RespHead>(mActivity, true) {
            @Override
            public void onSucess(RespHead data) {
                super.onSucess(data);
                // A reply without a data object (a business error) counts as one failure.
                JsonElement json = new JsonParser().parse(String.valueOf(data.getData()));
                if (!json.isJsonObject()) {
                    listener.onCallBack(null);
                    return;
                }
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    String value = String.valueOf(e.getValue());
                    //值为1或2时视为上传成功
                    if (value.equalsIgnoreCase("1") || value.equalsIgnoreCase("2")) {
                        listener.onCallBack(row);
                    } else {
                        listener.onCallBack(null);
                    }
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                listener.onCallBack(null);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                listener.onCallBack(null);
            }
        });
    }
}
