/*
 * Keeps one process-wide database holder that opens a per-user greenDAO database on a background
 * thread and reports the outcome. init saves the user name in the "bmsdatabase" preferences. It
 * then tries the system database directory and, if no valid session results, a cache or app
 * directory, copying the seed file into place when it is missing. Meanwhile a non-cancellable
 * loading dialog blocks the back key on the given activity. On success the listener receives true;
 * on failure a storage-permission prompt ends with every activity finished and the process
 * exiting.
 */
package com.belsavik.businessbao.presenter.db;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.utils.SharedPreferencesUtil;
import com.belsavik.businessbao.widgets.dialog.LoadingDialog;
import com.belsavik.lib.activity.LibAppActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.thinkcore.activity.TActivityManager;
import com.thinkcore.storage.TFilePath;
import com.thinkcore.storage.TStorageUtils;

import rx.functions.Action1;

public class GreenDaoPresenter extends Database {
    public static final String KEY_USER_NAME = "userName";
    public static final String DB_SUFFIX = "_hms.db";
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Declared volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile GreenDaoPresenter greenDaoPresenter;
    private LoadingDialog loadingDialog;

    /**
     * The constructor is private, so getInstance is the only way to get the object.
     */
    private GreenDaoPresenter() {
        SharedPreferences sharedPreferences_db = BMSApplication.sBMSApplication.getSharedPreferences("bmsdatabase", Activity.MODE_PRIVATE);
        sharedPreferencesUtil = new SharedPreferencesUtil(BMSApplication.sBMSApplication, sharedPreferences_db);
    }

    public static GreenDaoPresenter getInstance() {
        if (greenDaoPresenter == null) {
            synchronized (GreenDaoPresenter.class) {
                if (greenDaoPresenter == null) {
                    greenDaoPresenter = new GreenDaoPresenter();
                }
            }
        }
        return greenDaoPresenter;
    }

    public void init() {
        // Reopens the database of the last saved user with no dialog and no callback. If no name
        // was saved, the empty default makes init return at once.
        this.init(sharedPreferencesUtil.getValue(KEY_USER_NAME, ""), null, null);
    }

    @Override
    public void init(final String name, final  CoreActivity coreActivity, final ICallBackResultListener listener) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // The dialog is created only when an activity is given and the caller is on the main
        // thread.
        if(coreActivity != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showLoadingDialog(coreActivity);//显示加载弹窗
        }
        // Closing first invalidates the previous session, so switching users does not leave the
        // old database open.
        releaseDB();
        // The file name is the user name plus DB_SUFFIX, so "demo" becomes "demo_hms.db".
        super.init(name + DB_SUFFIX, coreActivity, listener);
        sharedPreferencesUtil.setValue(KEY_USER_NAME, name);
        // This value is replaced by the file's schema version once openDB succeeds.
        setVersion("1.0");

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {//先从系统存储目录加载
                    // Each attempt sets dbPath and releases again before loading, because loadDB
                    // returns early while a session is still valid.
                    setDbPath(getContext().getDatabasePath(name + DB_SUFFIX).getPath());
                    releaseDB();
                    loadDB();
                } catch (Exception e) {}

                // For the fallback, the external cache directory is used when external storage is
                // present, and otherwise the internal app directory; "demo" gives
                // "<dir>/demo_hms.db".
                if (!isDBValid()) {//再从SD卡加载
                    try {
                        TFilePath tfilePath = new TFilePath(getContext());
                        if (TStorageUtils.isExternalStoragePresent()) {
                            setDbPath(tfilePath.getExternalCacheDir() + "/" + name + DB_SUFFIX);
                        } else {
                            setDbPath(tfilePath.getInterAppDir() + "/" + name + DB_SUFFIX);
                        }
                        releaseDB();
                        loadDB();
                    } catch (Exception e) {}
                }

                // The dialog is dismissed on both outcomes before the result is reported.
                dismissLoadingDialog(coreActivity);//关闭加载弹窗
                if (isDBValid()) {//数据库正常
                    try {
                        // The listener runs on this worker thread, not the main thread, and
                        // receives only true. On failure it is never called.
                        if (listener != null) listener.onCallBack(isDBValid());
                    } catch (Exception e) {e.printStackTrace();}
                } else {//数据库异常弹窗
                    // With a null activity, as when called through init(), nothing is shown and no
                    // callback runs.
                    showDbErrorDialog(coreActivity);
                }
            }
        }).start();
    }

    private void loadDB() {
        // Skips work when a session is already open or no name is set, so callers must release
        // before loading again.
        if (isDBValid() || TextUtils.isEmpty(getName())) {
            return;
        }
        try {
            if (!isDBExists()) {
                createDB();
            }
            openDB();
            // Stores the integer 19 under the database file name whenever createDB and openDB do
            // not throw, including when openDB returned null.
            sharedPreferencesUtil.setValue(getName(), 19);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseDB() {
        closeDB();
    }

    private void showLoadingDialog(final CoreActivity coreActivity) {
        if (coreActivity == null) {
            return;
        }
        // A dialog that is already showing is kept, so repeated init calls do not stack a second
        // one.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            try {
                loadingDialog = new LoadingDialog(coreActivity);
                loadingDialog.setCanCancel(false);
                // However the dialog is dismissed, the activity key listener is removed and the
                // field is cleared through dismissLoadingDialog.
                loadingDialog.showLoading().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        coreActivity.removeKeyDownListener("db_httpCallback_loading");
                        dismissLoadingDialog(coreActivity);
                    }
                });
                if (coreActivity instanceof LibAppActivity) {
                    // The key "db_httpCallback_loading" must match the one removed on dismissal.
                    // The listener consumes the back key so the activity cannot be left while
                    // loading.
                    coreActivity.addKeyDownListener("db_httpCallback_loading", new LibAppActivity.IKeyDownListener() {
                        @Override
                        public boolean onKeyDown(int i, KeyEvent keyEvent) {
                            if (i == KeyEvent.KEYCODE_BACK) {
                                return true;
                            }
                            return false;
                        }
                    });
                }
                loadingDialog.getRootView().setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int i, KeyEvent keyEvent) {
                        // The back key is consumed on its first release, so it cannot close the
                        // dialog either.
                        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getRepeatCount() == 0) {
                            return true;
                        }
                        return false;
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    private void dismissLoadingDialog(final CoreActivity coreActivity) {
        if (coreActivity == null) {
            return;
        }
        // Posted to the UI thread because the worker thread calls this method. The field is set to
        // null even if dismiss throws, so the next showLoadingDialog builds a new dialog.
        coreActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                loadingDialog = null;
            }
        });
    }

    private void showDbErrorDialog(final CoreActivity coreActivity) {
        if (coreActivity == null) {
            return;
        }
        coreActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BMSApplication.showPermission(coreActivity, R.string.please_check_phone_store, new ICallBackListener() {
                    @Override
                    public void onCallBack() {
                        RxPermissions rxPermissions = new RxPermissions(coreActivity);
                        // Requests both storage permissions; the grant result decides the next
                        // step.
                        rxPermissions
                            .ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean grant) {
                                    // Success depends on the storage grant alone, on every
                                    // version.
                                    if (grant) {
                                        // Once the permission is granted, every activity tracked
                                        // by TActivityManager is finished and the process exits at
                                        // once.
                                        TActivityManager.getInstance().finishAllActivity();
                                        System.exit(0);
                                    } else {
                                        BMSApplication.showPermission(coreActivity, R.string.please_check_phone_store, new ICallBackListener() {
                                            @Override
                                            public void onCallBack() {
                                                try {
                                                    // After the second prompt, the system settings
                                                    // screen for this package is opened with
                                                    // FLAG_ACTIVITY_NEW_TASK. A failure to start it is
                                                    // only logged, and the app exits either way.
                                                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                                    intent.setData(Uri.fromParts("package", coreActivity.getPackageName(), null));
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    coreActivity.startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                TActivityManager.getInstance().finishAllActivity();
                                                System.exit(0);
                                            }
                                        });
                                    }
                                }
                            });
                    }
                });
            }
        });
    }

}
