/*
 * Application subclass that starts process-wide services in a fixed order. attachBaseContext
 * installs MultiDex and starts ACRA, whose reports go through CrashSender. onCreate then publishes
 * the static instance and initialises xUtils, the preferences helper, the GreenDao presenter,
 * JPush, Universal Image Loader and the X5 web core. Other code reaches shared state through the
 * static instance, the printer fields and getAppPreferencesUtil, and can show a modal notice with
 * showPermission.
 */
package com.belsavik.businessbao.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.beeprtcpcl.print.PrintPort;
import com.example.hsprintlibrary.print.JiQiang.printer.JQPrinter;
import com.belsavik.businessbao.crash.CrashSender;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.utils.SharedPreferencesUtil;
import com.belsavik.businessbao.widgets.dialog.CustomBuilder;
import com.belsavik.businessbao.widgets.dialog.CustomDialog;
import com.belsavik.businessbao.widgets.toast.ToastCompat;
import com.belsavik.lib.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.smtt.sdk.QbSdk;
import com.thinkcore.log.TLog;
import com.thinkcore.storage.TStorageUtils;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;
import org.xutils.x;

@ReportsCrashes(reportSenderFactoryClasses = CrashSender.class)
public class BMSApplication extends Application {

    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Set first thing in onCreate so other code can reach the application statically; it is null
     * until then.
     */
    public static BMSApplication sBMSApplication;
    /**
     * Guards initCrash so file logging is turned on at most once per process.
     */
    private boolean bInitCrash = false;
    /**
     * Process-wide printer handles; nothing in this class assigns them, so they are shared slots
     * for other code.
     */
    public static JQPrinter printer;      //纸打
    public static PrintPort QRprinter;

    @Override
    public void onCreate() {
        super.onCreate();
        sBMSApplication = this;

        //初始化xUtils
        x.Ext.init(this);

        // Mode 0 is MODE_PRIVATE; once onCreate has run, this file backs the helper, not the
        // app-name file used in getAppPreferencesUtil.
        SharedPreferences shared = getSharedPreferences("bmsdatabase", 0);
        sharedPreferencesUtil = new SharedPreferencesUtil(this, shared);
        GreenDaoPresenter.getInstance().init();

        initUMeng();

        // On API 24 and up this replaces the VM policy with an empty one, so no VM violations are
        // detected or penalised.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        // 极光
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //全局初始化ImageLoader
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Thread priority is NORM_PRIORITY - 2, i.e. 5 - 2 = 3. LIFO loads the most recently
        // requested image first, only one size per image is kept in the memory cache, and disk
        // files are named by the MD5 of the image URI.
        ImageLoader.getInstance().init(configuration);
        initX5();
    }

    private void initUMeng() {
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    public void initCrash() {
        // If external storage is absent the flag stays false, so a later call can still enable
        // file logging.
        if (TStorageUtils.isExternalStoragePresent() && !bInitCrash) {
            TLog.enablePrintToFileLogger(this, true);
            bInitCrash = true;
        }
    }

    public SharedPreferencesUtil getAppPreferencesUtil() {
        // Fallback for calls made before onCreate, using a preferences file named after the
        // app_name string.
        if (null == sharedPreferencesUtil) {
            SharedPreferences preferences = this.getSharedPreferences(this.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            sharedPreferencesUtil = new SharedPreferencesUtil(this, preferences);
        }
        return sharedPreferencesUtil;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, and MultiDex has to be installed before classes
        // from secondary dex files load, so ACRA is started only after it.
        MultiDex.install(base);
        ACRA.init(this);
    }

    private void initX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("X5"," onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(),  cb);
    }

    /**
     * Shows a notice with the given message resource that cannot be cancelled by back or by
     * touching outside. On the neutral button it calls ToastCompat.miui, ignoring any exception so
     * the listener still runs, then invokes the listener if it is non-null.
     */
    public static void showPermission(final Activity activity, int message, final ICallBackListener listener) {
        CustomDialog customDialog = new CustomDialog(new CustomBuilder(activity)
                .content(message)
                .title("\u63d0\u793a")
                .positiveText("")
                .neutralText("\u786e\u5b9a")
                .negativeText("")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            ToastCompat.miui(activity);
                        } catch (Exception e) {
                        }
                        if (null != listener) {
                            listener.onCallBack();
                        }
                    }
                }));
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    public static void showPermission(final Activity activity, int message) {
        // Same notice with no callback.
        showPermission(activity, message, null);
    }

    //开始时页面&结束页面
    public static void onPageStart(String PageName){
    }
    public static void onPageEnd(String PageName){
    }
}
