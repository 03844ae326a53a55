/*
 * Connects LoginActivity's bound fields to the views in its layout and sends clicks on the login
 * button and device code text to onViewClick. unbind undoes all of this. Each lookup throws when
 * an id is missing or its view has a different type, so the layout ids and field types must stay
 * in step.
 */
package com.belsavik.businessbao.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null in unbind, which makes it the marker
     * that bindings are cleared.
     */
    private LoginActivity target;

    /**
     * These views are kept here so unbind can remove their listeners after the activity's own
     * fields are set to null.
     */
    private View loginBtnClickView;

    private View deviceCodeClickView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.userEditText = Utils.findRequiredViewAsType(source, R.id.act_login_edt_username, "field 'userEditText'", EditText.class);
        target.passEditText = Utils.findRequiredViewAsType(source, R.id.act_login_edt_userpass, "field 'passEditText'", EditText.class);
        target.showCheck = Utils.findRequiredViewAsType(source, R.id.id_login_cb_userpass, "field 'showCheck'", CheckBox.class);
        // Looked up once as a plain View, then cast to Button for the field and reused for the
        // click listener.
        view = Utils.findRequiredView(source, R.id.act_login_btn_loging, "field 'loginBtn' and method 'onViewClick'");
        target.loginBtn = Utils.castView(view, R.id.act_login_btn_loging, "field 'loginBtn'", Button.class);
        loginBtnClickView = view;
        // DebouncingOnClickListener drops clicks that follow in quick succession, so a double tap
        // does not start two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_login_txt_numeral_new, "field 'deviceCodeText' and method 'onViewClick'");
        target.deviceCodeText = Utils.castView(view, R.id.act_login_txt_numeral_new, "field 'deviceCodeText'", TextView.class);
        deviceCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again on cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userEditText = null;
        target.passEditText = null;
        target.showCheck = null;
        target.loginBtn = null;
        target.deviceCodeText = null;

        loginBtnClickView.setOnClickListener(null);
        loginBtnClickView = null;

        deviceCodeClickView.setOnClickListener(null);
        deviceCodeClickView = null;
    }
}
