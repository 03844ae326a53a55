package com.belsavik.businessbao.https.api4_0;

import com.belsavik.businessbao.beans.resp.RespHead;

import static com.belsavik.businessbao.https.api4_0.ApiHelper.k9;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.post;

/**
 * 上传扫描数据和图片
 */
public class UploadApi {

    /**
     * body: the row as it is, posted to K9 + type. type k8uploadRec / k8uploadSign /
     * k8uploadSignBase64Pic: UploadBaseData; k8uploadProblem: ProblemUploadData; uploadBase64Pic:
     * ProblemImgReq; k8uploadBillPic: OrderImageReq. Reply data: {rowKey: 1 | 2 | -1} as JSON text.
     */
    public void requestLoadRec(String type, Object row, RestfulHttpCallback<RespHead> callback) {
        post(k9(type), row, callback);
    }
}
