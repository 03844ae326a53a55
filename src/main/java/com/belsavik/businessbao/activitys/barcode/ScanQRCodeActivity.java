/*
 * Turns a scanned QR code or a typed waybill number into an order lookup, and opens the
 * order-entry screen when the order is ready for it. Scans arrive through processBarcode from the
 * base class's decoders, and typed codes come from the input button; both go to getQRCodeInfo,
 * which extracts and validates the code, stores it in mBillCode, shows the loading dialog and
 * calls getOrder. The getOrder callback dismisses the dialog, clears mBillCode and acts on the
 * order's status. While a lookup is pending, mBillCode keeps the same code from being submitted
 * again.
 */
package com.belsavik.businessbao.activitys.barcode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.order.OpenOrderActivity;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.https.xutils.utils.ToastUtil;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.widgets.dialog.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.thinkcore.activity.TActivityUtils;

public class ScanQRCodeActivity extends ScanQRCodeBase {

    public static final String ACCESS_TOKEN = "access_token";
    private static final String HS_APP_API = "hsAppApi/ntp";
    private static final String HS_APP_LOGIN = "hsAppApi/applogin?";

    private static final String HS_APP_ORDER = "hsAppApi/orders/";

    private HttpUtils httpUtils;
    private LoadingDialog loadingDialog;


    private boolean isSecondRequest = false;


    private OrderListBean.OrderItem wxOrderBillBean;


    private String mBillCode = "";


    private int erweima404RequestCount = 0;


    private int erweimaOtherRequestCount = 0;

    private K9Presenter k9Presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(R.string.scan_printer_page);
        httpUtils = new HttpUtils();
        loadingDialog = new LoadingDialog(this);
        //缓存10s
        httpUtils.configCurrentHttpCacheExpiry(10 * 1000);
        k9Presenter = new K9Presenter(this);

        // The manual-entry button sends the trimmed text through the same path as a scan, and
        // blank input only shows a toast.
        StartJumpTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String billCode = openWaybillCode.getText().toString().trim();
                if (billCode.equals("")) {
                    ToastUtil.showShort("单号为空");
                } else {
                    getQRCodeInfo(billCode);
                }
            }
        });
        llInput.setVisibility(View.VISIBLE);

    }


    @Override
    protected boolean processBarcode(String result) {
        // Scans are dropped, returning false, when either inherited check rejects them; an empty
        // result plays the failure beep instead.
        if (isFast() || !isActivityByStatus()) {
            return false;
        }

        if (TextUtils.isEmpty(result)) {
            UIUtil.showToast(R.string.scan_failed);
            playBeepSoundAndVibrate(false);
            return false;
        }

        // The success beep plays before the lookup starts, so it confirms only that the scan was
        // read, not that an order was found.
        playBeepSoundAndVibrate(true);

        getQRCodeInfo(result);

        return true;
    }


    private void getQRCodeInfo(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        String billCode = "";

        // The first try takes the segment after the first '='; the -1 limit keeps trailing empty
        // strings, so "no=" yields "" at index 1 and does not go out of bounds.
        if (result.contains("=")) {
            String[] billCodes = result.split("=", -1);
            billCode = billCodes[1];
        }

        // If the first try fails validation, or there was no '=' and billCode is still "", the
        // last '='-separated segment is used: "a=b=ABC" tries "b" then "ABC", and text without '='
        // is tried whole. For "=" the split returns an empty array, giving "".
        if (!ValidateCodeUtil.isMainCode(billCode)) {//普通的面单二维码
            String[] billCodes = result.split("=");
            billCode = billCodes.length > 0 ? billCodes[billCodes.length - 1] : "";
            if (!ValidateCodeUtil.isMainCode(billCode)) {
                UIUtil.showToast("请扫描正确的单号");
                return;
            }
        }

        // A code equal to the last accepted one is ignored. mBillCode is reset when the lookup
        // callback returns, so the same code can be tried again after that.
        if (!TextUtils.isEmpty(mBillCode) && TextUtils.equals(billCode, mBillCode)) {
            return;
        }
        // mBillCode must be set before getOrder, which reads it rather than taking a parameter.
        mBillCode = billCode;
        showProgressDialog();

        BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue(ACCESS_TOKEN, "");
        erweima404RequestCount = 0;
        erweimaOtherRequestCount = 0;
        getOrder();

    }


    /**
     * The lookup is asynchronous, and everything after it happens in the presenter callback.
     */
    private void getOrder() {

        k9Presenter.getOrderInfoByBillCode(mBillCode, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object result) {
                cancelLoading();
                // mBillCode is cleared on every outcome, so the same code can be scanned again
                // once an answer arrives.
                mBillCode = "";

                if (result == null) {
                    UIUtil.showToast("该单号客户还未下单");
                    return;
                }

                wxOrderBillBean = (OrderListBean.OrderItem) result;

                if (null == wxOrderBillBean) {
                    UIUtil.showToast("该单号客户还未下单");
                    return;
                }

                // Only status 2 or 5 opens OpenOrderActivity, passing the order under "order_data"
                // and closing this screen. Statuses 0, 1, 3, 4, 6, 7 and 8 show a toast, and any
                // other value, such as 9, shows nothing.
                int blStatus = wxOrderBillBean.getBlStatus();
                if (blStatus == 0) {// 未分配揽件网点
                    UIUtil.showToast("未分配揽件网点");
                } else if (blStatus == 1) {// 未分配业务员
                    UIUtil.showToast("未分配业务员");
                } else if (blStatus == 2 || blStatus == 5) {// 跳转到开单页面
                    Bundle bundleedit = new Bundle();
                    bundleedit.putSerializable("order_data", wxOrderBillBean);
                    TActivityUtils.jumpToActivity(ScanQRCodeActivity.this, OpenOrderActivity.class, bundleedit);
                    finish();
                } else if (blStatus == 3 || blStatus == 4) {// 接单失败
                    UIUtil.showToast("该单号接单失败");
                } else if (blStatus == 6) {// 已做揽件
                    UIUtil.showToast("该单号已做揽件");
                } else if (blStatus == 7) {// 揽件失败
                    UIUtil.showToast("该单号揽件失败");
                } else if (blStatus == 8) {
                    UIUtil.showToast("订单已取消");
                }
            }
        });
    }


    /**
     * Both dialog helpers do nothing if the dialog was never created.
     */
    public void showProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.showLoading();
        }
    }

    private void cancelLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
