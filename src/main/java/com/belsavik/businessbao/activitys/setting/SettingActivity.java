/*
 * Settings screen whose clickable rows open the Bluetooth device manager, run an app update check,
 * sync base data, open input settings, or open the printer screen with test bill data. Clicks
 * reach onClickView through the generated binding. A sync shows a reused loading dialog, starts
 * the presenter's update, and closes the dialog on a timer.
 */
package com.belsavik.businessbao.activitys.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.activitys.blue.DeviceManagerActivity;
import com.belsavik.businessbao.activitys.printer.PrinterActivity;
import com.belsavik.businessbao.presenter.AppUpdatePresenter;
import com.belsavik.businessbao.presenter.system.SystemDataPresenter;
import com.belsavik.businessbao.utils.PrintBillInfoUtil;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.widgets.dialog.LoadingDialog;
import com.thinkcore.activity.TActivityUtils;

import java.util.List;

public class SettingActivity extends CoreActivity {

    @BindView(R.id.setting_update_version_text)
    TextView versionTv;
    private SystemDataPresenter systemDataPresenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.setting_title);
        // The version label is a fixed string, not read from the installed package.
        versionTv.setText("1.4.5");
    }


    @OnClick({
            R.id.linear_blue_device,
            R.id.setting_update_version_layout,
            R.id.linear_sync_layout,
            R.id.linear_inputSetting,
            R.id.linear_inputTest,
    })
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.linear_blue_device:
                goToActivityBlue(SettingActivity.this, DeviceManagerActivity.class, null, null, null);
                break;
            case R.id.setting_update_version_layout:
                AppUpdatePresenter.getInstance().checkIsExistRenewableFile(true, SettingActivity.this);
                break;
            case R.id.linear_sync_layout:
                syncBaseData();
                break;
            case R.id.linear_inputSetting:
                TActivityUtils.jumpToActivity(this, InputSettingActivity.class);
                break;
            case R.id.linear_inputTest:
                // The test list must hold at least one element, since get(0) below throws on an
                // empty list.
                List<PrintBillInfo> printTestDate = PrintBillInfoUtil.getPrintTestDate(0, false);
                Bundle bundle = new Bundle();
                if (view.getId() == R.id.add_btn) {
                    bundle.putInt("print_type", 1);
                } else if (view.getId() == R.id.print_btn) {
                    bundle.putInt("print_type", 0);
                }
                bundle.putSerializable("print_data", printTestDate.get(0));
                // The first test bill travels to PrinterActivity under the key "print_data".
                TActivityUtils.jumpToActivity(SettingActivity.this, PrinterActivity.class, bundle);
                break;

        }
    }


    /**
     * 同步数据
     */
    private void syncBaseData() {
        showProgressDialog();
        UIUtil.showToast("开始同步数据");
        // The presenter is created on the first sync and reused for later ones.
        if (systemDataPresenter == null)
            systemDataPresenter = new SystemDataPresenter(this);
        systemDataPresenter.upDateAllDate();
        // The dialog dismissal and the completion toast follow a fixed 5000 ms delay posted on
        // versionTv's handler after upDateAllDate returns; nothing here waits on a sync result.
        versionTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelLoading();
                UIUtil.showToast("同步完成");
            }
        }, 5000);
    }


    /**
     * One dialog is created lazily and reused, so repeated syncs show the same instance.
     */
    public void showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showLoading();
    }

    /**
     * The null check lets this run even if no dialog was ever shown.
     */
    private void cancelLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


}
