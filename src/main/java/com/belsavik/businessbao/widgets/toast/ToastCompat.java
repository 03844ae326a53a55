/*
 * Picks one toast implementation when constructed and then passes calls through to it. On API 19
 * and up it first checks the floating-window op, and if that is refused it shows a settings prompt
 * and keeps no toast. Otherwise it checks whether notifications are allowed and chooses among
 * MiExToast, a notification prompt and SystemToast. Before API 19 it always uses SystemToast. The
 * toast's view has its private context swapped for a SafeToastContext by reflection. Both prompt
 * dialogs and the fallback path open this app's system details page through miui.
 */
package com.belsavik.businessbao.widgets.toast;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsavik.business.R;
import com.belsavik.businessbao.utils.AlterWindowUtil;
import com.belsavik.businessbao.widgets.dialog.CustomBuilder;
import com.belsavik.businessbao.widgets.dialog.CustomDialog;
import com.thinkcore.activity.TActivityManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Wraps one IToast chosen in the constructor and forwards every call to it; when none was chosen
 * the calls do nothing.
 */
public class ToastCompat implements IToast {
    private static final String TAG = "ToastCompat";
    /**
     * Stays null when the constructor stopped at a permission prompt; each forwarding method
     * checks it first.
     */
    private IToast mIToast;

    public ToastCompat(Context context) {
        // Passes no text and a duration of -1 to the full constructor.
        this(context, null, -1);
    }

    ToastCompat(Context context, String text, int duration) {
        // isNotificationEnabled is marked as needing API 19, so the permission checks only run
        // from KitKat up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // True when notifications are not enabled.
            boolean isNotification = !isNotificationEnabled(context);
            // When the floating-window op is refused, the prompt is shown and the method returns
            // early, so mIToast stays null and setContext is skipped.
            if (!AlterWindowUtil.isFloatWindowOpAllowed(context)){
                showDialog(context);
                return;
            }else {

                if (isNotification) {

                    // On API 19 to 23 with notifications off, MiExToast is built on the
                    // application context.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < 24) {
                        mIToast = MiExToast.makeText(context.getApplicationContext(), text, duration);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // On API 24 and up with notifications off, the notification prompt is
                        // shown instead of building a toast here.
                        showDialogNotification(context);
                    } else {
                        mIToast = CustomToast.makeText(context.getApplicationContext(), text, duration);
                    }
                } else {
                    // Notifications are allowed, so the plain SystemToast is used with the
                    // caller's own context rather than the application context.
                    mIToast = SystemToast.makeText(context, text, duration);
                }
            }
        } else {
            // Before KitKat no permission checks run.
            mIToast = SystemToast.makeText(context.getApplicationContext(), text, duration);
        }
        // Gives the toast's view a SafeToastContext that wraps the caller's context together with
        // the wrapped toast.
        setContext(mIToast.getView(), new SafeToastContext(context, mIToast));
    }

    public static IToast makeText(Context context, String text, int duration) {
        return new ToastCompat(context, text, duration);
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        if (mIToast == null) return this;
        // Returns whatever the wrapped toast returns, not this wrapper, so later chained calls go
        // straight to the wrapped toast.
        return mIToast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public IToast setDuration(int duration) {
        if (mIToast == null) return this;
        return mIToast.setDuration(duration);
    }

    @Override
    public IToast setView(View view) {
        if (mIToast == null) return this;
        // Unlike the constructor, this wraps the new view's own context together with this wrapper
        // before the view is handed on.
        setContext(view, new SafeToastContext(view.getContext(), this));
        return mIToast.setView(view);
    }

    @Override
    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        if (mIToast == null) return this;
        return mIToast.setMargin(horizontalMargin, verticalMargin);
    }

    @Override
    public IToast setText(String text) {
        if (mIToast == null) return this;
        return mIToast.setText(text);
    }

    @Override
    public void show() {
        if (mIToast == null) return;
        mIToast.show();
    }

    @Override
    public void cancel() {
        if (mIToast == null) return;
        mIToast.cancel();
    }

    @Override
    public View getView() {
        if (mIToast != null) {
            return mIToast.getView();
        }
        return null;
    }

    /**
     * 判断当前是否允许显示通知，不允许时改为检查悬浮窗权限
     */

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        // Starts false, so if the reflective lookup fails the method goes to the fallback check.
        Boolean flag = false;
        try {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class<?> appOpsClass = null;

            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // Looks up checkOpNoThrow(op, uid, package) by reflection, with the op code read from
            // AppOpsManager's static OP_POST_NOTIFICATION field; Field.get ignores its argument
            // for a static field.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE,
                    Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Any mode other than MODE_ALLOWED counts as not enabled.
            flag  = ((int) (checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg)) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!flag) {
            // This result is returned as it stands, without the second check.
            return  AlterWindowUtil.checkOp19And26(context);
        }
        try {
            // An exception here is swallowed, so flag keeps the true value from the first check.
            flag =        NotificationManagerCompat.from(context).areNotificationsEnabled();
        }catch (Exception e){

        }
        // True is returned only when both the app-op check and NotificationManagerCompat agree;
        // otherwise the answer comes from checkOp19And26.
        if (!flag)
            return AlterWindowUtil.checkOp19And26(context);

        return flag;
    }


    /**
     * Overwrites View's private mContext field; any Throwable is printed and ignored, so on
     * failure the view keeps its original context.
     */
    private static void setContext(@NonNull View view, @NonNull Context context) {
        try {
            Field mContextField = View.class.getDeclaredField("mContext");
            mContextField.setAccessible(true);
            mContextField.set(view, context);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    // 打开本应用的系统详情设置页
    public static void miui(Context context) {
        try {
            // Opens the system details page for this package; FLAG_ACTIVITY_NEW_TASK is needed
            // because the context may be an application context rather than an Activity.
            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog(final Context context) {
        // A dialog needs an Activity, so the current one is taken from TActivityManager.
        Activity activity = TActivityManager.getInstance().currentActivity();
        if (activity != null) {
            // The dialog is built and shown on the activity's UI thread, because the constructor
            // may be called from another thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The text comes from R.string.open_float_window; the neutral button is the
                    // one wired to open the settings page.
                    CustomDialog dialog = new CustomDialog(new CustomBuilder(activity)
                            .content(R.string.open_float_window)
                            .title("提示")
                            .positiveText("")
                            .neutralText("确定")
                            .negativeText("")
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    try {
                                        miui(context);
                                    } catch (Exception e) {

                                    }
                                }
                            }));
                    // The back key and outside touches cannot dismiss it, so it closes only
                    // through its buttons.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            });
        } else {
            // With no activity to host a dialog, the settings page is opened directly.
            try {
                miui(context);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Works the same as showDialog, but with fixed text asking the user to grant notification
     * permission.
     */
    private void showDialogNotification(final Context context) {
        Activity activity = TActivityManager.getInstance().currentActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomDialog dialog = new CustomDialog(new CustomBuilder(activity)
                            .content("未授权通知相关权限！点击确定去设置“智汇宝”通知相关权限")
                            .title("提示")
                            .positiveText("")
                            .neutralText("确定")
                            .negativeText("")
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    try {
                                        miui(context);
                                    } catch (Exception e) {

                                    }
                                }
                            }));
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            });
        } else {
            try {
                miui(context);
            } catch (Exception e) {

            }
        }
    }


}
