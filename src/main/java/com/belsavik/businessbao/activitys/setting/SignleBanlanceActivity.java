/*
 * Shows today's date and three counts for the signed-in employee, fetched by
 * K9Presenter.qryElectronicBillAmount with the stored employee code. The counts arrive in a
 * callback as a BalanceBean.BalanceDateBean and fill three text views.
 */
package com.belsavik.businessbao.activitys.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.resp.k9.BalanceBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.widgets.TitleBar;

public class SignleBanlanceActivity extends CoreActivity {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.textNum1)
    TextView textNum1;
    @BindView(R.id.textNum2)
    TextView textNum2;
    @BindView(R.id.textNum3)
    TextView textNum3;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.title2)
    TextView title2;


    private K9Presenter k9Presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_banlance);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.siginer_manager);
        // A new presenter is created on each initView call and tied to this activity.
        k9Presenter = new K9Presenter(this);
        String dateString = DateTimeUtil.getDateString();
        time1.setText(dateString);
        k9Presenter.qryElectronicBillAmount(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode(),  new ICallBackResultListener() {
            @Override
            public void onCallBack(Object result) {
                // A null result leaves all three counts showing their layout text.
                if (result == null) {
                    return;
                }
                BalanceBean.BalanceDateBean dateBean = (BalanceBean.BalanceDateBean) result;
                // Joining with an empty string turns each count into text whatever its type; an
                // int passed straight to setText would be taken as a string resource id.
                textNum1.setText(""+dateBean.getMainCount());
                textNum2.setText(""+dateBean.getSonCount());
                textNum3.setText(""+dateBean.getRCount());
            }
         });

    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class's teardown.
        super.onDestroy();
    }


}
