/*
 * Shows a one-screen summary of received and signed counts and sums for the logged-in employee.
 * onCreate inflates the layout, binds the views through ButterKnife, then calls initView. initView
 * stamps today's date and asks K9Presenter for totals keyed only by the employee code. The
 * callback casts the reply and fills two parallel blocks of text views, one for the receive side
 * and one for the sign side. Tapping moreTv opens StadeMentDeatilsActivity for the item-level
 * list.
 */
package com.belsavik.businessbao.activitys.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.resp.k9.StadeMentBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.widgets.TitleBar;
import com.thinkcore.activity.TActivityUtils;

/**
 * 应收应缴
 */
public class StadeMentActivity extends CoreActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.moreTv)
    TextView moreTv;
    /**
     * Receive-side block: a headline count with two sums, then count/sum pairs per kind. All of
     * them are written by the callback in initView.
     */
    @BindView(R.id.recCountTv)
    TextView recCountTv;
    @BindView(R.id.freightSumTv)
    TextView freightSumTv;
    @BindView(R.id.recHuoKJSumTv)
    TextView recHuoKJSumTv;
    @BindView(R.id.recCashCountTv)
    TextView recCashCountTv;
    @BindView(R.id.recDaoFCountTv)
    TextView recDaoFCountTv;
    @BindView(R.id.recYueJCountTv)
    TextView recYueJCountTv;
    @BindView(R.id.recHuoKCountTv)
    TextView recHuoKCountTv;
    @BindView(R.id.cashFreightSumTv)
    TextView cashFreightSumTv;
    @BindView(R.id.recDaoFSumTv)
    TextView recDaoFSumTv;
    @BindView(R.id.recYueJSumTv)
    TextView recYueJSumTv;
    @BindView(R.id.recHuoKJSumTv2)
    TextView recHuoKJSumTv2;
    /**
     * Sign-side block: it mirrors the receive-side fields one for one.
     */
    @BindView(R.id.signCountTv)
    TextView signCountTv;
    @BindView(R.id.signFreightSumTv)
    TextView signFreightSumTv;
    @BindView(R.id.signHuoKJSumTv)
    TextView signHuoKJSumTv;
    @BindView(R.id.signCashCountTv)
    TextView signCashCountTv;
    @BindView(R.id.signDaoFCountTv)
    TextView signDaoFCountTv;
    @BindView(R.id.signYueJCountTv)
    TextView signYueJCountTv;
    @BindView(R.id.signHuoKCountTv)
    TextView signHuoKCountTv;
    @BindView(R.id.signCashFreightSumTv)
    TextView signCashFreightSumTv;
    @BindView(R.id.signDaoFSumTv)
    TextView signDaoFSumTv;
    @BindView(R.id.signYueJSumTv)
    TextView signYueJSumTv;
    @BindView(R.id.signHuoKJSumTv2)
    TextView signHuoKJSumTv2;

    /**
     * Created in initView and used only there; it is the sole source of the totals shown.
     */
    private K9Presenter k9Presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_stadement);
        // Binding must follow setContentView so the views exist. It must also precede initView,
        // which writes to them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("应收应缴");
        k9Presenter = new K9Presenter(this);
        // Only displayed. The totals request below sends the employee code alone, not this date.
        String date = DateTimeUtil.getDateString();
        time1.setText(date);
        // The chain dereferences getUserInfo() directly, so user info must already be stored
        // before this screen opens.
        k9Presenter.searchYingSyingJTotal(BMSApplication
                .sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode(), new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                // On a null reply every view keeps its layout default rather than being cleared.
                if (object == null) return;
                // The reply must be a StadeMentDateBean; any other type throws ClassCastException
                // at this cast.
                StadeMentBean.StadeMentDateBean stadeMentDateBean = (StadeMentBean.StadeMentDateBean) object;
                // Each value is rendered by string concatenation. For example, a recCount of 12
                // makes this view read 收件：12票.
                recCountTv.setText("收件：" + stadeMentDateBean.getRecCount() + "票");
                freightSumTv.setText("运费：" + stadeMentDateBean.getFreightSum() + "元");
                recHuoKJSumTv.setText("代收：" + stadeMentDateBean.getRecHuoKJSum() + "元");
                // Per-kind rows get only the number, two spaces and the unit. For example, 3
                // becomes "3  票".
                recCashCountTv.setText(stadeMentDateBean.getRecCashCount() + "  票");
                cashFreightSumTv.setText(stadeMentDateBean.getCashFreightSum() + "  元");
                recDaoFCountTv.setText(stadeMentDateBean.getRecDaoFCount() + "  票");
                recDaoFSumTv.setText(stadeMentDateBean.getRecDaoFSum() + "  元");
                recYueJCountTv.setText(stadeMentDateBean.getRecYueJCount() + "  票");
                recYueJSumTv.setText(stadeMentDateBean.getRecYueJSum() + "  元");
                recHuoKCountTv.setText(stadeMentDateBean.getRecHuoKCount() + "  票");
                // Shows the same getRecHuoKJSum value as the headline recHuoKJSumTv above.
                recHuoKJSumTv2.setText(stadeMentDateBean.getRecHuoKJSum() + "  元");

                // The sign side repeats the receive-side layout field for field, using the sign
                // getters.
                signCountTv.setText("签收：" + stadeMentDateBean.getSignCount() + "票");
                signFreightSumTv.setText("运费：" + stadeMentDateBean.getSignFreightSum() + "元");
                signHuoKJSumTv.setText("代收：" + stadeMentDateBean.getSignHuoKJSum() + "元");
                signCashCountTv.setText(stadeMentDateBean.getSignCashCount() + "  票");
                signCashFreightSumTv.setText(stadeMentDateBean.getSignCashFreightSum() + "  元");
                signDaoFCountTv.setText(stadeMentDateBean.getSignDaoFCount() + "  票");
                signDaoFSumTv.setText(stadeMentDateBean.getSignDaoFSum() + "  元");
                signYueJCountTv.setText(stadeMentDateBean.getSignYueJCount() + "  票");
                signYueJSumTv.setText(stadeMentDateBean.getSignYueJSum() + "  元");
                signHuoKCountTv.setText(stadeMentDateBean.getSignHuoKCount() + "  票");
                signHuoKJSumTv2.setText(stadeMentDateBean.getSignHuoKJSum() + "  元");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * ButterKnife routes taps on moreTv here. The detail screen is opened with no extras, so it
     * picks its own default date range.
     */
    @OnClick(R.id.moreTv)
    public void onViewClicked() {
        TActivityUtils.jumpToActivity(this, StadeMentDeatilsActivity.class);
    }
}
