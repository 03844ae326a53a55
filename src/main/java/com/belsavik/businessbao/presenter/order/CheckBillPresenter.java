/*
 * Issues bill and site queries and a bill upload through one BillApi, each reply handled by a
 * RestfulHttpCallback bound to the activity. For the four query methods, a reply counts as success
 * when its errorcode matches "0000" ignoring case; the listener then receives the data. Failure
 * and cancel hand null to the listener. How a non-success reply is reported differs by method:
 * bill info and track also pass null, while site message and balance only show a toast. The upload
 * reads a per-bill status map and signals the listener only for status "1".
 */
package com.belsavik.businessbao.presenter.order;

import android.text.TextUtils;

import com.example.hsprintlibrary.tools.StringUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.resp.BillInfoBean;
import com.belsavik.businessbao.beans.resp.BillTrackBean;
import com.belsavik.businessbao.beans.resp.RespHead;
import com.belsavik.businessbao.beans.resp.SiteBalanceAccountBean;
import com.belsavik.businessbao.beans.resp.SiteMessageBean;
import com.belsavik.businessbao.https.api4_0.BillApi;
import com.belsavik.businessbao.https.api4_0.RestfulHttpCallback;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.utils.UIUtil;

import java.util.HashMap;
import java.util.Map;

public class CheckBillPresenter {
    private CoreActivity coreActivity;
    private BillApi billApi;

    public CheckBillPresenter(CoreActivity coreActivity) {
        this.coreActivity = coreActivity;
        // A single BillApi serves every request. There is no in-flight guard, so overlapping calls
        // each send their own request.
        billApi = new BillApi();
    }

    public void getBillInfo(String billNo, ICallBackResultListener listener) {
        // An empty bill number returns without a request and without any listener call.
        if (TextUtils.isEmpty(billNo)) return;
        billApi.requestBillInfo(billNo, new RestfulHttpCallback<BillInfoBean>(coreActivity, true) {
            @Override
            public void onSucess(BillInfoBean billInfoBean) {
                super.onSucess(billInfoBean);
                // A null reply only shows a toast; the listener is not called on this path.
                if (billInfoBean == null) {
                    UIUtil.showToast("数据异常");
                    return;
                }
                // The literal sits on the left, so a null errorcode falls into the else branch
                // instead of throwing.
                if ("0000".equalsIgnoreCase(billInfoBean.getErrorcode())) {
                    if (listener != null) {
                        listener.onCallBack(billInfoBean.getData());
                    }
                } else {
                    if (listener != null) {
                        listener.onCallBack(null);
                    }
                    UIUtil.showToast(billInfoBean.getErrormsg());
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (listener != null) {
                    listener.onCallBack(null);
                }
            }

            @Override
            public void onFaile(Exception exception) {
                super.onFaile(exception);
                if (listener != null) {
                    listener.onCallBack(null);
                }
            }
        });
    }


    public void getBillTrack(String billNo, ICallBackResultListener listener) {
        if (TextUtils.isEmpty(billNo)) return;
        // This is the only request here whose callback is built with false as its second argument.
        billApi.requestBillTrack(billNo, new RestfulHttpCallback<BillTrackBean>(coreActivity, false) {
            @Override
            public void onSucess(BillTrackBean billTrackBean) {
                super.onSucess(billTrackBean);
                if (billTrackBean == null) {
                    UIUtil.showToast("数据异常");
                    return;
                }
                if ("0000".equalsIgnoreCase(billTrackBean.getErrorcode())) {
                    if (listener != null) {
                        listener.onCallBack(billTrackBean.getData());
                    }
                } else {
                    if (listener != null) {
                        listener.onCallBack(null);
                    }
                    // The listener gets null before the server message is toasted.
                    UIUtil.showToast(billTrackBean.getErrormsg());
                }
            }

            @Override
            public void onFaile(Exception exception) {
                super.onFaile(exception);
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

    public void getSiteMessage(String siteCode, ICallBackResultListener listener) {
        billApi.requestSiteMessage(siteCode, new RestfulHttpCallback<SiteMessageBean>(coreActivity, true) {
            @Override
            public void onSucess(SiteMessageBean siteMessageBean) {
                super.onSucess(siteMessageBean);
                // A code other than "0000" shows the server message, but the listener is not
                // called; only failure and cancel deliver null.
                if ("0000".equalsIgnoreCase(siteMessageBean.getErrorcode())) {
                    if (listener != null) {
                        listener.onCallBack(siteMessageBean.getData());
                    }
                } else {
                    UIUtil.showToast(siteMessageBean.getErrormsg());
                }
            }

            @Override
            public void onFaile(Exception exception) {
                super.onFaile(exception);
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

    public void getSiteBalance(String siteCode, String startTime, String endTime, ICallBackResultListener listener) {
        billApi.requestSiteBalanceAccount(siteCode, startTime, endTime, new RestfulHttpCallback<SiteBalanceAccountBean>(coreActivity, true) {
            @Override
            public void onSucess(SiteBalanceAccountBean siteBalanceAccountBean) {
                super.onSucess(siteBalanceAccountBean);
                // Same rule as the site message: a non-"0000" code produces a toast without a
                // listener call.
                if ("0000".equalsIgnoreCase(siteBalanceAccountBean.getErrorcode())) {
                    if (listener != null) {
                        listener.onCallBack(siteBalanceAccountBean.getData());
                    }
                } else {
                    UIUtil.showToast(siteBalanceAccountBean.getErrormsg());
                }

            }

            @Override
            public void onFaile(Exception exception) {
                super.onFaile(exception);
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

    public void getBillUpload(HashMap<Object, Object> mapsJson, ICallBackListener listener) {
        // The map is passed to requestBillUpload unchanged.
        billApi.requestBillUpload(mapsJson, new RestfulHttpCallback<RespHead>(coreActivity, true) {
            @Override
            public void onSucess(RespHead respHead) {
                super.onSucess(respHead);
                // Missing data shows a toast and stops, with no listener call.
                if (respHead.getData() == null) {
                    UIUtil.showToast("数据异常");
                    return;
                }
                // The data is turned into text and parsed again as a JSON object, expected to map
                // each bill number to a status value.
                String jsonString = respHead.getData().toString();
                JsonParser parser = new JsonParser();  //创建JSON解析器
                JsonObject object = parser.parse(jsonString).getAsJsonObject();  //创建JsonObject对象
                HashMap<String, Object> dataMap = new HashMap<>();
                // Each entry shows its own toast, and each entry with status "1" calls the
                // listener; two accepted bills therefore give two onCallBack calls.
                for (Map.Entry<String, JsonElement> entry : object.entrySet()){
                    String billnumber = String.valueOf(entry.getKey());
                    // String.valueOf yields the element's JSON text. A numeric 1 matches "1",
                    // while a JSON string value keeps its quotes and reaches the final branch.
                    String billStatus = String.valueOf(entry.getValue());
                  if (billStatus.equalsIgnoreCase("1")){
                      UIUtil.showToast("录单成功");
                      if (listener != null) listener.onCallBack();
                  }else if (billStatus.equalsIgnoreCase("2")){
                      UIUtil.showToast("主单号或子单号重复!");
                  }else if (billStatus.equalsIgnoreCase("-1")){
                      UIUtil.showToast("单号或填写网点异常");
                  }else {
                      // Any other status is shown as text after passing through
                      // StringUtil.getValueEmpty.
                      UIUtil.showToast(StringUtil.getValueEmpty(billStatus));
                  }

                }
            }

            @Override
            public void onFaile(Exception exception) {
                // Failure and cancel only run the base handling; the listener is not called.
                super.onFaile(exception);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }
}
