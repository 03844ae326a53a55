/*
 * Provides the shared base for the app's fragments. On create it caches the host activity as a
 * CoreActivity. On devices of one particular brand it also registers a scanner-service broadcast
 * receiver, which routes each barcode by prefix to one of three overridable hooks; the hooks are
 * empty here, so subclasses decide what a scan does. onDestroy repeats the same brand check to
 * unregister that receiver. Helpers show a blocking permission notice, a confirm/cancel dialog
 * that reports true or false, and a dial screen gated on CALL_PHONE.
 */
package com.belsavik.businessbao.fragments.base;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.widgets.dialog.CustomBuilder;
import com.belsavik.businessbao.widgets.dialog.CustomDialog;
import com.belsavik.businessbao.widgets.toast.ToastCompat;
import com.belsavik.lib.activity.LibFragment;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class BaseFragment extends LibFragment {
    /**
     * Set in onCreate by an unchecked cast, so a host that is not a CoreActivity throws
     * ClassCastException there; null before onCreate.
     */
    public CoreActivity mBaseActivity;
    /**
     * Never assigned here; subclasses set it when inflating their layout.
     */
    public View mRootView;

    /**
     * Stays null on other brands, which the null check in onDestroy relies on.
     */
    private BroadcastReceiver receiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = (CoreActivity) getActivity();
        /*
         * 判断设备品牌：
         */
        try {
            // Exact, case-sensitive match on Build.BRAND; any other brand skips the receiver
            // entirely.
            if (getDeviceBrand().equals("NEOLIX")){
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Only the scanner-service action with a non-empty "scannerdata" extra
                        // gets through; every other broadcast is ignored.
                        if (intent.getAction().equals("com.android.server.scannerservice.broadcast")
                                && intent.getExtras() != null
                                && !TextUtils.isEmpty(intent.getExtras().getString("scannerdata"))) {
                            String str = intent.getExtras().getString("scannerdata");
                            if (str != null) {
                                // Prefix routing, e.g. "3312345" goes to setBagbrcode, "3298765"
                                // to setBackbrcode, and "7801" or any other start to setBarcode.
                                if (str.startsWith("33")) {
                                    // "33" 包装袋扫描
                                    setBagbrcode(str);
                                } else if (str.startsWith("32")) {
                                    // "32" 回单扫描
                                    setBackbrcode(str);
                                } else {
                                    // 默认为包裹号扫描
                                    setBarcode(str);
                                }
                            }
                        }
                    }
                };

                // Same action string as checked in onReceive. Registration is on the activity, so
                // it lasts until onDestroy removes it.
                IntentFilter filter = new IntentFilter("com.android.server.scannerservice.broadcast");
                //注册监听条码广播，在UI注册时即可调用
                getActivity().registerReceiver(receiver, filter);
            }
        } catch (Exception e) {

        }
    }

    public String getDeviceBrand() {
        String brand = Build.BRAND;
        return brand;
    }
    //回单
    public void setBackbrcode(String barcode) {

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Mirrors the brand check in onCreate so unregistering happens only where registering
            // did; any exception is caught so destruction continues.
            if (getDeviceBrand().equals("NEOLIX")) {
                if (receiver != null) {
                    getActivity().unregisterReceiver(receiver);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Shows a non-cancellable notice with the given string resource and a single neutral button.
     * Pressing it first calls ToastCompat.miui, ignoring any exception, then calls the listener if
     * one was given.
     */
    public static void showPermission(Activity activity, int tipsRes, ICallBackListener listener) {
        CustomDialog dialog = new CustomDialog(new CustomBuilder(activity).content(tipsRes).title("提示").positiveText("").neutralText("确定").negativeText("").onNeutral(new MaterialDialog.SingleButtonCallback(){
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                try {
                    ToastCompat.miui(activity);

                }catch (Exception e){}
              if(listener!=null){
                  listener.onCallBack();
              }

            }
        }));

        // With both flags off, only the button closes the dialog, so the listener cannot be
        // skipped by tapping outside or pressing back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Receives scans that start with neither "33" nor "32"; a no-op unless overridden.
     */
    public void setBarcode(String data){

    }

    public void setBagbrcode(String barcode){}

    public void initView() {
    }

    /**
     * The sure button reports true and the cancel button reports false. The dialog cannot be
     * cancelled any other way, so the listener hears only from those two buttons.
     */
    public void showConfirmCancelDialog(String message, ICallBackResultListener listener) {

        CustomDialog dialog = new CustomDialog(new CustomBuilder(mBaseActivity).content(message).positiveText(R.string.sure).negativeText(R.string.cancel).neutralText("").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (listener != null) {
                    listener.onCallBack(true);
                }
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (listener != null) {
                    listener.onCallBack(false);
                }

            }
        }));
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Asks for CALL_PHONE through RxPermissions. If granted, it opens the dialer prefilled with
     * "tel:" plus the number; ACTION_DIAL means the user still places the call. If refused, it
     * shows the app-wide permission notice. Exceptions from the request are ignored.
     */
    public void jumpToSystemCallActivity(final Activity activity, final String phoneNumber) {
        try {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) { // 在android 6.0之前会默认返回true
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                                // NEW_TASK lets the dial intent start from whatever activity is
                                // passed in.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            } else {
                                // 没有拨打电话权限
                                BMSApplication.showPermission(activity, R.string.call_phone_permissions);
                            }
                        }
                    });
        } catch (Exception e) {
        }

    }
}
