/*
 * Offers an in-app update through popWindows, which shows a dimmed, centred prompt with the
 * release notes. Its update button installs an APK already cached as ucb-<version>.apk in the
 * external download dir if the MD5 matches; otherwise it asks for storage permission, then checks
 * the network and builds a progress dialog. installActivity opens the system installer, and on
 * Android 8 and later it first obtains the install-packages permission, falling back to the
 * settings screen and an activity state listener. The window and progress dialog fields feed
 * isShow, which the constructor's foreground listener uses to avoid a second prompt. Dismissing
 * the prompt calls the subclass's onLastVersion.
 */
package com.belsavik.businessbao.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.baseType.RespDataQUpdUrl;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.utils.DeviceUtil;
import com.belsavik.businessbao.utils.FileUtil;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.widgets.dialog.CustomBuilder;
import com.belsavik.businessbao.widgets.dialog.CustomDialog;
import com.belsavik.businessbao.widgets.progressBar.FlikerProgressBar;
import com.belsavik.lib.activity.LibAppActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.thinkcore.activity.TActivityUtils;
import com.thinkcore.activity.TAppActivity;
import com.thinkcore.storage.TFilePath;
import com.thinkcore.utils.TFileUtils;
import com.thinkcore.utils.TScreenUtils;
import com.zhihaoliang.util.dialog.MyCustomDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.functions.Action1;

/**
 * Subclasses decide what a dismissed prompt means by implementing onLastVersion.
 */
public abstract class UpdateApkPresenter {

    /**
     * window and myCustomDialog are the two UI pieces that isShow checks before a prompt is shown
     * again.
     */
    PopupWindow window = null;
    private MyCustomDialog myCustomDialog = null;
    /**
     * Names the cached file "ucb-<version>.apk". It is set by popWindows(RespDataQUpdUrl) and read
     * by the update button.
     */
    private String mVersion = "";
    private RespDataQUpdUrl mRespQUpdUrl;
    private CoreActivity mBaseActivity;
    private TFilePath filePath;
    /**
     * Static, so one flag is shared by every instance and activity. The install flow sets it when
     * the app goes to the background after the settings screen opens, and reads it on return.
     */
    static Boolean isPause = false;

    public UpdateApkPresenter(CoreActivity baseActivity) {
        mBaseActivity = baseActivity;
        filePath = new TFilePath(baseActivity);
        // Registered under a fixed key. On state 2 (back to the foreground), it shows the prompt
        // again if checkVersion passes, nothing is already showing and an update response is held.
        mBaseActivity.addStateListener("UpdateApkPresenter", new LibAppActivity.IStateListener() {
            @Override
            public void onState(int s) {
                switch (s) {
                    case 2://恢复前台
                        if (checkVersion() && !isShow() && mRespQUpdUrl != null) {
                            popWindows(mRespQUpdUrl);
                        }
                        break;
                }
            }
        });
    }

    public void popWindows(RespDataQUpdUrl respDataQUpdUrl) {
        mVersion = respDataQUpdUrl.getVersionNo();
        // Records the version before delegating, because the four-argument overload builds the
        // file name from mVersion.
        popWindows(respDataQUpdUrl.getDigestAlgorithmMD5(), respDataQUpdUrl.getUpdateUrl(), respDataQUpdUrl.getUpdateContent(), respDataQUpdUrl.getRequireUpdateFlag());

    }

    //弹窗
    public void popWindows(String fileMD5, String updateUrl, String updatecontent, String access) {
        // The popup is 70% of screen width by 60% of height, is not focusable and ignores outside
        // touches, so only its two buttons close it. If this overload is called directly, the file
        // name uses whatever mVersion was set last.
        View inflate = mBaseActivity.getLayoutInflater().inflate(R.layout.pop_update, null);
        //顶层弹窗
        window = new PopupWindow(inflate, (int) (TScreenUtils.getScreenWidth(mBaseActivity) * 0.7),
                (int) (TScreenUtils.getScreenHeight(mBaseActivity) * 0.6));
        window.setBackgroundDrawable(mBaseActivity.getResources().getDrawable(R.drawable.pop_item_bg));
        window.setFocusable(false);
        window.setOutsideTouchable(false);//点击其他地方不能消失
        //背景变暗
        UIUtil.backgroundAlpha(0.5f, mBaseActivity);
        TextView uploadInfo = (TextView) inflate.findViewById(R.id.upload);
        TextView updatecontentTv = (TextView) inflate.findViewById(R.id.updatecontentTv);
        updatecontentTv.setText(updatecontent);
        ImageView dimssimageView = (ImageView) inflate.findViewById(R.id.dimssimage);
        // The close control's row is made visible only when access equals "F", ignoring case;
        // otherwise it keeps its layout visibility.
        if (!TextUtils.isEmpty(access) && access.equalsIgnoreCase("F")) {
            ((View) dimssimageView.getParent()).setVisibility(View.VISIBLE);
        }
        dimssimageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // Reports the installed version name and the current time in whole seconds; for
                // example, 12,345,678 ms becomes "12345".
                onLastVersion(DeviceUtil.getAppInfo(mBaseActivity), System.currentTimeMillis() / 1000 + "");
            }
        });
        uploadInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            window.dismiss();
                File file = new File(filePath.getExternalDownloadDir(), "ucb-" + mVersion + ".apk");
                String fileMD5Str = TFileUtils.getFileMD5(file);
                // A file already in the download dir whose MD5 matches, ignoring case, is
                // installed directly. Otherwise the flow moves on to the storage permission
                // request.
                if (fileMD5Str.equalsIgnoreCase(fileMD5)) {
                    installActivity(mBaseActivity, file);
                } else {
                    sdcardPermission(updateUrl);
                }
            }
        });
        window.update();

        //居中显示
        View parent = mBaseActivity.getWindow().getDecorView();
        // Centred over the activity's decor view with no offset.
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //设置退出时背景透明度
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity, undoing the 0.5 dim applied when the popup opened.
                UIUtil.backgroundAlpha(1f, mBaseActivity);
            }
        });
    }

    /**
     * Runs the same cache check as the popup's update button, without any UI. The mVersion
     * parameter shadows the field, so the file name comes from the caller.
     */
    public void uploadList(String mVersion,String fileMD5, String updateUrl) {
        File file = new File(filePath.getExternalDownloadDir(), "ucb-" + mVersion + ".apk");
        String fileMD5Str = TFileUtils.getFileMD5(file);
        if (fileMD5Str.equalsIgnoreCase(fileMD5)) {
            installActivity(mBaseActivity, file);
        } else {
            sdcardPermission(updateUrl);
        }
    }

    private void downloadApk(String updateUrl) {
        //检测网络
        ConnectivityManager manager = (ConnectivityManager) BMSApplication.sBMSApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Checks both that an active network exists and that it is available. Either failure shows
        // the net_faile toast and stops before any dialog is built.
        if (manager.getActiveNetworkInfo() == null) {
            UIUtil.showToast(R.string.net_faile);
            return;
        } else {
            if (!manager.getActiveNetworkInfo().isAvailable()) {
                UIUtil.showToast(R.string.net_faile);
                return;
            }
        }
        FlikerProgressBar mFlikerProgressBar = (FlikerProgressBar) mBaseActivity.getLayoutInflater().inflate(R.layout.layout_view, null);
        myCustomDialog = new MyCustomDialog(mBaseActivity, "版本升级，请稍后", false, mFlikerProgressBar);
    }

    private void dismissDialog(MyCustomDialog customDialog) {
        if (customDialog == null) return;
        if (!customDialog.isShowing()) return;
        try {
            customDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void writeApk(Response<ResponseBody> response) {
        //写入SD卡
        InputStream is = response.body().byteStream();
        File file = new File(filePath.getExternalDownloadDir(), "ucb-" + mVersion + ".apk");
        file.deleteOnExit();
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
            fos.close();
            bis.close();
            is.close();
            installActivity(mBaseActivity, file);
            return;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        UIUtil.showToast(R.string.update_faile);
    }

    private boolean checkVersion() {
        if (mRespQUpdUrl == null) {
            return false;
        }
        String versionNo = mRespQUpdUrl.getVersionNo();
        if (TextUtils.isEmpty(versionNo)) {
            return false;
        }
        //版本号
        String versionName = DeviceUtil.getAppInfo(mBaseActivity);
        String url = versionNo.replace("A", "").replace(".", "");
        String appInfo = versionName.replace("A", "").replace(".", "");
        //判断位数
        int i = url.length() - appInfo.length();
        int t = appInfo.length() - url.length();
        if (url.length() < appInfo.length()) {
            for (int h = 0; h < t; h++) {
                url = url + "0";
            }
        }
        if (appInfo.length() < url.length()) {
            for (int n = 0; n < i; n++) {
                appInfo = appInfo + "0";
            }
        }
        return false;
    }

    public abstract void onLastVersion(String versionName,String lastDay);

    public PopupWindow getPopupWindow() {
        return window;
    }

    /**
     * True while either the update popup or the progress dialog is on screen; a null field counts
     * as not showing.
     */
    public boolean isShow() {
        return (window != null && window.isShowing()) || (myCustomDialog != null && myCustomDialog.isShowing()) ? true : false;
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE and calls downloadApk only if it is granted; a refusal ends
     * the flow with no message.
     */
    private void sdcardPermission(final String updateUrl) {
        new RxPermissions(mBaseActivity).ensure(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        new RxPermissions(mBaseActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            downloadApk(updateUrl);
                        }
                    }
                });
    }

    /**
     * Static, so it can be called without an instance. From API 26 the app must also be allowed to
     * install packages, which is checked with canRequestPackageInstalls before the installer
     * opens.
     */
    public static void installActivity(final Activity activity, final File file) {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = activity.getPackageManager().canRequestPackageInstalls();
            if (b) {
                FileUtil.jumpToInstallActivity(activity, file);
            } else {
                // Asks for REQUEST_INSTALL_PACKAGES at runtime; a grant opens the installer at
                // once.
                new RxPermissions(activity).request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isGranted) {
                                if (isGranted) {//权限通过
                                    FileUtil.jumpToInstallActivity(activity, file);
                                } else {
                                    // On refusal, a dialog with only a neutral button offers to
                                    // open the system screen for this app's unknown-source
                                    // installs.
                                    CustomDialog customDialog = new CustomDialog(new CustomBuilder(activity)
                                            .content("未授权安装权限！点击确定设置“智汇宝”安装应用权限")
                                            .title("提示")
                                            .positiveText(null)
                                            .neutralText("确定")
                                            .negativeText(null)
                                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                    try {
                                                        // The package: URI points the settings screen at
                                                        // this app.
                                                        Uri uu = Uri.parse("package:" + activity.getPackageName());
                                                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uu);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        // Reset before leaving, so only a background trip
                                                        // after this jump can arm the install on return.
                                                        isPause = false;
                                                        TActivityUtils.jumpToActivityForResult((TAppActivity) activity, intent, new TActivityUtils.IActivityResult() {
                                                            @Override
                                                            public void onActivityResult(int requestCode, Intent data) {
                                                                // Only a CoreActivity can take state listeners, so
                                                                // another kind of activity gets no automatic install
                                                                // after the settings screen.
                                                                if (activity instanceof CoreActivity) {
                                                                    ((CoreActivity) activity).addStateListener("update_apk", new LibAppActivity.IStateListener() {
                                                                        @Override
                                                                        public void onState(int s) {
                                                                            // 4: 进入后台, 2: 恢复前台
                                                                            if (s == 4) {
                                                                                isPause = true;
                                                                            } else if (isPause && s == 2 && Build.VERSION.SDK_INT >= 26) {
                                                                                boolean b = activity.getPackageManager().canRequestPackageInstalls();
                                                                                if (b) {
                                                                                    FileUtil.jumpToInstallActivity(activity, file);
                                                                                }
                                                                            }

                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        });

                                                    } catch (Exception e) {
                                                        // Any failure while opening the settings screen
                                                        // falls back to a toast.
                                                        UIUtil.showToast(R.string.install_permissions);
                                                    }
                                                }

                                            }));
                                    // Back presses and outside taps cannot close the dialog, so
                                    // the neutral button is its only exit.
                                    customDialog.setCancelable(false);
                                    customDialog.setCanceledOnTouchOutside(false);
                                    customDialog.show();
                                }
                            }
                        });
            }
        } else {
            // Before API 26 there is no per-app install permission, so the installer opens
            // directly.
            FileUtil.jumpToInstallActivity(activity, file);
        }
    }
}
