/*
 * Runs the login screen. It restores the last saved account and password, checks the input, and
 * sends a login request through LoginPresenter. On a non-null result it stores the user, sets up
 * the local database and the push alias, and opens MainActivity. ButterKnife binds the views in
 * onCreate before initView attaches listeners. Login starts from either the button click or the
 * keyboard's Done action, and both paths call the same login method. The back key must be pressed
 * twice within two seconds to close every activity.
 */
package com.belsavik.businessbao.activitys.login;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.MainActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.req.LoginLogReq;
import com.belsavik.businessbao.beans.req.LoginReq;
import com.belsavik.businessbao.beans.resp.LoginDataBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.AppUpdatePresenter;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.presenter.login.LoginPresenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.DeviceUtil;
import com.belsavik.businessbao.utils.LogUtils;
import com.belsavik.businessbao.utils.TextViewCopyTools;
import com.belsavik.businessbao.utils.UIUtil;
import com.thinkcore.activity.TActivityManager;
import com.thinkcore.activity.TActivityUtils;

import java.util.UUID;

public class LoginActivity extends CoreActivity {

    /**
     * Preference keys for the last successful account and password. They are written in the login
     * callback and read back in initView to fill in the fields.
     */
    public static final String KEY_USER = "key_user";
    public static final String KEY_PASS = "key_pass";
    /**
     * ButterKnife can only assign non-private fields, which is why these bound views have package
     * access.
     */
    @BindView(R.id.act_login_edt_username)
    EditText userEditText;
    @BindView(R.id.act_login_edt_userpass)
    EditText passEditText;
    @BindView(R.id.id_login_cb_userpass)
    CheckBox showCheck;
    @BindView(R.id.act_login_btn_loging)
    Button loginBtn;
    @BindView(R.id.act_login_txt_numeral_new)
    TextView deviceCodeText;
    private LoginPresenter loginPresenter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast, because the current time is far beyond 2000.
     */
    private long clickTime = 0;
    /**
     * Read once in initView and then reused for the login request, the shown device code and the
     * login log.
     */
    private String devicesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before initView, which uses every bound view; the other order would leave those
        // fields null and fail at the first listener.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter exists only after this point, so login must not be reachable before
        // initView has run.
        loginPresenter = new LoginPresenter(this);
        devicesId = DeviceUtil.getDeviceId(LoginActivity.this);

        // Both input types keep TYPE_CLASS_TEXT, so checking the box only switches the variation
        // between visible and masked password.
        showCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                //保持光标在末尾
                passEditText.setSelection(passEditText.getText().toString().length());
            }
        });

        // Without a device id the device code text keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(devicesId)) {
            deviceCodeText.setText(DeviceUtil.strForm(devicesId));
        }
        TextViewCopyTools.copyTextView(deviceCodeText, true);
        // The default of "" leaves both fields blank on first start, before any login has
        // succeeded.
        userEditText.setText(BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue(KEY_USER, ""));
        passEditText.setText(BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue(KEY_PASS, ""));
        passEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action starts a login; other editor actions pass through.
                if (i == EditorInfo.IME_ACTION_DONE)//处理事件
                    login();
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after login starts.
                return false;
            }
        });

        //检查是否有安装包
        AppUpdatePresenter.getInstance().checkIsExistRenewableFile(false, this);
    }

    @OnClick({R.id.act_login_btn_loging, R.id.act_login_txt_numeral_new})
    public void onViewClick(View view) {
        // The login button id is the only one that starts an action here.
        switch (view.getId()) {
            case R.id.act_login_btn_loging:
                login();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: if clickTime was stored at t, a press at t+1500 gives 1500 < 2000 and exits. A
        // press at t+2500 shows the toast again and restarts the two-second window.
        if (System.currentTimeMillis() - clickTime < 2000) {
            try {
                TActivityManager.getInstance().finishAllActivity();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Being in finally, this closes the login screen even when finishing the other
                // activities throws.
                finish();
            }
        } else {
            UIUtil.showToast("再按一次退出程序");
            clickTime = System.currentTimeMillis();
        }
    }

    /**
     * Checks that both fields are filled and that the account has at least three characters. It
     * derives the site code, sends LoginReq, and does all success work inside the asynchronous
     * callback.
     */
    private void login() {
        final String username = userEditText.getText().toString();
        final String password = passEditText.getText().toString();
        if (TextUtils.isEmpty(username)) {
            UIUtil.showToast("用户编号不允许为空!");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            UIUtil.showToast("密码不允许为空!");
            return;
        }
        // Accounts shorter than three characters are rejected here, because the substring calls
        // below would otherwise get a negative index.
        int employCount = username.length();
        if (employCount < 3) {
            UIUtil.showToast("账号位数不正确");
            return;
        }
        // The site code is everything except the last three characters. For example, 12345001
        // gives site code 12345 and tail 001, and an account of exactly three characters gives an
        // empty site code.
        String code = username.substring(0, employCount - 3);
        String emp = username.substring(employCount - 3, employCount);


        LoginReq loginReq = new LoginReq();
        loginReq.setSiteCode(code);
        // The whole account, not the three-character tail, is sent as the employee code.
        loginReq.setEmpCode(username);
        loginReq.setBarPassword(password);
        loginReq.setPdaDeviceId(devicesId);
        loginReq.setLbAppVersion("1.4.5");
        loginPresenter.userLogin(loginReq, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object result) {
                // A null result takes no branch: nothing is stored and the screen stays open.
                if (result != null) {
                    LoginDataBean.UserInfo user = (LoginDataBean.UserInfo) result;
                    if (user == null) {
                        return;
                    }
                    // The flag becomes true only when blPhoto equals 1; any other value sets it to
                    // false.
                    user.setZhejiang(user.getBlPhoto() == 1);
                    // Must come before registerJpush, which reads the employee code back from this
                    // stored user info.
                    BMSApplication.sBMSApplication.getAppPreferencesUtil().putUserInfo(user);
                    BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue(KEY_USER, username);
                    BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue(KEY_PASS, password);

                    //登录成功后构建登录日志
                    loginLog(user);
                    //登录成功后创建数据库
                    GreenDaoPresenter.getInstance().init(username, LoginActivity.this, null);

                    registerJpush();

                    // Runs last, so the stored user, database and push alias are all in place when
                    // MainActivity opens.
                    TActivityUtils.jumpToActivity(LoginActivity.this, MainActivity.class);
                }
            }
        });
    }

    private void registerJpush() {
        // Takes the employee code from the stored user rather than from a parameter, so it depends
        // on putUserInfo having run first.
        String empcode = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode();
        JPushInterface.resumePush(getApplicationContext());//登录成功后恢复推送
        String aliasTag = empcode;
        // The employee code becomes the push alias, so pushes can be aimed at this account; 1 is
        // the sequence value passed with the request.
        JPushInterface.setAlias(getApplicationContext(), 1, aliasTag);
        // Keeps at most the three most recent notifications in the notification bar.
        JPushInterface.setLatestNotificationNumber(getApplicationContext(), 3);
        LogUtils.showLog("registerJpush", "empcode" + empcode + "aliastag" + aliasTag);
    }


    private void loginLog(LoginDataBean.UserInfo user) {
        LoginLogReq loginLogBean = new LoginLogReq();
        // A new random UUID per call gives each login its own log id.
        loginLogBean.setId(UUID.randomUUID().toString());
        loginLogBean.setAppVersion("1.4.5");
        loginLogBean.setEmpCode(user.getEmpCode());
        loginLogBean.setLoginTime(DateTimeUtil.getDateTimeString());
        loginLogBean.setPdaDeviceId(devicesId);
        loginLogBean.setPhoneModel(android.os.Build.MODEL);
        loginLogBean.setPhoneVersion(android.os.Build.VERSION.RELEASE + "");
        loginLogBean.setUsesSiteName(user.getSiteName());
        loginLogBean.setUsesSiteCode(user.getSiteCode());
    }
}
