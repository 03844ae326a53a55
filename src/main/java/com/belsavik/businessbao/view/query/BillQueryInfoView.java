/*
 * Fills a read-only waybill detail screen from one TabBillInfo. setInfoData shows either the empty
 * panel or the data panel, then writes the sender and receiver blocks into a SendAndReceiveView
 * and every other field into its TextView. Each displayed value passes through
 * StringUtil.getValueEmpty, and amounts get a 元 suffix. No bill state is kept between calls.
 */
package com.belsavik.businessbao.view.query;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.baseType.QArea;
import com.belsavik.businessbao.beans.resp.k9.BillWayInfoBean;
import com.belsavik.businessbao.widgets.open.SendAndReceiveView;

/**
 * 运单 运单详情
 */
public class BillQueryInfoView {
    protected View rootView;
    private CoreActivity coreActivity;

    @BindView(R.id.linear_note)
    LinearLayout emptyLayout;
    @BindView(R.id.info_data_layout)
    LinearLayout dataLayout;

    @BindView(R.id.info_address)
    SendAndReceiveView address;
    @BindView(R.id.info_destination_site_tv)
    TextView destinationSiteTv;
    @BindView(R.id.info_send_site_tv)
    TextView sendSiteTv;
    @BindView(R.id.info_phone_tv)
    TextView phoneTv;
    @BindView(R.id.info_destination_tv)
    TextView destinationTv;

    @BindView(R.id.info_weight_tv)
    TextView weightTv;
    @BindView(R.id.info_qty_tv)
    TextView qtyTv;
    @BindView(R.id.info_money_tv)
    TextView moneyTv;
    @BindView(R.id.info_back_bill_tv)
    TextView hasBackBill;
    @BindView(R.id.info_fresh_tv)
    TextView freshTv;
    @BindView(R.id.info_remark_tv)
    TextView remarkTV;

    @BindView(R.id.info_pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.info_product_type_tv)
    TextView productTypeTv;
    @BindView(R.id.info_goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.info_delivery_type_tv)
    TextView deliveryTypeTv;
    @BindView(R.id.info_to_pay_tv)
    TextView toPayTv;
    @BindView(R.id.info_back_bill_code_tv)
    TextView backBillCodeTv;

    /**
     * Inflates without a parent; the caller attaches getRootView() wherever it needs it.
     */
    public BillQueryInfoView(CoreActivity coreActivity) {
        this.coreActivity = coreActivity;
        rootView = LayoutInflater.from(coreActivity).inflate(R.layout.layout_bill_query_infos, null, false);
        ButterKnife.bind(this, rootView);
    }

    public View getRootView() {
        return rootView;
    }

    public void setInfoData(BillWayInfoBean.TabBillInfo tabBillInfo) {
        // A bill without a code counts as empty: the empty panel shows, the data panel hides and
        // no field is written, so earlier text stays behind the hidden panel.
        if (null == tabBillInfo || TextUtils.isEmpty(tabBillInfo.getBillCode())) {
            emptyLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);

        address.setModel(1003);
        // Only address, company, name and phone come from the bill; the first three QArea
        // arguments are passed empty.
        address.setSenderData(new QArea("", "",
                        "", StringUtil.getValueEmpty(tabBillInfo.getSendManAddress()),
                        StringUtil.getValueEmpty(tabBillInfo.getSendManCompany()), StringUtil.getValueEmpty(tabBillInfo.getSendMan()),
                        StringUtil.getValueEmpty(tabBillInfo.getSendManPhone())),
                false);
        address.setReceiveData(new QArea("", "",
                        "", StringUtil.getValueEmpty(tabBillInfo.getAcceptAddress()),
                        StringUtil.getValueEmpty(tabBillInfo.getAcceptManCompany()), StringUtil.getValueEmpty(tabBillInfo.getAcceptMan()),
                        StringUtil.getValueEmpty(tabBillInfo.getAcceptPhone())),
                false);
        destinationTv.setText(StringUtil.getValueEmpty(tabBillInfo.getDestinationCenter()));
        destinationSiteTv.setText(StringUtil.getValueEmpty(tabBillInfo.getDestination()));
        sendSiteTv.setText(StringUtil.getValueEmpty(tabBillInfo.getRegisterSite()));
        // This phone line repeats the receiver's phone, not the sender's.
        phoneTv.setText(StringUtil.getValueEmpty(tabBillInfo.getAcceptPhone()));

        // Appending an empty string turns the weight and the amounts into text before the helper
        // sees them.
        weightTv.setText(StringUtil.getValueEmpty(tabBillInfo.getWeight() + ""));
        qtyTv.setText(StringUtil.getValueEmpty(tabBillInfo.getNumber()));

        // money2 goes to the amount field and money1 to the to-pay field below, each followed by
        // 元.
        moneyTv.setText(StringUtil.getValueEmpty(tabBillInfo.getMoney2() + "") + "元");
        // The return-bill flag comes from the return code: any non-empty getrBillcode shows 是,
        // otherwise 否, and the code itself appears in backBillCodeTv below.
        hasBackBill.setText(TextUtils.isEmpty(StringUtil.getValueEmpty(tabBillInfo.getrBillcode())) ? "否" : "是");
        // Shows 是 only when getBlFreshDisp is exactly "1"; any other value, such as "0", shows 否.
        freshTv.setText(StringUtil.getValueEmpty(tabBillInfo.getBlFreshDisp().equals("1") ? "是" : "否"));
        remarkTV.setText(StringUtil.getValueEmpty(tabBillInfo.getRemark()));

        payTypeTv.setText(StringUtil.getValueEmpty(tabBillInfo.getPaymentType()));
        productTypeTv.setText(StringUtil.getValueEmpty(tabBillInfo.getProductType()));
        goodsNameTv.setText(StringUtil.getValueEmpty(tabBillInfo.getGoodsName()));
        deliveryTypeTv.setText(StringUtil.getValueEmpty(tabBillInfo.getDispatchMode()));
        toPayTv.setText(StringUtil.getValueEmpty(tabBillInfo.getMoney1() + "") + "元");
        backBillCodeTv.setText(StringUtil.getValueEmpty(tabBillInfo.getrBillcode()));
    }
}
