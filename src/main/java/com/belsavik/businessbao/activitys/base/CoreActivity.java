/*
 * Common parent for the app's screens, wiring shared behaviour into the activity lifecycle.
 * onCreate locks portrait orientation and registers with the default EventBus each EventHandler a
 * subclass returns from getEventHandlers. On devices whose Build.BRAND is "NEOLIX" it also
 * registers a broadcast receiver that routes scanned barcodes by prefix to the setBarcode family
 * of hooks, and onDestroy undoes both registrations. The remaining members are helpers for
 * subclasses: title bar setup on R.id.title_bar, navigation gated by RxPermissions through
 * TActivityUtils, a picker whose data and selection are left to overridable hooks, and confirm
 * dialogs built with CustomBuilder and CustomDialog.
 */
package com.belsavik.businessbao.activitys.base;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.belsavik.business.R;
import com.belsavik.businessbao.listener.EventHandler;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.utils.LogUtils;
import com.belsavik.businessbao.widgets.TitleBar;
import com.belsavik.businessbao.widgets.dialog.CustomBuilder;
import com.belsavik.businessbao.widgets.dialog.CustomDialog;
import com.belsavik.businessbao.widgets.toast.ToastCompat;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.thinkcore.activity.TActivityManager;
import com.thinkcore.activity.TActivityUtils;
import com.thinkcore.activity.TAppActivity;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * 功能：所有Activity的父类
 */
public class CoreActivity extends BaseActivity {
    /**
     * Key that onSaveInstanceState always sets to true in the outgoing bundle. Code reading a
     * restored bundle can check it to tell a recreation from a fresh start.
     */
    public static final String DISTROY_ACTIVITY = "distoty_activity";   // 是否销毁该Activity
    /**
     * Cached on the first lookup by initTitle or getTitleBar. It stays null on layouts without
     * R.id.title_bar, and both methods allow for that.
     */
    protected TitleBar titleBar = null;
    /**
     * Holds the handlers that onCreate got from getEventHandlers, so onDestroy unregisters exactly
     * the same objects from EventBus before clearing the field.
     */
    private EventHandler[] mEventHandlers = null;

    // 扫描数据接收器
    private BroadcastReceiver receiver;

    //扫描存取条码结果
    public String barcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //强制纵向显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 注册事件
        mEventHandlers = getEventHandlers();
        // getEventHandlers returns null by default, so only subclasses that override it register
        // anything. EventBus rejects an object that has no @Subscribe methods, so each element
        // must declare at least one.
        if (mEventHandlers != null) {
            for (EventHandler mEventHandler : mEventHandlers) {
                EventBus.getDefault().register(mEventHandler);
            }
        }
         /*
        ******************* 扫描广播条码功能 ************************
        * */
        try {
            // The scanner broadcast is only listened for when Build.BRAND equals "NEOLIX" exactly,
            // case included; on other devices receiver stays null. The catch below swallows any
            // failure, so a registration problem never stops onCreate.
            if (getDeviceBrand().equals("NEOLIX")) {
                //定义广播
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Accepts only this action with a non-empty "scannerdata" extra. The scan
                        // is stored in the public barcode field before dispatch, so subclasses can
                        // read it later as well.
                        if (intent.getAction().equals("com.android.server.scannerservice.broadcast")
                                && intent.getExtras() != null && !TextUtils.isEmpty(intent.getExtras().getString("scannerdata"))) {
                            barcode = intent.getExtras().getString("scannerdata");
                            // Prefixes are checked in order: "33..." goes to setBagbrcode, "32..."
                            // to setBackbrcode, anything else to setBarcode. For example,
                            // "3312345" calls setBagbrcode and "1234" calls setBarcode. All three
                            // hooks are empty here and are meant to be overridden.
                            if (barcode.startsWith("33")) {
                                setBagbrcode(barcode);//bag
                            } else if (barcode.startsWith("32")) {
                                setBackbrcode(barcode);//back
                            } else {
                                setBarcode(barcode);//单号
                            }
                        }
                    }
                };

                // The filter action must match the string compared in onReceive; changing one
                // without the other stops every scan from being handled.
                IntentFilter filter = new IntentFilter("com.android.server.scannerservice.broadcast");
                //扫描数据的接收器
                registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        // Each time the activity comes to the foreground, its class name is logged under the tag
        // RUNACTIVITY through LogUtils.
        super.onResume();
        //记录当前Activity名称
        LogUtils.getInstance().showLog("RUNACTIVITY", getLocalClassName());
    }

    /*
    * 判断厂商
    * */
    public String getDeviceBrand() {
        // Returns Build.BRAND unchanged. onCreate and onDestroy both compare this value with
        // "NEOLIX", so the receiver is unregistered on the same devices where it was registered.
        String deviceBrand = Build.BRAND;// 手机厂商
        return deviceBrand;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same array that onCreate registered, then clears it so a repeated call
        // does nothing.
        if (mEventHandlers != null) {
            for (EventHandler mEventHandler : mEventHandlers) {
                EventBus.getDefault().unregister(mEventHandler);
            }
        }
        mEventHandlers = null;
        // Hides the soft keyboard from whichever view still has focus; hideIMM does nothing when
        // no view is focused.
        hideIMM(this.getCurrentFocus());
        //注销接收广播
        try {
            // The brand check mirrors onCreate. receiver is also null-checked, because
            // registration there may have failed inside its try block.
            if (getDeviceBrand().equals("NEOLIX")) {
                if (receiver != null) {
                    unregisterReceiver(receiver);
                }
            }
        } catch (Exception e) {
            Log.d("error", "onDestroy: " + e.getMessage().toString());
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Put into the bundle before super is called, so the flag becomes part of the state saved
        // for this activity.
        outState.putBoolean(DISTROY_ACTIVITY, true);
        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化titlebar
     *
     * @param title    标题名称
     * @param isHasBar 是否有分割线
     */
    protected void initTitle(final String title, final boolean isHasBar) {
        // Looks the bar up lazily. If the layout has none, for example before setContentView, the
        // method returns without changing anything.
        if (titleBar == null) {
            titleBar = (TitleBar) findViewById(R.id.title_bar);
        }

        if (titleBar == null) {
            return;
        }

        // Only a click whose view is the bar's left image view calls onBackPressed; any other view
        // passed to this listener is ignored.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == titleBar.getLeftImageView()) {
                    onBackPressed();
                }
            }
        });

        // The divider is only ever hidden, never shown again, so a later call with isHasBar true
        // does not restore it.
        if (!isHasBar) {
            titleBar.getLineView().setVisibility(View.GONE);
        }

        // A null or empty title leaves both the displayed text and titleString untouched, so
        // initTitle() keeps whatever the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            titleBar.getTitleTextView().setText(title);
            titleString = title;
        }
    }

    /**
     * Does the same lazy lookup as initTitle but wires no listener. It returns null when the
     * layout lacks R.id.title_bar.
     */
    public TitleBar getTitleBar() {
        try {
            if (titleBar == null) {
                titleBar = (TitleBar) findViewById(R.id.title_bar);
            }

        } catch (Exception e) {
        }
        return titleBar;
    }


    public void initTitle(String title) {
        initTitle(title, true);
    }

    /**
     * isHasBar must not be null, because it is unboxed to a boolean for the delegated call.
     */
    public void initTitle(final Boolean isHasBar) {
        initTitle("", isHasBar);
    }

    public void initTitle() {
        initTitle("", true);
    }

    /**
     * Resource id form; the two-argument version treats 0 and -1 as no title.
     */
    public void initTitle(int res_id) {
        initTitle(res_id, true);
    }

    public void initTitle(int res_id, final boolean isHasBar) {
        // 0 and -1 mean no title and fall back to the empty-string path, so the bar is still set
        // up. Any other value must be a valid string resource, or getString throws
        // Resources.NotFoundException.
        if (res_id == 0 || res_id == -1) {
            initTitle("", isHasBar);
            return;
        }
        String title = this.getResources().getString(res_id);
        initTitle(title, isHasBar);
    }


    /**
     * Holds the last non-empty title applied through initTitle or setTitleString; it is null until
     * then.
     */
    private String titleString;

    public String getTitleTxt() {
        return titleString;
    }

    /**
     * Puts the current title under the key "title" so it can travel to the next screen. With no
     * title, the given bundle, possibly null, comes back unchanged; otherwise a null bundle is
     * replaced by a new one before the title is added.
     */
    public Bundle getTitleBundle(Bundle bundle) {
        String title = getTitleTxt();
        if (TextUtils.isEmpty(title)) {
            return bundle;
        }

        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("title", title);

        return bundle;
    }

    public void setTitleString(String titleString) {
        // Empty input is ignored, so the title cannot be cleared through this method. The text
        // view is updated only if getTitleBar finds a bar.
        if (TextUtils.isEmpty(titleString)) {
            return;
        }
        this.titleString = titleString;
        if (getTitleBar() != null) {
            titleBar.getTitleTextView().setText(titleString);
        }
    }

    protected void hideIMM(View view) {
        // Uses the view's window token. A null view or a missing input method service makes the
        // call a no-op.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 根据Activtiy类名finish指定的activity
     *
     * @param clazz
     */
    public void finishActivityByClass(Class<?> clazz) {
        // Delegates to TActivityManager and swallows any exception, so callers get no signal when
        // nothing was finished.
        try {
            TActivityManager.getInstance().finishActivity(clazz);
        } catch (Exception e) {
        }
    }

    /**
     * 跳转到正面摄像Activity
     *
     * @param clazz
     */
    public void goToActivityCamera(Class<?> clazz) {
        // The overloads pass null extras and a null listener down the chain until the static
        // version performs the permission request.
        goToActivityCamera(clazz, null);
    }

    /**
     * 跳转到正面摄像Activity
     *
     * @param clazz
     * @param resultListener
     */
    public void goToActivityCamera(Class<?> clazz, TActivityUtils.IActivityResult
            resultListener) {
        goToActivityCamera(clazz, null, resultListener);
    }

    public void goToActivityMap(Class<?> clazz, Bundle extras) {
        goToActivityMap(clazz, extras, null);
    }

    public void goToActivityMap(final Class<?> clazz, final Bundle extras, final TActivityUtils.IActivityResult resultListener) {
        // RxPermissions emits true only if both location and storage are granted. On grant, clazz
        // is started, for a result when a listener is given. On denial, the map permission dialog
        // appears on TActivityManager's current activity, or ToastCompat.miui is called with
        // mContext when there is no current activity.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    if (resultListener == null) {
                        TActivityUtils.jumpToActivity(CoreActivity.this, clazz, extras);
                    } else {
                        TActivityUtils.jumpToActivityForResult(CoreActivity.this, clazz, extras, resultListener);
                    }
                } else {
                    if (TActivityManager.getInstance().currentActivity() != null) {
                        showPermission(TActivityManager.getInstance().currentActivity(), R.string.please_map_permissions, null);
                    } else {
                        ToastCompat.miui(mContext);
                    }
                }
            }
        });
    }


    /**
     * 跳转到正面摄像Activity
     *
     * @param clazz
     * @param resultListener
     */
    public void goToActivityCamera(Class<?> clazz, Bundle extras, TActivityUtils.IActivityResult
            resultListener) {
        goToActivityCamera(this, clazz, extras, resultListener);
    }

    /**
     * 跳转到正面摄像Activity
     *
     * @param context
     * @param clazz
     * @param extras
     * @param resultListener
     */
    public static void goToActivityCamera(final TAppActivity context, final Class<?> clazz, final Bundle extras, final TActivityUtils.IActivityResult
            resultListener) {

        // Static, so any TAppActivity can use it. Camera and storage must both be granted; on
        // denial, the camera permission message is shown through showPermission.
        new RxPermissions(context).request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    if (resultListener != null) {
                        TActivityUtils.jumpToActivityForResult(context, clazz, extras, resultListener);
                    } else {
                        TActivityUtils.jumpToActivity(context, clazz, extras);
                    }
                } else {
                    showPermission(context, R.string.please_camera_permissions, null);
                }
            }
        });

    }

    /**
     * Same as the five-argument version with no extra callback.
     */
    public static void goToActivityCameraMap(final TAppActivity context, final Class<?> clazz, final Bundle extras, final TActivityUtils.IActivityResult resultListener) {
        goToActivityCameraMap(context, clazz, extras, resultListener, null);
    }

    /**
     * 跳转到摄像与地图
     *
     * @param context
     * @param clazz
     * @param extras
     * @param resultListener
     * @param iCallBackListener
     */
    public static void goToActivityCameraMap(final TAppActivity context, final Class<?> clazz, final Bundle extras,
                                             final TActivityUtils.IActivityResult resultListener, final ICallBackListener iCallBackListener) {

        // Camera, read and write storage, and fine location must all be granted. iCallBackListener
        // runs right after the navigation starts, not when the started screen returns, and only on
        // grant.
        new RxPermissions(context).request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    if (resultListener != null) {
                        TActivityUtils.jumpToActivityForResult(context, clazz, extras, resultListener);
                    } else {
                        TActivityUtils.jumpToActivity(context, clazz, extras);
                    }

                    if (iCallBackListener != null) {
                        iCallBackListener.onCallBack();
                    }
                } else {
                    showPermission(context, R.string.please_camera_map_permissions, null);
                }
            }
        });
    }

    /**
     * 跳转到蓝牙
     *
     * @param context
     * @param clazz
     * @param extras
     * @param resultListener
     * @param iCallBackListener
     */
    public static void goToActivityBlue(final TAppActivity context, final Class<?> clazz, final Bundle extras,
                                        final TActivityUtils.IActivityResult resultListener, final ICallBackListener iCallBackListener) {

        // Same flow as goToActivityCameraMap, but it requests Bluetooth, Bluetooth admin and
        // coarse location and shows the Bluetooth message on denial.
        new RxPermissions(context).request(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    if (resultListener != null) {
                        TActivityUtils.jumpToActivityForResult(context, clazz, extras, resultListener);
                    } else {
                        TActivityUtils.jumpToActivity(context, clazz, extras);
                    }

                    if (iCallBackListener != null) {
                        iCallBackListener.onCallBack();
                    }
                } else {
                    showPermission(context, R.string.please_blue_permissions, null);
                }
            }
        });
    }

    /**
     * 告诉子绘制PickerView
     *
     * @param res_id
     */
    public void showPickerView(final int res_id) {
        // res_id is both the picker title and the key passed back to setPicker, which fills the
        // options, and to onOptionsSelect, which handles the choice. One activity can therefore
        // serve several pickers by switching on res_id. Exceptions from building or showing the
        // picker are only printed.
        try {
            OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    try {
                        CoreActivity.this.onOptionsSelect(res_id, options1, option2, options3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setTitleText(getResources().getString(res_id))
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            // Subclasses must fill the picker's options here, before show; with the empty default
            // the picker opens with no data.
            setPicker(res_id, pickerView);
            pickerView.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing by default. Override it to react to the indexes the picker reports for the
     * picker identified by res_id.
     */
    public void onOptionsSelect(int res_id, int options1, int option2, int options3) {
    }

    public void setPicker(int res_id, OptionsPickerView pickerView) {

    }

    /**
     * 跳转到系统拨号键盘
     *
     * @param activity
     * @param phoneNumber
     */
    public static void jumpToSystemCallActivity(final Activity activity, final String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        // FLAG_ACTIVITY_NEW_TASK lets the dialer start in its own task. On denial the call
        // permission dialog is shown, and any exception thrown while making the request is
        // swallowed.
        try {

            new RxPermissions(activity).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                .parse("tel:" + phoneNumber));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } else {
                        showPermission(activity, R.string.call_phone_permissions, null);
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * 跳转到系统发送短信
     *
     * @param activity
     * @param number
     * @param body
     */
    public static void jumpToSysteMsgActivity(final Activity activity, final String number, final String body) {
        try {

            // ACTION_SENDTO with an smsto: URI opens a messaging app with the number and the
            // "sms_body" text prefilled. On denial nothing is shown, unlike the other permission
            // helpers.
            new RxPermissions(activity).request(Manifest.permission.SEND_SMS).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("smsto:" + number));
                        intent.putExtra("sms_body", body);
                        activity.startActivity(intent);
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * 通用对话框，只有确定按钮和msg
     *
     * @param res_id
     */
    public void showConfirmDialog(int res_id) {
        String msg = getString(res_id);
        showConfirmDialog(msg);
    }

    /**
     * 通用对话框，只有确定按钮和msg
     *
     * @param msg
     */
    public void showConfirmDialog(String msg) {
        // The positive and negative labels are blank and the neutral one reads R.string.sure, with
        // an empty callback. Unlike most variants here, this dialog stays cancelable by the back
        // key and by touches outside it.
        MaterialDialog.Builder builder = new CustomBuilder(this)
                .content(msg)
                .positiveText("")
                .negativeText("")
                .neutralText(R.string.sure)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                });
        CustomDialog customDialog = new CustomDialog(builder);
        customDialog.show();
    }

    public void showConfirmDialog(String title, String msg) {
        showConfirmDialog(title, msg, null);
    }

    /**
     * iCallBackListener, if given, runs on the neutral press. Cancelling is not disabled, so a
     * back press closes the dialog without calling the listener.
     */
    public void showConfirmDialog(String title, String msg, final ICallBackListener iCallBackListener) {
        MaterialDialog.Builder builder = new CustomBuilder(this)
                .title(title)
                .content(msg)
                .positiveText("")
                .negativeText("")
                .neutralText(R.string.sure)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (iCallBackListener != null) {
                            iCallBackListener.onCallBack();
                        }
                    }
                });
        CustomDialog customDialog = new CustomDialog(builder);
        customDialog.show();
    }


    /**
     * 通用对话框，只有确定按钮和msg
     *
     * @param sp
     */
    public void showConfirmDialog(Spanned sp) {
        showConfirmDialog(sp, null);
    }

    /**
     * Same as the titled variant but with styled content and no title. It is also cancelable, so
     * the listener may never run.
     */
    public void showConfirmDialog(Spanned sp, final ICallBackListener iCallBackListener) {
        MaterialDialog.Builder builder = new CustomBuilder(this)
                .content(sp)
                .positiveText("")
                .negativeText("")
                .neutralText(R.string.sure)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (iCallBackListener != null) {
                            iCallBackListener.onCallBack();
                        }
                    }
                });
        CustomDialog customDialog = new CustomDialog(builder);
        customDialog.show();
    }

    /**
     * 通用对话框，只有确定按钮和msg
     *
     * @param res_id
     * @param iCallBackListener
     */
    public void showConfirmDialog(int res_id, final ICallBackListener iCallBackListener) {
        // Delegates to the (String, listener) overload, which makes the dialog non-cancelable.
        String msg = getString(res_id);
        showConfirmDialog(msg, iCallBackListener);
    }

    /**
     * 通用对话框，只有确定按钮和msg
     *
     * @param res_id
     * @param iCallBackListener
     */
    public void showConfirmDialogNoCancel(int res_id, final ICallBackListener iCallBackListener) {
        // Passes the resource id straight to the builder instead of resolving it first. The cancel
        // flags are set after show and still apply to the dialog on screen.
        MaterialDialog.Builder builder = new CustomBuilder(this)
                .content(res_id)
                .positiveText("")
                .negativeText("")
                .neutralText(R.string.sure)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (iCallBackListener != null) {
                            iCallBackListener.onCallBack();
                        }
                    }
                });
        CustomDialog customDialog = new CustomDialog(builder);
        customDialog.show();
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 通用对话框，只有确定按钮和msg
     *
     * @param msg
     * @param iCallBackListener
     */
    public void showConfirmDialog(String msg, final ICallBackListener iCallBackListener) {
        // Back key and outside touch are disabled, so the user can dismiss it only with the
        // neutral button, and the listener runs on that press.
        MaterialDialog.Builder builder = new CustomBuilder(this)
                .content(msg)
                .positiveText("")
                .negativeText("")
                .neutralText(R.string.sure)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (iCallBackListener != null) {
                            iCallBackListener.onCallBack();
                        }
                    }
                });
        CustomDialog customDialog = new CustomDialog(builder);
        customDialog.show();
        customDialog.setCancelable(false);// 禁止返回键取消
        customDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 通用对话框，只有确定按钮和msg
     *
     * @param res_id
     * @param iCallBackListener
     */
    public CustomDialog showReturnConfirmDialog(int res_id, final ICallBackListener iCallBackListener) {
        String msg = getString(res_id);
        return showReturnConfirmDialog(msg, iCallBackListener);
    }

    /**
     * 通用对话框，只有确定按钮和msg
     *
     * @param msg
     * @param iCallBackListener
     */
    public CustomDialog showReturnConfirmDialog(String msg, final ICallBackListener iCallBackListener) {
        // Same dialog as showConfirmDialog(String, listener) but returned, so the caller can also
        // dismiss it from code.
        MaterialDialog.Builder builder = new CustomBuilder(this)
                .content(msg)
                .positiveText("")
                .negativeText("")
                .neutralText(R.string.sure)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (iCallBackListener != null) {
                            iCallBackListener.onCallBack();
                        }
                    }
                });
        CustomDialog customDialog = new CustomDialog(builder);
        customDialog.show();
        customDialog.setCancelable(false);// 禁止返回键取消
        customDialog.setCanceledOnTouchOutside(false);
        return customDialog;
    }

    /**
     * 通用对话框，只有确定按钮和msg
     *
     * @param sp
     */
    public CustomDialog showReturnConfirmDialog(Spanned sp) {
        return showReturnConfirmDialog(sp, null);
    }

    /**
     * 通用对话框，只有确定按钮和msg
     *
     * @param sp
     */
    public CustomDialog showReturnConfirmDialog(Spanned sp, final ICallBackListener iCallBackListener) {
        // Styled-content version of the returning dialog; back and outside touch are disabled here
        // as well.
        MaterialDialog.Builder builder = new CustomBuilder(this)
                .content(sp)
                .positiveText("")
                .negativeText("")
                .neutralText(R.string.sure)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (iCallBackListener != null) {
                            iCallBackListener.onCallBack();
                        }
                    }
                });
        CustomDialog customDialog = new CustomDialog(builder);
        customDialog.show();
        customDialog.setCancelable(false);// 禁止返回键取消
        customDialog.setCanceledOnTouchOutside(false);
        return customDialog;
    }

    public void showConfirmCancelDialog(int res_id, final ICallBackListener iCallBackListener) {
        String msg = getString(res_id);
        showConfirmCancelDialog(msg, iCallBackListener);
    }

    /**
     * 通用对话框，带有取消和确定按钮 和msg
     *
     * @param msg
     * @param iCallBackListener
     */
    public void showConfirmCancelDialog(String msg, final ICallBackListener iCallBackListener) {
        // Two-button dialog that is non-cancelable, so "sure" and "cancel" are the only exits.
        // iCallBackListener runs only on "sure"; "cancel" just closes.
        MaterialDialog.Builder builder = new CustomBuilder(this)
                .content(msg)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .neutralText("")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (iCallBackListener != null) {
                            iCallBackListener.onCallBack();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                });
        CustomDialog customDialog = new CustomDialog(builder);
        customDialog.show();
        customDialog.setCancelable(false);// 禁止返回键取消
        customDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * 通用对话框，带有取消和确定按钮 和msg
     *
     * @param msg
     * @param iCallBackResultListener
     */
    public void showConfirmCancelDialog(String msg, final ICallBackResultListener iCallBackResultListener) {
        // Reports the choice for both buttons: onCallBack(true) for "sure" and onCallBack(false)
        // for "cancel".
        MaterialDialog.Builder builder = new CustomBuilder(this)
                .content(msg)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .neutralText("")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (iCallBackResultListener != null) {
                            iCallBackResultListener.onCallBack(true);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (iCallBackResultListener != null) {
                            iCallBackResultListener.onCallBack(false);
                        }
                    }
                });
        CustomDialog customDialog = new CustomDialog(builder);
        customDialog.show();
        customDialog.setCancelable(false);// 禁止返回键取消
        customDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * 通用对话框，带有取消和确定按钮 和msg
     *
     * @param title
     * @param msg
     * @param sureMsg
     * @param iCallBackResultListener
     */
    public void showConfirmCancelDialog(String title, String msg, String sureMsg, final ICallBackResultListener iCallBackResultListener) {
        // The caller supplies the title and the positive button text; the negative button keeps
        // R.string.cancel.
        MaterialDialog.Builder builder = new CustomBuilder(this)
                .title(title)
                .content(msg)
                .positiveText(sureMsg)
                .negativeText(R.string.cancel)
                .neutralText("")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (iCallBackResultListener != null) {
                            iCallBackResultListener.onCallBack(true);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (iCallBackResultListener != null) {
                            iCallBackResultListener.onCallBack(false);
                        }
                    }
                });
        CustomDialog customDialog = new CustomDialog(builder);
        customDialog.show();
        customDialog.setCancelable(false);// 禁止返回键取消
        customDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Static dialog shown on permission denial by the navigation and dial helpers. Its title and
     * button label are literal strings, not resources. The neutral press calls ToastCompat.miui
     * with the activity, swallowing any exception, and then the optional listener. Unlike the
     * other dialogs, the cancel flags are set before show.
     */
    public static void showPermission(final Activity activity, int resId, final ICallBackListener iCallBackListener) {
        MaterialDialog.Builder builder = new CustomBuilder(activity)
                .content(resId)
                .title("提示")
                .positiveText("")
                .neutralText("确定")
                .negativeText("")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        try {
                            ToastCompat.miui(activity);
                        } catch (Exception e) {
                        }
                        if (iCallBackListener != null) {
                            iCallBackListener.onCallBack();
                        }
                    }
                });
        CustomDialog customDialog = new CustomDialog(builder);

        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);// 禁止返回键取消
        customDialog.show();
    }


    /*
    * 获取注册的所有事件处理类集合
    * */
    public EventHandler[] getEventHandlers() {
        // Hook read once in onCreate; the default null means no EventBus registration. onDestroy
        // unregisters exactly the objects returned here.
        return null;
    }

    /**
     * Empty hook; nothing in this class calls it.
     */
    public void initView() {

    }

    /*
    * 扫描到普通单号时回调，由子类实现
    * */
    public void setBarcode(String barcode) {
    }

    /**
     * Hook for scans starting with "32"; barcode is the full scanned string, prefix included.
     */
    public void setBackbrcode(String barcode) {
    }

    /**
     * Hook for scans starting with "33", the first prefix checked in onReceive; barcode keeps the
     * prefix.
     */
    public void setBagbrcode(String barcode) {

    }
}
