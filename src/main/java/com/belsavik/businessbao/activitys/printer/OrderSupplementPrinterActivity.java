/*
 * Lets a user look up an existing waybill by its code, shows the bill's details and passes it on
 * to PrinterActivity. A code comes either from typing into wayBillCodeEdit, checked when the
 * soft-input listener reports false, or from ScanBarcodeActivity's result. Both paths call
 * searchBill, which asks CheckBillPresenter for the bill; a non-null reply is stored in billInfo,
 * and setData then fills the text views. billInfo is the state the screen shares: setData clears
 * it when the bill code is empty, and the add and print buttons refuse to continue while it is
 * null. The two buttons differ only in the print_type value they send.
 */
package com.belsavik.businessbao.activitys.printer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.barcode.ScanBarcodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.resp.BillInfoBean;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.order.CheckBillPresenter;
import com.belsavik.businessbao.utils.EditViewUtils;
import com.belsavik.businessbao.utils.PrintBillInfoUtil;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;
import com.thinkcore.activity.TActivityUtils;

/**
 * 单据补打
 */
public class OrderSupplementPrinterActivity extends CoreActivity {

    @BindView(R.id.open_waybill_code)
    NumberLetterEditText wayBillCodeEdit;
    @BindView(R.id.open_scan_img)
    ImageView scanImg;
    @BindView(R.id.supplement_layout)
    ScrollView layoutScroll;
    @BindView(R.id.supplement_bill_tv)
    TextView billTv;
    @BindView(R.id.supplement_goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.supplement_qty_tv)
    TextView qtyTv;
    @BindView(R.id.supplement_weight_tv)
    TextView weightTv;
    @BindView(R.id.supplement_packing_type_tv)
    TextView packingTypeTv;
    @BindView(R.id.supplement_produce_type_tv)
    TextView produceTypeTv;
    @BindView(R.id.supplement_freight_collect_tv)
    TextView freightCollectTv;
    @BindView(R.id.supplement_payment_tv)
    TextView paymentTv;
    @BindView(R.id.supplement_input_site)
    TextView inputSiteTv;
    @BindView(R.id.supplement_input_time_tv)
    TextView inputTimeTv;
    @BindView(R.id.supplement_delivery_type_tv)
    TextView deliveryTypeTv;
    @BindView(R.id.supplement_destination_tv)
    TextView destinationTv;
    @BindView(R.id.supplement_purpose_tv)
    TextView purposeTv;
    @BindView(R.id.supplement_receive_man_tv)
    TextView receiveManTv;
    @BindView(R.id.supplement_receive_phone_tv)
    TextView receivePhoneTv;
    @BindView(R.id.supplement_receive_company_tv)
    TextView receiveCompanyTv;
    @BindView(R.id.supplement_receive_address_tv)
    TextView receiveAddressTv;
    @BindView(R.id.supplement_child_type_tv)
    TextView childTypeTv;
    @BindView(R.id.supplement_remark_tv)
    TextView remarkTv;
    @BindView(R.id.supplement_send_man_tv)
    TextView sendManTv;
    @BindView(R.id.supplement_send_phone_tv)
    TextView sendPhoneTv;
    @BindView(R.id.supplement_send_company_tv)
    TextView sendCompanyTv;
    @BindView(R.id.supplement_send_address_tv)
    TextView sendAddressTv;
    @BindView(R.id.supplement_child_num_tv)
    TextView childNumTv;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.print_btn)
    Button printBtn;

    /**
     * Created in initView; searchBill relies on it, and both lookup triggers are set up only after
     * initView has run.
     */
    private CheckBillPresenter checkBillPresenter;

    /**
     * The bill currently shown. After setData it is either null or has a non-empty bill code. A
     * null presenter reply leaves the previous bill and its views in place.
     */
    private BillInfoBean.BillInfo billInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_supplement_printer);
        // Binding must follow setContentView so the @BindView fields resolve; initView then uses
        // wayBillCodeEdit right away.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.order_supplement_printer_page);
        checkBillPresenter = new CheckBillPresenter(this);
        // 监听软键盘
        EditViewUtils.listenSoftInput(wayBillCodeEdit, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean status) {
                // A true status returns at once; only a false status goes on to read and check the
                // typed code.
                if (status) {
                    return;
                }
                String wayBillCode = wayBillCodeEdit.getText().toString();
                // An empty field is skipped silently, with no toast.
                if (TextUtils.isEmpty(wayBillCode)) {
                    return;
                }
                // A code rejected by ValidateCodeUtil.validateStr2 gets a toast and no request, so
                // only codes that pass reach the presenter from this path.
                if (!ValidateCodeUtil.validateStr2(wayBillCode)){
                    UIUtil.showToast("请输入正确的单号");
                    return;
                }
                searchBill(wayBillCode);
            }
        });
    }

    @OnClick({R.id.open_scan_img, R.id.add_btn, R.id.print_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.open_scan_img:
                Bundle data = new Bundle();
                data.putString("title", getString(R.string.order_supplement_printer_page));
                // The scanner screen gets this page's title in its bundle, and its result comes
                // back through the callback below.
                CoreActivity.goToActivityCamera(this, ScanBarcodeActivity.class, data, new TActivityUtils.IActivityResult() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Any result other than RESULT_OK, such as a cancel, is ignored before
                        // data is read.
                        if (resultCode != RESULT_OK){
                            return;
                        }
                        String code = data.getStringExtra("code");
                        if (!TextUtils.isEmpty(code)) {
                            // The scanned code is shown in the field and looked up at once,
                            // without the validateStr2 check that typed codes go through.
                            wayBillCodeEdit.setText(code);
                            searchBill(code);
                        }
                    }
                });
                break;

            case R.id.add_btn:
            // Both buttons share one path until print_type is chosen.
            case R.id.print_btn:
                if (billInfo == null) {
                    UIUtil.showToast("获取面单数据失败");
                    return;
                }
                // The conversion can return null, and that case ends with a toast instead of
                // opening the printer screen.
                PrintBillInfo generateOrderBillInfo = PrintBillInfoUtil.generateOrderBillInfo(billInfo);
                if (generateOrderBillInfo == null) {
                    UIUtil.showToast("获取打印数据失败");
                    return;
                }
                Bundle bundle = new Bundle();
                // For example, tapping add_btn sends print_type 1 and tapping print_btn sends 0,
                // together with the same print_data.
                if (view.getId() == R.id.add_btn) {
                    bundle.putInt("print_type", 1);
                } else if (view.getId() == R.id.print_btn) {
                    bundle.putInt("print_type", 0);
                }
                // putSerializable accepts only Serializable values, so PrintBillInfo must stay
                // Serializable for this hand-off.
                bundle.putSerializable("print_data", generateOrderBillInfo);
                TActivityUtils.jumpToActivity(this, PrinterActivity.class, bundle);
                // The screen closes after the hand-off, so going back from PrinterActivity does
                // not return here.
                finish();
                break;
        }
    }

    private void searchBill(String wayBillCode) {
        // Repeats the empty check because the scan path and the typed path both call in here.
        if (TextUtils.isEmpty(wayBillCode)) {
            return;
        }
        checkBillPresenter.getBillInfo(wayBillCode, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object data) {
                if (data == null) {
                    return;
                }
                // The cast assumes the presenter always passes a BillInfoBean.BillInfo; any other
                // type would throw ClassCastException here.
                billInfo = (BillInfoBean.BillInfo) data;
                setData();
            }
        });
    }

    private void setData() {
        // A reply without a bill code hides the detail panel and clears billInfo. After that the
        // add and print buttons show their toast until a later lookup succeeds.
        if (billInfo != null && !TextUtils.isEmpty(billInfo.getBillCode())){
            layoutScroll.setVisibility(View.VISIBLE);
        }else {
            layoutScroll.setVisibility(View.GONE);
            billInfo = null;
            return;
        }
        // Every value passes through StringUtil.getValueEmpty instead of going to setText
        // directly, so that one helper decides what a missing field displays as.
        billTv.setText(StringUtil.getValueEmpty(billInfo.getBillCode()));
        goodsNameTv.setText(StringUtil.getValueEmpty(billInfo.getGoodsName()));
        qtyTv.setText(StringUtil.getValueEmpty(billInfo.getPieceNumber()));
        weightTv.setText(StringUtil.getValueEmpty(billInfo.getWeight()));
        packingTypeTv.setText(StringUtil.getValueEmpty(billInfo.getPackType()));
        produceTypeTv.setText(StringUtil.getValueEmpty(billInfo.getProductType()));
        freightCollectTv.setText(StringUtil.getValueEmpty(billInfo.getToPayment()));
        paymentTv.setText(StringUtil.getValueEmpty(billInfo.getGoodsPayment()));
        inputSiteTv.setText(StringUtil.getValueEmpty(billInfo.getRegisterSite()));
        inputTimeTv.setText(StringUtil.getValueEmpty(billInfo.getRegisterDate()));
        deliveryTypeTv.setText(StringUtil.getValueEmpty(billInfo.getDispatchMode()));
        destinationTv.setText(StringUtil.getValueEmpty(billInfo.getDestination()));
        purposeTv.setText(StringUtil.getValueEmpty(billInfo.getDestinationCenter()));
        receiveManTv.setText(StringUtil.getValueEmpty(billInfo.getAcceptMan()));
        receivePhoneTv.setText(StringUtil.getValueEmpty(billInfo.getAcceptManPhone()));
        receiveCompanyTv.setText(StringUtil.getValueEmpty(billInfo.getAcceptManCompany()));
        receiveAddressTv.setText(StringUtil.getValueEmpty(billInfo.getAcceptManAddress()));
        childTypeTv.setText(StringUtil.getValueEmpty(billInfo.getChildType()));
        remarkTv.setText(StringUtil.getValueEmpty(billInfo.getRemark()));
        sendManTv.setText(StringUtil.getValueEmpty(billInfo.getSendMan()));
        sendPhoneTv.setText(StringUtil.getValueEmpty(billInfo.getSendManPhone()));
        sendCompanyTv.setText(StringUtil.getValueEmpty(billInfo.getSendManCompany()));
        sendAddressTv.setText(StringUtil.getValueEmpty(billInfo.getSendManAddress()));
        // The child-number view shows getBillCodeSub, the sub-bill code.
        childNumTv.setText(StringUtil.getValueEmpty(billInfo.getBillCodeSub()));

    }
}
