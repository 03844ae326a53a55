/*
 * Lets the logged-in employee look up an existing waybill by typed or scanned code, view it, and
 * then delete it or edit and resubmit it. The `showStatus` field switches the screen between a
 * scan panel (1) and a detail form with a delete/modify bar (2). `getBillInfo` stores the result
 * in `billInfo` and fills the form through `billData`, and the ownership checks, `deleteBill` and
 * `getVolumeWeight` all read that shared field afterwards. The settlement weight is kept as the
 * larger of the actual weight and a volume weight computed by the server, through several focus,
 * keyboard and text listeners. Edits are collected in `onSubmit` and sent as a single map through
 * `K9Presenter.getModifyOrder`.
 */
package com.belsavik.businessbao.activitys.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.address.AddressActivity;
import com.belsavik.businessbao.activitys.barcode.ScanBarcodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.baseType.QArea;
import com.belsavik.businessbao.beans.resp.BillInfoBean;
import com.belsavik.businessbao.beans.resp.k9.DestinationCenterBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.presenter.order.CheckBillPresenter;
import com.belsavik.businessbao.utils.EditViewUtils;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.widgets.checkbox.SelectCheckBoxList;
import com.belsavik.businessbao.widgets.dialog.CustomFilterLayout;
import com.belsavik.businessbao.widgets.editText.ClearEditText;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;
import com.belsavik.businessbao.widgets.open.SendAndReceiveView;
import com.thinkcore.activity.TActivityUtils;
import com.thinkcore.utils.TStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The views are injected by ButterKnife, so none of these fields can be read before `bind` runs in
 * `onCreate`.
 */
public class ModifyOrderActivity extends CoreActivity {
    @BindView(R.id.open_scan_img)
    ImageView openScanImg;                //扫描
    @BindView(R.id.open_waybill_code)
    NumberLetterEditText wayBillCodeEditText;            // 运单号输入框
    @BindView(R.id.open_get_bill_code_img)
    ImageView getBillCodeImg;                                                    // 获取运单号
    @BindView(R.id.open_bill_check)
    CheckBox backBillCheck;
    @BindView(R.id.open_back_bill_layout)
    LinearLayout backBillLayout;
    @BindView(R.id.open_back_code)
    NumberLetterEditText backCodeEdit;
    @BindView(R.id.open_back_bill_line)
    View backBillLine;
    @BindView(R.id.open_fresh_check)
    CheckBox freshCheck;
    @BindView(R.id.open_fresh_layout)
    LinearLayout freshLayout;
    @BindView(R.id.open_fresh_line)
    View freshLine;
    @BindView(R.id.open_destinatio)
    TextView destinationTv;
    @BindView(R.id.open_destination_center)
    TextView destinationCenterTv;
    @BindView(R.id.open_dispatch_range)
    TextView disPatchRange;
    @BindView(R.id.open_no_dispatch_range)
    TextView noDispatchRange;
    @BindView(R.id.open_range_reason)
    TextView reasonTv;
    @BindView(R.id.open_delivery_box)
    SelectCheckBoxList freshBoxSelect;
    @BindView(R.id.open_destination_tv)
    CustomEditText destinationEdit;
    @BindView(R.id.open_select_dest_tv)
    TextView selectDestTv;
    @BindView(R.id.open_qty_edit)
    NumberLetterEditText qtyEdit;
    @BindView(R.id.open_goods_payment_edit)
    ClearEditText goodsPaymentEdit;
    @BindView(R.id.open_insured_edit)
    ClearEditText insuredEdit;
    @BindView(R.id.open_declared_value_edit)
    ClearEditText declaredValueEdit;
    @BindView(R.id.open_package_type_edit)
    ClearEditText packageTypeEdit;
    @BindView(R.id.open_other_cost_edit)
    ClearEditText otherCostEdit;
    @BindView(R.id.open_freight_edit)
    ClearEditText freightEdit;
    @BindView(R.id.open_volume_edit)
    ClearEditText volumeEdit;
    @BindView(R.id.open_weight_edit)
    ClearEditText weightEdit;
    @BindView(R.id.open_volume_tv)
    TextView weightVolumeTv;
    @BindView(R.id.open_settlement_tv)                                        // 计费重量
            TextView settlementTv;
    @BindView(R.id.open_goods_name_edit)
    ClearEditText goodsNameEdit;
    @BindView(R.id.open_sendandreceiveview_view)
    SendAndReceiveView sendAndReceiveView;
    @BindView(R.id.open_mark_edit)
    ClearEditText markEdit;
    @BindView(R.id.open_mouth_num_edit)
    CustomEditText mouthNumEdit;
    @BindView(R.id.open_mouth_layout)
    LinearLayout mouthLayout;
    @BindView(R.id.open_dispatch_layout)
    LinearLayout dispatchLayout;
    @BindView(R.id.open_pay_box)
    SelectCheckBoxList payBoxSelect;
    @BindView(R.id.open_submit_btn)
    Button submitBtn;
    @BindView(R.id.linear_note)
    protected View linearNoteView;
    @BindView(com.belsavik.lib.R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.modify_delete_tv)
    TextView deleteTv;
    @BindView(R.id.modify_sure_tv)
    TextView modifyTv;
    @BindView(R.id.et_search_today)
    ClearEditText searchEdit;
    @BindView(R.id.modify_scan_layout)
    LinearLayout scanLayout;
    @BindView(R.id.modify_delete_layout)
    LinearLayout deleteLayout;
    /**
     * Both presenters are created in `initView` and are used only through asynchronous callbacks
     * that deliver a plain `Object`.
     */
    private CheckBillPresenter checkBillPresenter;
    private CustomFilterLayout monthFilterLayout;                                        // 月结编号筛选布局
    /**
     * Holds the last looked-up bill, set by `getBillInfo` even when its code is empty; it stays
     * null until the first lookup returns.
     */
    private BillInfoBean.BillInfo billInfo;
    private K9Presenter k9Presenter;
    private CustomFilterLayout empCustom;

    /**
     * 1 shows only the scan panel and 2 shows the detail form with the delete/modify bar;
     * `tabShowStatus` applies the value, and any other value changes nothing.
     */
    private int showStatus = 1;

    /**
     * The list order defines the selection indexes that `onSubmit` and `billData` use: index 0, 1
     * and 2 are matched against these three labels in the same order.
     */
    private List<String> payMethodList = new ArrayList<String>(Arrays.asList("现金", "到付", "月结"));
    /**
     * Delivery options for fresh goods; they are set without a click listener and are locked by
     * `billData` once a bill is loaded.
     */
    private List<String> freshDelivery = new ArrayList<String>(Arrays.asList("派送", "自提"));

    /**
     * Runs when a site is picked in the destination filter popup, so the destination and
     * destination center are fetched again for the newly shown site name.
     */
    private ICallBackResultListener selectSite = new ICallBackResultListener() {
        @Override
        public void onCallBack(Object o) {
            getDestinationCenter();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `ButterKnife.bind` must run before `tabShowStatus` and `initView`, because both touch
        // bound views and would fail on null fields otherwise.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_order);

        ButterKnife.bind(this);

        tabShowStatus();
        initView();
    }

    @Override
    public void initView() {
        super.initView();

        initTitle(R.string.modify_order);

        checkBillPresenter = new CheckBillPresenter(this);
        k9Presenter = new K9Presenter(this);

        // When the soft-input listener reports false while the scan panel is not gone, the typed
        // code is looked up; empty text is ignored so that closing the keyboard on a blank field
        // sends no request.
        EditViewUtils.listenSoftInput(searchEdit, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isChecked) {
                if (!isChecked && scanLayout.getVisibility() != View.GONE) {
                    String billCode = searchEdit.getText().toString();

                    if (TextUtils.isEmpty(billCode)) {
                        return;
                    }

                    getBillInfo(billCode);
                }
            }
        });

        mouthNumEdit.setHint("请输入月结编号");
        // A filter popup attached to the monthly-account number field; item clicks are enabled so
        // a picked entry fills the field.
        monthFilterLayout = new CustomFilterLayout(this, mouthNumEdit, 1005);
        monthFilterLayout.setArgFlag(1);
        monthFilterLayout.setIsItemClick(true);

        // A filter popup for the dispatch site field; picking an item calls `selectSite`, which
        // refreshes the destination fields.
        empCustom = new CustomFilterLayout(this, destinationEdit, 1003);
        empCustom.setonClickListener(selectSite);
        empCustom.setIsItemClick(true);

        freshBoxSelect.setData(freshDelivery, null);

        // The click listener is empty because the chosen payment index is read later with
        // `getSelected` in `onSubmit`.
        payBoxSelect.setData(payMethodList, new ViewClickListener() {
            @Override
            public void onClick(int typeId, Object data) {

            }
        });

        // When the volume field loses focus, an empty value, "0" or "0.0" clears the volume weight
        // and lets the settlement weight fall back to the actual weight; any other text, such as
        // "0.5", is sent to the server by `getVolumeWeight`.
        volumeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }

                String volume = volumeEdit.getText().toString();

                if (TextUtils.isEmpty(volume) || TextUtils.equals(volume, "0") || TextUtils.equals(volume, "0.0")) {
                    weightVolumeTv.setText("");
                    settlementTv.setText(weightEdit.getText().toString());
                    return;
                }

                getVolumeWeight(volume);
            }
        });

        // Applies the same volume rule when the keyboard closes, so the volume weight is
        // recomputed whether the user leaves the field or only dismisses the keyboard.
        EditViewUtils.listenSoftInput(volumeEdit, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isChecked) {
                if (isChecked) {
                    return;
                }

                String volume = volumeEdit.getText().toString();

                if (TextUtils.isEmpty(volume) || TextUtils.equals(volume, "0") || TextUtils.equals(volume, "0.0")) {
                    weightVolumeTv.setText("");
                    settlementTv.setText(weightEdit.getText().toString());

                    return;
                }

                getVolumeWeight(volume);
            }
        });

        // After the weight keyboard closes, the settlement weight is raised to the volume weight
        // when that is larger; for example, weight "2" with volume weight "3.5" makes the
        // settlement "3.5".
        EditViewUtils.listenSoftInput(weightEdit, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isChecked) {
                if (isChecked) {
                    return;
                }

                String settlement = settlementTv.getText().toString();
                String weightVolume = weightVolumeTv.getText().toString();
                if (TStringUtils.toFloat(weightVolume) > TStringUtils.toFloat(settlement)) {
                    settlementTv.setText(weightVolume);
                }
            }
        });

        // Repeats the raise-to-volume-weight rule when the weight field loses focus, undoing the
        // plain copy that the text watcher below made while typing.
        weightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }
                String settlement = settlementTv.getText().toString();
                String weightVolume = weightVolumeTv.getText().toString();
                if (TStringUtils.toFloat(weightVolume) > TStringUtils.toFloat(settlement)) {
                    settlementTv.setText(weightVolume);
                }

            }
        });


        // Each edit of the weight copies it straight into the settlement weight, or clears the
        // settlement when the field is empty, so a larger volume weight is restored only by the
        // focus and keyboard listeners above.
        weightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String weight = editable.toString();
                if (TextUtils.isEmpty(weight)) {
                    settlementTv.setText("");
                    return;
                }
                settlementTv.setText(weight);
            }
        });

        // Only the sender entry (type 1) is handled; it opens the address picker seeded with the
        // current sender area and applies the picked address when the picker returns.
        sendAndReceiveView.setData(new ViewClickListener() {
            @Override
            public void onClick(final int typeId, Object data) {
                if (typeId == 1) {
                    // 寄件人
                    Bundle bundle = new Bundle();
                    QArea sender = null;
                    if (typeId == 1)
                        sender = sendAndReceiveView.getSendQArea();

                    bundle.putInt("show_type", typeId);
                    bundle.putSerializable("data", sender);
                    TActivityUtils.jumpToActivityForResult(ModifyOrderActivity.this, AddressActivity.class, bundle, new TActivityUtils.IActivityResult() {
                        @Override
                        public void onActivityResult(int result, Intent data) {
                            // Only an OK result is read; the picked area arrives as the
                            // serializable "address" extra.
                            if (result == Activity.RESULT_OK) {
                                QArea newSender = (QArea) data.getSerializableExtra("address");
                                if (typeId == 1) {
                                    sendAndReceiveView.setSenderData(newSender, false);

                                    //月结编号不为空的时候  将月结编号和物品名称填入
                                    if (!TextUtils.isEmpty(newSender.getMonth())) {
                                        mouthNumEdit.setText(newSender.getMonth());
                                        goodsNameEdit.setText(newSender.getGoodsName());
                                    }
                                } else if (typeId == 3) {
                                    sendAndReceiveView.setReceiveData(newSender, false);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initTitle(int titleId) {
        super.initTitle(titleId);
        // The whole title bar gets the listener, so the activity is closed only when the tap lands
        // on its left image.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == titleBar.getLeftImageView()) {
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.img_scan, R.id.modify_delete_tv, R.id.modify_sure_tv, R.id.open_select_dest_tv, R.id.open_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_scan:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.modify_order));
                // The scan result is ignored unless it is OK; an empty code shows a toast, and any
                // other code goes through the same lookup as typed input.
                goToActivityCamera(ModifyOrderActivity.this, ScanBarcodeActivity.class, bundle, new TActivityUtils.IActivityResult() {
                    @Override
                    public void onActivityResult(int result, Intent data) {
                        if (result != Activity.RESULT_OK) {
                            return;
                        }

                        String code = data.getStringExtra("code");
                        if (TextUtils.isEmpty(code)) {
                            UIUtil.showToast("请输入运单号");
                            return;
                        }

                        getBillInfo(code);
                    }
                });
                break;
            case R.id.modify_delete_tv:
                // Deleting is allowed only when the bill's register code equals the logged-in
                // employee's code; otherwise a toast refuses the action.
                if (TextUtils.equals(billInfo.getRegisterManCode(), BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode())) {
                    deleteBill();
                } else {
                    UIUtil.showToast("非本人运单，不允许操作。");
                }
                break;
            case R.id.modify_sure_tv:
                // Modifying uses the same ownership check; passing it only shows the submit button
                // and hides the delete bar, because `billData` has already decided which fields
                // are editable.
                if (TextUtils.equals(billInfo.getRegisterManCode(), BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode())) {
                    submitBtn.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.GONE);
                } else {
                    UIUtil.showToast("非本人运单，不允许操作。");
                }
                break;
            case R.id.open_select_dest_tv:
                if (empCustom != null) {
                    empCustom.showPop();
                }
                break;
            case R.id.open_submit_btn:
                onSubmit();
                break;
        }
    }

    /**
     * Each check stops at the first missing value with a toast, in this order: bill code, piece
     * count (empty or "0"), sender name, phone, address, then actual weight.
     */
    private void onSubmit() {
        final String billCode = wayBillCodeEditText.getText().toString();
        if (TextUtils.isEmpty(billCode)) {
            UIUtil.showToast("当前单号为空");
            return;
        }

        String count = qtyEdit.getText().toString();
        if (TextUtils.isEmpty(count) || TextUtils.equals(count, "0")) {
            UIUtil.showToast("件数不能为空或0");
            return;
        }


        String sendMan = sendAndReceiveView.sendNameTv.getText().toString();

        if (TextUtils.isEmpty(sendMan)) {
            UIUtil.showToast("请输入寄件人姓名");
            return;
        }

        String sendManPhone = sendAndReceiveView.sendPhoneTv.getText().toString();
        if (TextUtils.isEmpty(sendManPhone)) {
            UIUtil.showToast("请输入寄件手机号");
            return;
        }

        String sendManAddress = sendAndReceiveView.sendAddressTv.getText().toString();
        if (TextUtils.isEmpty(sendManAddress)) {
            UIUtil.showToast("请输入寄件地址");
            return;
        }

        String sendManCompany = sendAndReceiveView.sendCompanyTv.getText().toString();


        String billWeight = weightEdit.getText().toString();
        if (TextUtils.isEmpty(billWeight)) {
            UIUtil.showToast("实重不能为空");
            return;
        }

        final String freight = freightEdit.getText().toString();
        String mark = markEdit.getText().toString();


        // Both keys and values are plain objects, and the dispatch site code is added below as
        // whatever object the field's tag holds.
        HashMap<Object, Object> map = new HashMap<>();

        map.put("billCode", billCode);
        // Sub-codes cover pieces 2 to count, each written as the bill code followed by
        // `strAddZero(i)` and a newline; for count 3 that gives two lines, for pieces 2 and 3,
        // while count 1 leaves the string empty.
        String billCodeSub = "";
        if (Integer.parseInt(count) > 1) {
            for (int i = 2; i < Integer.parseInt(count) + 1; i++) {
                billCodeSub += billCode + ValidateCodeUtil.strAddZero(i) + "\n";
            }
        }
        // Submission stops here when `validateStub` rejects the sub-codes for the given count; the
        // converted string, not the raw one, is what gets sent.
        if (!ValidateCodeUtil.validateStub(this, billCodeSub, count)) {
            return;
        }

        map.put("billCodeSub", ValidateCodeUtil.convertStubCode(billCodeSub));

        map.put("count", count);
        map.put("sendManCompany", sendManCompany);
        // The sending site and the employee code come from the logged-in user, not from the loaded
        // bill.
        map.put("sendSiteCode", BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteCode());
        map.put("sendSite", BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteName());
        map.put("empCode", BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode());

        String paymentType = "";

        // Index 0 sends the freight as transport expenses and an empty topayment; index 1 sends it
        // as both; index 2 sends only transport expenses and omits topayment; with no matching
        // selection the payment type stays "" and neither key is added.
        if (payBoxSelect.getSelected() == 0) {
            paymentType = "现金";
            map.put("transportExpenses", freight);
            map.put("topayment", "");
        } else if (payBoxSelect.getSelected() == 1) {
            paymentType = "到付";
            map.put("topayment", freight);
            map.put("transportExpenses", freight);
        } else if (payBoxSelect.getSelected() == 2) {
            paymentType = "月结";
            map.put("transportExpenses", freight);
        }

        map.put("customerCode", mouthNumEdit.getText().toString());
        map.put("paymentType", paymentType);
        map.put("freight", freight);
        map.put("remark", mark);
        map.put("sendMan", sendMan);
        map.put("sendManPhone", sendManPhone);
        map.put("sendManAddress", sendManAddress);
        map.put("billWeight", billWeight);
        // The settlement and volume weights are sent only when non-empty, so the map has no such
        // keys otherwise, unlike the other fields, which are sent even when blank.
        if (!TextUtils.isEmpty(settlementTv.getText().toString())) {
            map.put("settlementWeight", settlementTv.getText().toString());
        }
        if (!TextUtils.isEmpty(weightVolumeTv.getText().toString())) {
            map.put("volumWeight", weightVolumeTv.getText().toString());
        }
        map.put("cube", volumeEdit.getText().toString());
        map.put("goodsName", goodsNameEdit.getText().toString());
        map.put("dispatchSite", destinationEdit.getText().toString());
        // The tag holds the dispatch site code that `billData` stored with the site name.
        map.put("dispatchSiteCode", destinationEdit.getTag());
        map.put("destination", destinationTv.getText().toString());
        map.put("destinationCenter", destinationCenterTv.getText().toString());
        // A null result is ignored; `true` shows a success toast and closes the screen, while
        // `false` leaves the form open for another attempt.
        k9Presenter.getModifyOrder(map, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object o) {
                if (o == null) {
                    return;
                }

                boolean isSuccess = (Boolean) o;
                if (isSuccess) {

                    UIUtil.showToast("运单修改成功");

                    finish();

                }
            }
        });
    }

    /**
     * Mode 1 does not touch `bottomLayout`, so whatever visibility mode 2 gave it is kept after
     * returning to the scan panel.
     */
    private void tabShowStatus() {
        if (showStatus == 1) {
            scrollView.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            scanLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
        } else if (showStatus == 2) {
            scrollView.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.GONE);
            scanLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the server for the volume weight using the employee's site, the bill's dispatch site
     * (empty before any bill is loaded), the current weight and the given volume.
     */
    private void getVolumeWeight(String volume) {
        String empSiteCode = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteCode();
        String billSiteCode;
        if (billInfo != null) {
            billSiteCode = billInfo.getDispatchSiteCode();
        } else {
            billSiteCode = "";
        }
        String weight = weightEdit.getText().toString();

        k9Presenter.getVolumeWeight(empSiteCode, billSiteCode, weight, volume, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object o) {
                if (o == null) {
                    return;
                }

                String volumeWeight = (String) o;

                if (TextUtils.isEmpty(volumeWeight)) {
                    return;
                }

                // 最多保留三位小数
                int dot = volumeWeight.indexOf(".");
                // The value is cut off, not rounded: for "1.23456", dot is 1 and the length is 7,
                // so 7 − 1 = 6 > 4 and the substring up to index 5 gives "1.234".
                if (dot >= 0 && volumeWeight.length() - dot > 4) {
                    volumeWeight = volumeWeight.substring(0, dot + 4);
                }

                weightVolumeTv.setText(volumeWeight);

                // The weight is read again here, so the comparison uses the field's value when the
                // reply arrives, which can differ from the value that was sent.
                String weight = weightEdit.getText().toString();
                // The settlement weight becomes the volume weight only when that exceeds the
                // actual weight; otherwise it returns to the actual weight.
                if (TStringUtils.toFloat(volumeWeight) > TStringUtils.toFloat(weight)) {
                    settlementTv.setText(volumeWeight);
                } else {
                    settlementTv.setText(weight);
                }
            }
        });
    }

    /**
     * A found bill switches to mode 2 and fills the form; a result with an empty bill code only
     * shows the note view and stays on the scan panel.
     */
    private void getBillInfo(String billCode) {
        if (TextUtils.isEmpty(billCode))
            return;
        checkBillPresenter.getBillInfo(billCode, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object o) {
                if (o == null) {
                    return;
                }

                // Stored before the emptiness check, so an empty result still replaces the
                // previous bill that the ownership checks read.
                billInfo = (BillInfoBean.BillInfo) o;

                if (TextUtils.isEmpty(billInfo.getBillCode())) {
                    linearNoteView.setVisibility(View.VISIBLE);

                } else {
                    linearNoteView.setVisibility(View.GONE);

                    showStatus=2;

                    tabShowStatus();

                    billData(billInfo);
                }
            }
        });
    }

    /**
     * On success the screen returns to the scan panel; the form fields are not cleared here and
     * keep the deleted bill's values until the next lookup refills them.
     */
    private void deleteBill() {
        k9Presenter.getDeleteBill(billInfo.getBillCode(), new ICallBackResultListener() {
            @Override
            public void onCallBack(Object o) {
                if (o == null) {
                    return;
                }

                boolean isSuccess = (Boolean) o;
                if (isSuccess) {
                    UIUtil.showToast("删除成功");
                    showStatus = 1;
                    tabShowStatus();

                }
            }

        });
    }


    /**
     * Fills the form from a bill, first locking the fields that a bill with a code may not change,
     * then applying per-payment-type editing rules; a null bill changes nothing.
     */
    private void billData(BillInfoBean.BillInfo billInfo) {

        if (billInfo != null) {

            if (!TextUtils.isEmpty(billInfo.getBillCode())) {
                wayBillCodeEditText.setEnabled(false);
                getBillCodeImg.setEnabled(false);
                openScanImg.setEnabled(false);
                wayBillCodeEditText.setText(StringUtil.getValueEmpty(billInfo.getBillCode()));
                backCodeEdit.setEnabled(false);
                freshCheck.setEnabled(false);
                backBillCheck.setEnabled(false);
                freshBoxSelect.setEnable(false);
                qtyEdit.setEnabled(false);
                goodsPaymentEdit.setEnabled(false);
                goodsPaymentEdit.setFocusableInTouchMode(false);
                insuredEdit.setEnabled(false);
                insuredEdit.setFocusableInTouchMode(false);
                declaredValueEdit.setEnabled(false);
                declaredValueEdit.setFocusableInTouchMode(false);
                packageTypeEdit.setEnabled(false);
                packageTypeEdit.setFocusableInTouchMode(false);
            }

            qtyEdit.setText(StringUtil.getValueEmpty(billInfo.getPieceNumber()));

            // For cash and monthly bills, freight stays editable and option 1 is blocked with a
            // message; for the option 1 type, freight and the payment box are both locked; any
            // other type leaves the selection as it was.
            if (!TextUtils.isEmpty(billInfo.getPaymentType())) {
                if (TextUtils.equals(billInfo.getPaymentType(), "现金")) {
                    payBoxSelect.setSelected(0);
                    freightEdit.setEnabled(true);
                    payBoxSelect.setEnable(true);
                    payBoxSelect.unClick(1, "不能修改为到付");
                } else if (TextUtils.equals(billInfo.getPaymentType(), "到付")) {
                    payBoxSelect.setSelected(1);
                    freightEdit.setEnabled(false);
                    freightEdit.setFocusableInTouchMode(false);
                    payBoxSelect.setEnable(false);
                } else if (TextUtils.equals(billInfo.getPaymentType(), "月结")) {
                    freightEdit.setEnabled(true);
                    payBoxSelect.setSelected(2);
                    payBoxSelect.setEnable(true);
                    payBoxSelect.unClick(1, "不能修改为到付");
                }
            }
            mouthNumEdit.setText(StringUtil.getValueEmpty(billInfo.getMonthNumber()));

            // A return-bill code of "0" or empty means there is no return bill; any other value
            // checks the box and shows the return layout with that code.
            if (TextUtils.equals(billInfo.getrBillcode(), "0") || TextUtils.isEmpty(billInfo.getrBillcode())) {
                backBillCheck.setChecked(false);
            } else {
                backBillCheck.setChecked(true);
                if (!TextUtils.isEmpty(billInfo.getrBillcode())) {
                    backBillLayout.setVisibility(View.VISIBLE);
                    backBillLine.setVisibility(View.VISIBLE);
                    backCodeEdit.setText(StringUtil.getValueEmpty(billInfo.getrBillcode()));
                }
            }

            freshCheck.setChecked(billInfo.getBlFreshDisp().equals("1"));            //是否易腐易烂

            destinationTv.setText(StringUtil.getValueEmpty(billInfo.getDestination()));           //目的地

            destinationCenterTv.setText(StringUtil.getValueEmpty(billInfo.getDestinationCenter()));    //目的中心

            // Zero markers are skipped: freight is not shown when it is "0", and goods payment and
            // insurance are not shown when they are "0.0", so those fields keep their previous
            // text.
            if (!TextUtils.isEmpty(billInfo.getTransportExpenses()) && !TextUtils.equals(billInfo.getTransportExpenses(), "0"))
                freightEdit.setText(billInfo.getTransportExpenses());

            if (!TextUtils.isEmpty(billInfo.getGoodsPayment()) && !TextUtils.equals(billInfo.getGoodsPayment(), "0.0"))
                goodsPaymentEdit.setText(StringUtil.getValueEmpty(billInfo.getGoodsPayment() + ""));

            if (!TextUtils.isEmpty(billInfo.getInsurance()) && !TextUtils.equals(billInfo.getInsurance(), "0.0"))
                insuredEdit.setText(StringUtil.getValueEmpty(billInfo.getInsurance() + ""));

            // The weight must be set before the settlement weight, because the weight text watcher
            // copies the weight into the settlement; in the other order, the bill's settlement
            // weight would be overwritten.
            weightEdit.setText(billInfo.getWeight());

            // A cube of "0.0" is not shown, so the volume field keeps its previous text.
            if (!TextUtils.equals(StringUtil.getValueEmpty(billInfo.getCube()), "0.0"))
                volumeEdit.setText(billInfo.getCube());
            settlementTv.setText(billInfo.getSettlementWeight());
            goodsNameEdit.setText(StringUtil.getValueEmpty(billInfo.getGoodsName()));

            // The sender area also carries the goods name, while the receiver area does not; the
            // receiver is then shown in gray text.
            QArea sendArea = new QArea();
            sendArea.setName(StringUtil.getValueEmpty(billInfo.getSendMan()));
            sendArea.setPhone(StringUtil.getValueEmpty(billInfo.getSendManPhone()));
            sendArea.setCompany(StringUtil.getValueEmpty(billInfo.getSendManCompany()));
            sendArea.setGoodsName(StringUtil.getValueEmpty(billInfo.getGoodsName()));
            sendArea.setAddressInfo(billInfo.getSendManAddress());

            QArea acceptArea = new QArea();
            acceptArea.setName(StringUtil.getValueEmpty(billInfo.getAcceptMan()));
            acceptArea.setPhone(StringUtil.getValueEmpty(billInfo.getAcceptManPhone()));
            acceptArea.setCompany(StringUtil.getValueEmpty(billInfo.getAcceptManCompany()));
            acceptArea.setAddressInfo(billInfo.getAcceptManAddress());


            sendAndReceiveView.setReceiveTextColor(getResources().getColor(R.color.base_gray));
            sendAndReceiveView.setReceiveData(acceptArea, false);
            sendAndReceiveView.setSenderData(sendArea, false);
            markEdit.setText(StringUtil.getValueEmpty(billInfo.getRemark()));
            destinationEdit.setText(StringUtil.getValueEmpty(billInfo.getDispatchSite()));
            // The site code rides on the field's tag so that `onSubmit` can send it together with
            // the displayed site name.
            destinationEdit.setTag(billInfo.getDispatchSiteCode());
        }
    }

    /**
     * Looks up the destination and its superior center by the displayed site name, doing nothing
     * when the name is empty; a null reply leaves both fields unchanged.
     */
    private void getDestinationCenter() {
        String siteName = destinationEdit.getText().toString();
        String siteCode = (String) destinationEdit.getTag();

        if (TextUtils.isEmpty(siteName)) {
            return;
        }

        k9Presenter.getDestinationAndCenter(siteName, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object o) {
                if (o == null) {
                    return;
                }

                DestinationCenterBean.DestinationCenter destinationCenter = (DestinationCenterBean.DestinationCenter) o;

                destinationCenterTv.setText(StringUtil.getValueEmpty(destinationCenter.getSuperiorCenter()));

                destinationTv.setText(StringUtil.getValueEmpty(destinationCenter.getDestinationName()));
            }
        });
    }
}
