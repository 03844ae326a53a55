/*
 * Wraps the K9Api requests that an activity needs and turns each raw reply into a single listener
 * call. The requests cover waybill numbers, orders, dispatch lists, printing, address books,
 * balances, statements and pricing. Most request methods first drop empty inputs, then build an
 * anonymous RestfulHttpCallback and pass it to the one shared K9Api; the reply arrives later in
 * onSucess, onFaile or onCancel. In onSucess a status of 4 counts as success, and the method hands
 * the listener the reply's data, the whole reply or Boolean true; other statuses usually toast the
 * server's message. What the listener gets on a bad outcome differs by method (null, false or an
 * empty string), and some paths never call it, so each method's callback rules must be read before
 * relying on them.
 */
package com.belsavik.businessbao.presenter;

import android.text.TextUtils;

import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.base.RespBase;
import com.belsavik.businessbao.beans.baseType.WXOrderBillBean;
import com.belsavik.businessbao.beans.req.DispatchOrderListReq;
import com.belsavik.businessbao.beans.req.OrderInfoReq;
import com.belsavik.businessbao.beans.resp.k9.AddressRecordData;
import com.belsavik.businessbao.beans.resp.k9.BalanceBean;
import com.belsavik.businessbao.beans.resp.k9.BaseK9;
import com.belsavik.businessbao.beans.resp.k9.BillCodeBean;
import com.belsavik.businessbao.beans.resp.k9.BillWayInfoBean;
import com.belsavik.businessbao.beans.resp.k9.CostBean;
import com.belsavik.businessbao.beans.resp.k9.DeliveryBean;
import com.belsavik.businessbao.beans.resp.k9.DestinationCenterBean;
import com.belsavik.businessbao.beans.resp.k9.DestinationThreeMABean;
import com.belsavik.businessbao.beans.resp.k9.HomeCountBean;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;
import com.belsavik.businessbao.beans.resp.k9.SiteElectronicLimitBean;
import com.belsavik.businessbao.beans.resp.k9.StadeMentBean;
import com.belsavik.businessbao.beans.resp.k9.StadeMentDetailsBean;
import com.belsavik.businessbao.beans.resp.k9.VolumeWeightBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.https.api4_0.K9Api;
import com.belsavik.businessbao.https.api4_0.RestfulHttpCallback;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.UIUtil;

import java.util.HashMap;

public class K9Presenter {
    /**
     * Passed to most callbacks through their two-argument constructor. Requests built with the
     * no-argument callback constructor never receive it.
     */
    private CoreActivity coreActivity;
    /**
     * A single K9Api serves every request from this presenter. Each method hands it a fresh
     * anonymous callback, so overlapping requests keep separate callback state.
     */
    private K9Api k9Api=new K9Api();

    /**
     * The activity must be set here before any request, because each callback built as
     * (coreActivity, flag) reads this field when it is created.
     */
    public K9Presenter(CoreActivity coreActivity) {
        this.coreActivity = coreActivity;
    }


    /**
     * Reports only the first limit record for the bill code and site. The listener gets null on an
     * empty list, on failure and on cancel. On a non-4 status it is not called at all, and only
     * the server message is toasted.
     */
    public void getSiteElectronicLimit(String billCode, String siteCode,final ICallBackResultListener listener){
        k9Api.requestSiteElectronicLimit(billCode,siteCode, new RestfulHttpCallback<SiteElectronicLimitBean>(coreActivity,true) {
            @Override
            public void onSucess(SiteElectronicLimitBean base) {
                // In every override in this class, the base handler runs first, before any
                // listener call or toast.
                super.onSucess(base);
                if (base.getStauts()== 4){
                    // Example: a data list of three records passes only element 0; an empty list
                    // passes null. A null argument therefore means either no record or a failed or
                    // cancelled request.
                    if (base.getData().size()>0){
                        if(listener!=null)
                            listener.onCallBack(base.getData().get(0));
                    }else{
                        if (listener!=null){
                            listener.onCallBack(null);
                        }
                    }
                }else{
                   UIUtil.showToast( base.getMsg());
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                // Failure and cancel report the same null as an empty list, so the listener cannot
                // tell these outcomes apart.
                if (listener!=null)
                    listener.onCallBack(null);
            }
            @Override
            public void onCancel() {
                super.onCancel();
                if (listener!=null)
                    listener.onCallBack(null);
            }
        });
    }

    /**
     * The listener takes no argument, so it can signal only that the bill is issued. On a non-4
     * status, a failure or a cancel it is never called; the user sees a toast instead, except on
     * cancel.
     */
    public void getBillIssued(String billCode, String siteCode, final ICallBackListener listener){
        k9Api.requestBillIssued(billCode, siteCode, new RestfulHttpCallback<BaseK9>(coreActivity,true) {
            @Override
            public void onSucess(BaseK9 base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null)
                        listener.onCallBack();

                }else{
                    // Every non-4 status shows this fixed message rather than the server's own
                    // text.
                    UIUtil.showToast("此面单未发放，请联系网络部（021-00000000)");
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                UIUtil.showToast("获取单号状态失败");
            }
            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * 获取目的中心地址
     * @param code
     * @param listener
     */
    public void getDestinationAndCenter(String code,final ICallBackResultListener listener){
        // The reply's data passes to the listener unchanged on status 4. A non-4 status only
        // toasts, while failure and cancel both call the listener with null.
        k9Api.requestDestinationBySite(code, new RestfulHttpCallback<DestinationCenterBean>(coreActivity,true) {
            @Override
            public void onSucess(DestinationCenterBean base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null)
                        listener.onCallBack(base.getData());
                }else{
                    UIUtil.showToast( base.getMsg());
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null)
                    listener.onCallBack(null);
            }
            @Override
            public void onCancel() {
                super.onCancel();
                if (listener!=null)
                    listener.onCallBack(null);
            }
        });
    }

    /**
     * Both bill-code helpers read the logged-in user's site code from stored preferences at call
     * time and always ask for page "1". getBackBillCode differs only in the bill type string it
     * passes.
     */
    public void  getMainBillCode(final ICallBackResultListener listener){
        getBillCode(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteCode(),"主单","1",listener);
    }

    public void  getBackBillCode(final ICallBackResultListener listener){
        getBillCode(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteCode(),"回单","1",listener);
    }

    /**
     * 获取单号
     * @param siteCode
     * @param billType（”回单”或”主单”）
     * @param pageNo
     * @param listener
     */
    private void  getBillCode(String siteCode,String billType,String pageNo,final ICallBackResultListener listener){
        // On status 4 the reply's data object goes straight to the listener. Failure and cancel
        // give null, and any other status only toasts, leaving the listener uncalled.
        k9Api.requestBillCode(siteCode,billType,pageNo, new RestfulHttpCallback<BillCodeBean>(coreActivity,true) {
            @Override
            public void onSucess(BillCodeBean base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null)
                        listener.onCallBack(base.getData());
                }else{
                    UIUtil.showToast( base.getMsg());
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null)
                    listener.onCallBack(null);
            }
            @Override
            public void onCancel() {
                super.onCancel();
                if (listener!=null)
                    listener.onCallBack(null);
            }
        });
    }


    public void getScanInfoByCode(String code,final ICallBackResultListener listener){
        // An empty code returns before any request is made, and the listener is never called for
        // it.
        if (TextUtils.isEmpty(code)){
            return ;
        }
        k9Api.requestSearchScanInfoByCode(code, new RestfulHttpCallback<BillWayInfoBean>(coreActivity,true) {
            @Override
            public void onSucess(BillWayInfoBean base) {
                super.onSucess(base);
                // The scan record data goes to the listener on status 4; a rejected status toasts
                // the server message and sends nothing.
                if (base.getStauts()== 4){
                    if(listener!=null)
                        listener.onCallBack(base.getData());
                }else{
                     UIUtil.showToast(base.getMsg());
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null)
                    listener.onCallBack(null);
                // The listener gets null first, and then the toast shows the exception's own
                // message rather than fixed text.
                UIUtil.showToast(e.getMessage());
            }
            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    public void getDispatchOrderList(DispatchOrderListReq req, final ICallBackResultListener listener){
        // A null request ends the call at once with no callback.
        if (req==null)
            return;
        k9Api.requestDispatchOrderList(req, new RestfulHttpCallback<DeliveryBean>(coreActivity,true) {
            @Override
            public void onSucess(DeliveryBean base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null)
                        listener.onCallBack(base.getData().getResult());
                }else{
                    // Unlike most lookups here, a rejected status also sends null, so every
                    // answered request reaches the listener; only cancel leaves it uncalled.
                    if (listener!=null)
                        listener.onCallBack(null);
                    UIUtil.showToast(base.getMsg());
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null)
                    listener.onCallBack(null);
                UIUtil.showToast("获取数据失败");
            }
            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }



    public void getDestinationBySite(String site, final ICallBackResultListener listener){
        // An empty site name returns without a request or a callback.
        if (TextUtils.isEmpty(site)){
            return ;
        }
        // Built with the no-argument callback, so this lookup is not tied to the activity. A non-4
        // status is dropped with no toast and no listener call, while failure and cancel both
        // report null.
        k9Api.requestDestinationBySiteName(site, new RestfulHttpCallback<DestinationThreeMABean>() {
            @Override
            public void onSucess(DestinationThreeMABean base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null)
                        listener.onCallBack(base.getData());
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null)
                    listener.onCallBack(null);
            }
            @Override
            public void onCancel() {
                super.onCancel();
                if (listener!=null)
                    listener.onCallBack(null);
            }
        });
    }

    public void getOrderList(OrderInfoReq orderInfoReq, final ICallBackResultListener listener){
        // The request object goes to K9Api as given. The listener gets the data on status 4 and
        // null on failure, and is not called on other statuses or on cancel.
        k9Api.requestOrderInfo(orderInfoReq, new RestfulHttpCallback<OrderListBean>(coreActivity,true) {
            @Override
            public void onSucess(OrderListBean base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if(listener!=null)
                        listener.onCallBack(base.getData());
                }else{
                    UIUtil.showToast(base.getMsg());
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null)
                    listener.onCallBack(null);
                // The fixed failure toast is shown after the listener has already received null.
                UIUtil.showToast("获取数据失败");
            }
            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }


    /**
     * 揽件查询
     * @param siteCode
     */
    public void getQryLanJianCount(String siteCode, final ICallBackResultListener listener){
        // An empty site code returns without a request or a callback.
        if (TextUtils.isEmpty(siteCode)){
            return ;
        }
        // This count request passes false as the callback's flag, whereas the other activity-bound
        // requests in this class pass true.
        k9Api.requestQryLanJianTask(siteCode, new RestfulHttpCallback<HomeCountBean>(coreActivity,false) {
            @Override
            public void onSucess(HomeCountBean base) {
                super.onSucess(base);
                // No toast is shown here on any outcome. A rejected status and a failure both send
                // null, and only cancel leaves the listener uncalled.
                if (base.getStauts()== 4){
                    if (listener!=null)
                        listener.onCallBack(base.getData());
                }else{
                    if (listener!=null)
                        listener.onCallBack(null);
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null)
                    listener.onCallBack(null);
            }
            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     *打印联数加1
     * @param printId
     */
    public void getUpdatePrinterCount(String printId,final ICallBackResultListener listener){
        // An empty print id returns without sending anything.
        if (TextUtils.isEmpty(printId)){
            return ;
        }
        // The raw, untyped RestfulHttpCallback receives the reply as a plain RespBase, and each
        // override only defers to the base class.
        k9Api.requestAddPrintCount(printId, new RestfulHttpCallback() {
            @Override
            public void onSucess(RespBase base) {
                super.onSucess(base);
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
            }
            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * 打印子单号
     * @param pid
     */
    public void getAddSubPrinter(String pid,String siteCode,String count,String plus,final ICallBackResultListener listener){
        // All four values must be non-empty; if any one is empty, nothing is sent and the listener
        // is not called.
        if (TextUtils.isEmpty(count)||TextUtils.isEmpty(pid)||TextUtils.isEmpty(siteCode)||TextUtils.isEmpty(plus)){
            return ;
        }
        // K9Api takes siteCode before pid, which is the reverse of this method's parameter order,
        // so keep the order when editing either side.
        k9Api.requestAddSubPrint(siteCode,pid, count,  plus, new RestfulHttpCallback<BaseK9>(coreActivity,true) {
            @Override
            public void onSucess(BaseK9 base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    // On success the whole reply object is passed, not its data.
                    if (listener!=null)
                        listener.onCallBack(base);
                }else{
                    UIUtil.showToast( base.getMsg());
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null)
                    listener.onCallBack(null);
            }
            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * 订单取消
     * @param code
     */
    public void getOrderCancel(String code,final ICallBackResultListener listener){
        // An empty order code returns without a request or a callback.
        if (TextUtils.isEmpty(code)){
            return ;
        }
        // The employee code is read from stored user info at call time and is sent without a
        // check; only the order code is tested for emptiness.
        String empCode=BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode();
        k9Api.requestOrderCancel(code, empCode, new RestfulHttpCallback<BaseK9>(coreActivity,true) {
            @Override
            public void onSucess(BaseK9 base) {
                super.onSucess(base);
                // Like the other order actions that follow, this reports Boolean true on success
                // and null, not false, on a rejected status, failure or cancel, so callers should
                // test for true.
                if (base.getStauts()== 4){
                    if (listener!=null)
                        listener.onCallBack(true);
                }else{
                    if (listener!=null)
                        listener.onCallBack(null);
                    UIUtil.showToast( base.getMsg());
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null)
                    listener.onCallBack(null);
            }
            @Override
            public void onCancel() {
                super.onCancel();
                if (listener!=null)
                    listener.onCallBack(null);
            }
        });
    }

    /**
     * 转单
     * @param code
     * @param riderCode
     * @param listener
     */
    public void getTransferOrderEmp(String code,String riderCode,final ICallBackResultListener listener){
        // The order code and the rider code must both be non-empty for the transfer to be sent.
        if (TextUtils.isEmpty(code)||TextUtils.isEmpty(riderCode)){
            return ;
        }
        // Uses the same true-or-null reporting as the cancel request, except that a cancel here
        // leaves the listener uncalled.
        k9Api.requestTransferOrderEmp(code, riderCode, new RestfulHttpCallback<BaseK9>(coreActivity,true) {
            @Override
            public void onSucess(BaseK9 base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null)
                        listener.onCallBack(true);
                }else{
                    if (listener!=null)
                        listener.onCallBack(null);
                    UIUtil.showToast( base.getMsg());
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null)
                    listener.onCallBack(null);
            }
            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * 接单
     * @param billCode
     * @param listener
     */
    public void getReceiveOrder(String billCode,final ICallBackResultListener listener){
        // An empty bill code returns silently with no callback.
        if (TextUtils.isEmpty(billCode))
            return ;
        // The logged-in employee code is sent along with the bill code. Replies follow the
        // true-or-null pattern, with no callback on cancel.
        String empCode=BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode();
        k9Api.requestReceiveOrder(billCode, empCode, new RestfulHttpCallback<BaseK9>(coreActivity,true) {
            @Override
            public void onSucess(BaseK9 base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null)
                        listener.onCallBack(true);
                }else{
                    if (listener!=null)
                        listener.onCallBack(null);
                    UIUtil.showToast( base.getMsg());
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null)
                    listener.onCallBack(null);
            }
            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * 上门揽件完成
     * @param code
     * @param orderId
     * @param listener
     */
    public void getOrderColletByOrderId(String code,String orderId,final ICallBackResultListener listener){
        // Both the code and the order id are required; if either is empty, nothing is sent.
        if (TextUtils.isEmpty(code)||TextUtils.isEmpty(orderId))
            return ;
        String empCode=BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode();
        // The stored employee code is added without a check. Outcomes follow the true-or-null
        // pattern, with no callback on cancel.
        k9Api.requestOrderColletByOrderId(code, orderId, empCode, new RestfulHttpCallback<BaseK9>(coreActivity,true) {
            @Override
            public void onSucess(BaseK9 base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null)
                        listener.onCallBack(true);
                }else{
                    if (listener!=null)
                        listener.onCallBack(null);
                    UIUtil.showToast( base.getMsg());
                }
            }
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null)
                    listener.onCallBack(null);
            }
            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * 计算材积重
     * @param longs
     * @param width
     * @param hight
     * @param listener
     */
    public void getVolumeWeight(String coumpCode,String longs,String width,String hight,final ICallBackResultListener listener ){
        // The company code and all three dimensions must be non-empty; they travel as strings and
        // are not parsed here.
        if (TextUtils.isEmpty(coumpCode)||TextUtils.isEmpty(longs)||TextUtils.isEmpty(width)||TextUtils.isEmpty(hight)){
            return ;
        }
        k9Api.requestVolumeWeight(coumpCode, longs, width, hight, new RestfulHttpCallback<VolumeWeightBean>(coreActivity,true) {
            @Override
            public void onSucess(VolumeWeightBean base) {
                super.onSucess(base);
                // The volume weight comes back in the reply's data and is passed on as is.
                if (base.getStauts()== 4){
                    if (listener!=null)
                        listener.onCallBack(base.getData());
                }else{
                    UIUtil.showToast( base.getMsg());
                }
            }
            // Failure and cancel only run the base handling, so the listener is never called. A
            // non-4 status toasts and sends nothing either.
            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
            }
            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * 查询电子余额
     * @param code
     * @param listener
     */
    public void  qryElectronicBillAmount(String code,final ICallBackResultListener listener){
        // An empty code returns without a request or a callback.
        if (TextUtils.isEmpty(code)){
            return ;
        }
        // Uses the no-argument callback. On status 4 the data goes to the listener; any other
        // status toasts the server message and passes null.
        k9Api.qryElectronicBillAmount(code, new RestfulHttpCallback<BalanceBean>() {
            @Override
            public void onSucess(BalanceBean base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null){
                        listener.onCallBack(base.getData());
                    }
                }else{
                    UIUtil.showToast(base.getMsg());
                    if (listener!=null){
                        listener.onCallBack(null);
                    }
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                UIUtil.showToast("获取数据失败");
                if (listener!=null){
                    // A failed request passes an empty string rather than null, so the listener's
                    // argument may be data, null or "". Callers can use that difference to tell a
                    // failed request from a rejected one.
                    listener.onCallBack("");
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }




    /**
     * 对账SiteCode（必填字段）
     * @param code
     * @param listener
     */
    public void  searchYingSyingJTotal(String code,final ICallBackResultListener listener){
        // The site code is the only input that is checked, and it must be non-empty.
        if (TextUtils.isEmpty(code)){
            return ;
        }
        // The date sent with the site code is taken from DateTimeUtil at the moment of the call,
        // not supplied by the caller.
        String dateTime= DateTimeUtil.getDateString();
        k9Api.searchYingSyingJTotal(code, dateTime, new RestfulHttpCallback<StadeMentBean>() {
            @Override
            public void onSucess(StadeMentBean base) {
                super.onSucess(base);
                // Same reporting pattern as the balance query: data on status 4, null after a
                // toast on a rejected status, and "" after a toast on failure.
                if (base.getStauts()== 4){
                    if (listener!=null){
                        listener.onCallBack(base.getData());
                    }
                }else{
                    UIUtil.showToast(base.getMsg());
                    if (listener!=null){
                        listener.onCallBack(null);
                    }
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                UIUtil.showToast("获取数据失败");
                if (listener!=null){
                    listener.onCallBack("");
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }



    /**
     *查询对账详情
     * @param code
     * @param listener
     */
    public void  searchYingSyingJDetail(String code,String port, String startTime,String endTime, String pageSize,final ICallBackResultListener listener){
        // Only the code is checked. Port, start and end times and page size are forwarded as
        // given, even when empty.
        if (TextUtils.isEmpty(code)){
            return ;
        }
        k9Api.searchYingSyingJDetail(code, port, startTime, endTime, pageSize, new RestfulHttpCallback<StadeMentDetailsBean>() {
            @Override
            public void onSucess(StadeMentDetailsBean base) {
                super.onSucess(base);
                // The statement detail data is passed on status 4. A rejected status toasts and
                // passes null, and a failure passes "" after a fixed toast.
                if (base.getStauts()== 4){
                    if (listener!=null){
                        listener.onCallBack(base.getData());
                    }
                }else{
                    UIUtil.showToast(base.getMsg());
                    if (listener!=null){
                        listener.onCallBack(null);
                    }
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                UIUtil.showToast("获取数据失败");
                if (listener!=null){
                    listener.onCallBack("");
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }


    public void getOrderInfoByBillCode(String billCode, final ICallBackResultListener listener){
        // An empty bill code returns with no request and no callback.
        if (TextUtils.isEmpty(billCode)){
            return;
        }
        // Built with the no-argument callback. It follows the balance query's pattern: data, null
        // on a rejected status, "" on failure, and nothing on cancel.
        k9Api.requestOrderByBillCode(billCode, new RestfulHttpCallback<WXOrderBillBean>() {
            @Override
            public void onSucess(WXOrderBillBean base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null){
                        listener.onCallBack(base.getData());
                    }
                }else{
                    UIUtil.showToast(base.getMsg());
                    if (listener!=null){
                        listener.onCallBack(null);
                    }
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                UIUtil.showToast("获取数据失败");
                if (listener!=null){
                    listener.onCallBack("");
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }


    public void  getModifyOrder(HashMap<Object,Object> map,final ICallBackResultListener listener){
        // The map of fields goes to K9Api as given, with untyped keys and values. This method
        // reports Boolean false, not null, on both a rejected status and a failure.
        k9Api.requestModifyOrder(map, new RestfulHttpCallback<BaseK9>(coreActivity,true) {
            @Override
            public void onSucess(BaseK9 base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null){
                        listener.onCallBack(true);
                    }
                }else{
                    // Here the listener is called before the toast; the delete, save and edit
                    // address methods below toast first.
                    if (listener!=null){
                        listener.onCallBack(false);
                    }
                    UIUtil.showToast(base.getMsg());
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null){
                    listener.onCallBack(false);
                }
                UIUtil.showToast("修改运单失败");
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * 删运单
     * @param billCode
     * @param listener
     */
    public void getDeleteBill(String billCode,final ICallBackResultListener listener){
        // The employee code is read before the checks and must be non-empty along with the bill
        // code. If the stored user info has no employee code, nothing is sent.
        String empCode=BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode();
        if (TextUtils.isEmpty(empCode)||TextUtils.isEmpty(billCode)){
            return;
        }
        k9Api.requestDeleteBill(empCode, billCode, new RestfulHttpCallback<BaseK9>() {
            @Override
            public void onSucess(BaseK9 base) {
                super.onSucess(base);
                // Replies follow the true-or-false pattern, with a toast before false on a
                // rejected status or a failure.
                if (base.getStauts()== 4){
                    if (listener!=null){
                        listener.onCallBack(true);
                    }
                }else{
                    UIUtil.showToast(base.getMsg());
                    if (listener!=null){
                        listener.onCallBack(false);
                    }
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                UIUtil.showToast("删除运单失败");
                if (listener!=null){
                    listener.onCallBack(false);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }
    /**
     * 查询寄件人或者收件人地址
     * @param listener
     */
    public void getSendOrReceiveAddress(String type,String begin,String max,String name,String phone,final ICallBackResultListener listener){
        // Only the employee code and the address type are required. The begin, max, name and phone
        // values are forwarded as given.
        String empCode=BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode();
        if (TextUtils.isEmpty(empCode)||TextUtils.isEmpty(type)){
            return;
        }
        k9Api.requestSendOrReceiveAddress(empCode, type, begin, max, name, phone, new RestfulHttpCallback<AddressRecordData>(coreActivity,true) {
            @Override
            public void onSucess(AddressRecordData base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null){
                        listener.onCallBack(base.getData());
                    }
                }else{
                    // This reply type exposes its error text through getErrormsg, rather than the
                    // getMsg used by the other reply beans here.
                    UIUtil.showToast(base.getErrormsg());
                    if (listener!=null){
                        listener.onCallBack(null);
                    }
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                // A failed request shows a fixed toast and passes null, the same value as a
                // rejected status.
                UIUtil.showToast("获取地址簿失败");
                if (listener!=null){
                    listener.onCallBack(null);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }


    public void getSaveAddress(String serialNo,String name, String phone,String province, String city, final ICallBackResultListener listener){
        // Both the employee and site codes come from stored user info. Only the employee code and
        // serialNo are checked; the site code and address fields are forwarded as they are.
        String empId=BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode();
        String siteId=BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteCode();
        if (TextUtils.isEmpty(empId)||TextUtils.isEmpty(serialNo)){
            return;
        }
        k9Api.requestSaveAddress(empId, serialNo, name, phone, province, city, siteId, new RestfulHttpCallback<BaseK9>() {
            @Override
            public void onSucess(BaseK9 base) {
                super.onSucess(base);
                // Reports true on status 4 and false on a rejected status or a failure; a cancel
                // ends with no callback.
                if (base.getStauts()== 4){
                    if (listener!=null){
                        listener.onCallBack(true);
                    }
                }else{
                    UIUtil.showToast(base.getMsg());
                    if (listener!=null){
                        listener.onCallBack(false);
                    }
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                UIUtil.showToast("保存地址失败");
                if (listener!=null){
                    listener.onCallBack(false);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }



    public void getEditAddress(String orderId,String serialNo,String name,String phone,String address,String region,final ICallBackResultListener listener){
        // The employee code and orderId are required. serialNo and the address fields are
        // forwarded unchecked.
        String empId=BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode();
        if (TextUtils.isEmpty(empId)||TextUtils.isEmpty(orderId)){
            return ;
        }
        k9Api.requestUpdateAddress(empId, orderId, serialNo, name, phone, address, region, new RestfulHttpCallback<BaseK9>() {
            @Override
            public void onSucess(BaseK9 base) {
                super.onSucess(base);
                // Follows the true-or-false pattern of the save request, toasting before false on
                // either a rejected status or a failure.
                if (base.getStauts()== 4){
                    if (listener!=null){
                        listener.onCallBack(true);
                    }
                }else{
                    UIUtil.showToast(base.getMsg());
                    if (listener!=null){
                        listener.onCallBack(false);
                    }
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                UIUtil.showToast("修改地址失败");
                if (listener!=null){
                    listener.onCallBack(false);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }


    /**
     * 删除寄件人或者收件人地址
     * @param listener
     */
    public void getDeleteAddress(String addressId,final ICallBackResultListener listener){
        // Deleting needs the stored employee code and the address id; if either is empty, nothing
        // is sent.
        String empCode=BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode();
        if (TextUtils.isEmpty(empCode)||TextUtils.isEmpty(addressId)){
            return;
        }
        k9Api.requestDeleteAddress(empCode, addressId,   new RestfulHttpCallback<BaseK9>() {
            @Override
            public void onSucess(BaseK9 base) {
                super.onSucess(base);
                // A rejected status and a failure both end in false after a toast; success sends
                // true.
                if (base.getStauts()== 4){
                    if (listener!=null){
                        listener.onCallBack(true);
                    }
                }else{
                    UIUtil.showToast(base.getMsg());
                    if (listener!=null){
                        listener.onCallBack(false);
                    }
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                UIUtil.showToast("删除失败");
                if (listener!=null){
                    listener.onCallBack(false);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * 算价
     * @param listener
     */
    public void getQryCalInfo(HashMap<Object,Object> map, final ICallBackResultListener listener){
        // The pricing map is sent as given, with an activity-bound callback. The cost data reaches
        // the listener on status 4; a rejected status or a failure sends null first and then shows
        // a toast.
        k9Api.requestQryCalInfo(map, new RestfulHttpCallback<CostBean>(coreActivity,true) {
            @Override
            public void onSucess(CostBean base) {
                super.onSucess(base);
                if (base.getStauts()== 4){
                    if (listener!=null){
                        listener.onCallBack(base.getData());
                    }
                }else{
                    if (listener!=null){
                        listener.onCallBack(null);
                    }
                    UIUtil.showToast(base.getMsg());
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
                if (listener!=null){
                    listener.onCallBack(null);
                }
                UIUtil.showToast("获取数据失败");
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }
}
