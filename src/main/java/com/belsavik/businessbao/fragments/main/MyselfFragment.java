/*
 * Shows the personal tab. It inflates and binds the layout, hides the title bar's left icon, and
 * fills name, site, employee code and phone from the stored login info, or shows the bare labels
 * when there is none. One click handler maps each listed tile or icon to a screen, and the update
 * tile asks AppUpdatePresenter to check for a newer build. A static helper requests Bluetooth and
 * coarse-location permissions before starting a given activity, optionally for a result, and shows
 * the shared permission notice if they are refused.
 */
package com.belsavik.businessbao.fragments.main;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.address.AddressRecordActivity;
import com.belsavik.businessbao.activitys.scandata.ScanDataRecordsActivity;
import com.belsavik.businessbao.activitys.setting.NameCardActivity;
import com.belsavik.businessbao.activitys.setting.SettingActivity;
import com.belsavik.businessbao.activitys.setting.SignleBanlanceActivity;
import com.belsavik.businessbao.activitys.setting.StadeMentActivity;
import com.belsavik.businessbao.beans.resp.LoginDataBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.fragments.base.BaseFragment;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.presenter.AppUpdatePresenter;
import com.belsavik.businessbao.widgets.TitleBar;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.thinkcore.activity.TActivityUtils;
import com.thinkcore.activity.TAppActivity;

import rx.functions.Action1;

public class MyselfFragment extends BaseFragment {
    @BindView(R.id.myself_name_tv)
    TextView nameTv;
    @BindView(R.id.myself_site_name_tv)
    TextView siteNameTv;
    @BindView(R.id.myself_emp_code_tv)
    TextView empCodeTv;
    @BindView(R.id.myself_phone_tv)
    TextView phoneTv;
    @BindView(R.id.setting_update_version_text)
    TextView versionTv;
    @BindView(R.id.title_bar)
    TitleBar titleBar;


    @BindView(R.id.LLStadeMent)
    LinearLayout LLStadeMent;  //对账单
    @BindView(R.id.Llsiginer_manager)
    LinearLayout Llsiginer_manager;  //个人账号

    @BindView(R.id.img_scan)
    ImageView imgScanImg;

    @BindView(R.id.linear_inputTest)
    LinearLayout linear_inputTest;

    @BindView(R.id.linear_inputSetting)
    LinearLayout linearInputSetting;


    public static MyselfFragment newInstance() {
        return new MyselfFragment();
    }

    /**
     * Binding must come before the title bar call and setPersonInfo, since both use bound fields.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_myself, container, false);
        ButterKnife.bind(this, mRootView);
        titleBar.getLeftImageView().setVisibility(View.GONE);
        setPersonInfo();
        return mRootView;
    }

    /**
     * A single handler serves every listed id; each branch opens its screen without a bundle.
     */
    @OnClick({R.id.linear_scan_data, R.id.linear_update_layout, R.id.linear_custom_layout, R.id.LLStadeMent, R.id.img_right,R.id.Llsiginer_manager, R.id.img_scan, R.id.linear_inputSetting, R.id.linear_inputTest})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_custom_layout: {
                TActivityUtils.jumpToActivity(getActivity(), AddressRecordActivity.class);
                break;
            }
            case R.id.LLStadeMent:
                TActivityUtils.jumpToActivity(getActivity(), StadeMentActivity.class);
                break;
            case R.id.Llsiginer_manager:
                TActivityUtils.jumpToActivity(getActivity(), SignleBanlanceActivity.class);
                break;
            case R.id.img_right:
                TActivityUtils.jumpToActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.img_scan:
                 TActivityUtils.jumpToActivity(getActivity(), NameCardActivity.class);
                 break;
            case R.id.linear_scan_data: {
                TActivityUtils.jumpToActivity(getActivity(), ScanDataRecordsActivity.class);
                break;
            }
            case R.id.linear_update_layout: {
                AppUpdatePresenter.getInstance().checkIsExistRenewableFile(true, getActivity());
                break;
            }
            default:
                break;
        }
    }


    /**
     * Requests all three permissions as one batch. RxPermissions emits a single result that is
     * true only when every one is granted. The activity is then started, for a result when
     * iActivityResult is given, and after that the listener runs.
     */
    public static void goToActivityBlue(final TAppActivity activity, final Class<?> clazz, final Bundle bundle, final TActivityUtils.IActivityResult iActivityResult, final ICallBackListener listener) {

        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) { // 在android 6.0之前会默认返回true

                            if (iActivityResult != null) {
                                TActivityUtils.jumpToActivityForResult(activity, clazz, bundle, iActivityResult);
                            } else {
                                TActivityUtils.jumpToActivity(activity, clazz, bundle);
                            }

                            if(listener!=null){
                                listener.onCallBack();
                            }
                        } else {
                            // On refusal, only a notice without a callback is shown, and the
                            // listener passed in is not called.
                            BaseFragment.showPermission(activity, R.string.please_blue_permissions,null);
                        }
                    }
                });
    }


    /**
     * Reads the stored user info on each call, but this runs only from onCreateView, so changes
     * appear when the view is recreated.
     */
    private void setPersonInfo() {
        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        if (userInfo != null) {
            nameTv.setText(userInfo.getEmpName());
            // Each value follows its label; the else branch keeps the same labels with no values.
            siteNameTv.setText("所属网点：" + userInfo.getSiteName());
            empCodeTv.setText("员工编号：" + userInfo.getEmpCode());
            phoneTv.setText("手机号：" + userInfo.getEmpPhone());
        } else {
            nameTv.setText("姓名");
            siteNameTv.setText("所属网点：");
            empCodeTv.setText("员工编号：");
            phoneTv.setText("手机号：");
        }

        // The version label shows this fixed string in both branches.
        versionTv.setText("1.4.5");
    }
}
