/*
 * Asks the update service whether a newer version exists and, if so, shows a dialog whose positive
 * button opens the download link in a browser. checkIsExistRenewableFile posts the local version
 * name as JSON to BuildConfig.UPDATE_URL through HttpManager. The parsed RespDataQUpdUrl reaches
 * onSuccess, which uses isNewer to compare the remote and local versions before calling
 * showUpdateDialog. The presenter is a lazily created process-wide singleton and keeps no other
 * state.
 */
package com.belsavik.businessbao.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsavik.business.BuildConfig;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.baseType.RespDataQUpdUrl;
import com.belsavik.businessbao.https.xutils.http.HttpManager;
import com.belsavik.businessbao.https.xutils.http.RequestCallBack;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.widgets.dialog.CustomBuilder;
import com.belsavik.businessbao.widgets.dialog.CustomDialog;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

/**
 * 检查新版本：向版本服务查询最新版本，比当前版本新则弹窗提示下载
 */
public class AppUpdatePresenter {

    private static AppUpdatePresenter mInstance;

    /**
     * Synchronized so that two threads asking for the instance at the same time cannot create two
     * of them.
     */
    public static synchronized AppUpdatePresenter getInstance() {
        if (mInstance == null) {
            mInstance = new AppUpdatePresenter();
        }
        return mInstance;
    }

    /**
     * @param isExplicit true when the user asked for the check: then "latest version" and failures
     *                   are reported too; false checks silently and speaks only of a new version
     */
    public void checkIsExistRenewableFile(final boolean isExplicit, final Activity activity) {
        RequestParams params = new RequestParams(BuildConfig.UPDATE_URL);
        params.setAsJsonContent(true);
        params.addBodyParameter("versionNo", BuildConfig.VERSION_NAME);
        new HttpManager.Builder().setHttpMethod(HttpMethod.POST).build().request(params, new RequestCallBack<RespDataQUpdUrl>() {
            @Override
            public void onSuccess(RespDataQUpdUrl result) {
                // Both a newer version and a non-empty link are needed; a newer version without a
                // link is handled like no update, so an explicit check then says the app is
                // already up to date.
                if (isNewer(result.getVersionNo(), BuildConfig.VERSION_NAME) && !TextUtils.isEmpty(result.getUpdateUrl())) {
                    // The reply arrives asynchronously and the activity may be finishing by then,
                    // in which case no dialog is shown.
                    if (!activity.isFinishing()) {
                        showUpdateDialog(activity, result);
                    }
                } else if (isExplicit) {
                    UIUtil.showToast("当前已是最新版本");
                }
            }

            @Override
            public void onError(Exception ex, String message) {
                super.onError(ex, message);
                if (isExplicit) {
                    UIUtil.showToast(R.string.net_faile);
                }
            }
        });
    }

    /**
     * Compares dotted version numbers part by part; letters (e.g. an "A" prefix) are ignored and a
     * missing part counts as 0. Example: "A1.4.10" is newer than "1.4.5".
     */
    static boolean isNewer(String remote, String local) {
        if (TextUtils.isEmpty(remote)) {
            return false;
        }
        String[] remoteParts = remote.split("\\.");
        String[] localParts = local.split("\\.");
        // The loop runs over the longer of the two part lists. "1.4" against "1.4.0" compares 1=1,
        // 4=4, then 0=0 and returns false. "1.5" against "1.4.9" decides at the second part, 5 >
        // 4, and returns true.
        for (int i = 0; i < Math.max(remoteParts.length, localParts.length); i++) {
            int r = i < remoteParts.length ? toNumber(remoteParts[i]) : 0;
            int l = i < localParts.length ? toNumber(localParts[i]) : 0;
            if (r != l) {
                return r > l;
            }
        }
        return false;
    }

    private static int toNumber(String part) {
        // Every non-digit is stripped, so "A1" gives 1 and "beta" gives 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * The download link opens in the browser, which fetches and installs the package. Only
     * requireUpdateFlag "F" may be put off; any other update keeps the dialog open.
     */
    private void showUpdateDialog(final Activity activity, final RespDataQUpdUrl data) {
        // Any flag other than "F", compared case-insensitively and including null, makes the
        // update forced: there is no negative button, and the dialog neither closes on a button
        // press nor on back or an outside touch.
        boolean isForce = !"F".equalsIgnoreCase(data.getRequireUpdateFlag());
        MaterialDialog.Builder builder = new CustomBuilder(activity)
                .title("发现新版本" + data.getVersionNo())
                .content(TextUtils.isEmpty(data.getUpdateContent()) ? "" : data.getUpdateContent())
                .positiveText("立即更新")
                .negativeText(isForce ? "" : "以后再说")
                .neutralText("")
                .autoDismiss(!isForce)
                .cancelable(!isForce)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        try {
                            // The browser performs the download; if no app can open the link,
                            // startActivity throws and a toast reports the failure instead.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUpdateUrl())));
                        } catch (Exception e) {
                            UIUtil.showToast(R.string.update_faile);
                        }
                    }
                });
        new CustomDialog(builder).show();
    }
}
