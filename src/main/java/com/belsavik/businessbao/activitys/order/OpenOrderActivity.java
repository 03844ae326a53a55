/*
 * Collects the data for a new waybill on one screen, checks it, and sends it through K9Presenter
 * and CheckBillPresenter. initView sets input filters and listeners that keep derived fields in
 * step: the settlement weight follows the actual weight or the server's volume weight, and
 * choosing a receiver address asks DDMapApi for a destination site, which then loads that site's
 * rules into currentSite and its car code. getParamsHashMap validates the form and builds the
 * request map. onSubmit runs it, then chains a confirm dialog, a bill-issue check, the electronic
 * sub-code quota, the prepaid balance and the upload, each step starting only from the previous
 * one's callback. After the upload the user may print, and then the screen closes.
 */
package com.belsavik.businessbao.activitys.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.address.AddressActivity;
import com.belsavik.businessbao.activitys.address.AddressListActivity;
import com.belsavik.businessbao.activitys.barcode.ScanBarcodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.activitys.printer.PrinterActivity;
import com.belsavik.businessbao.beans.baseType.MessageEvent;
import com.belsavik.businessbao.beans.baseType.QArea;
import com.belsavik.businessbao.beans.resp.DesAddressBean;
import com.belsavik.businessbao.beans.resp.SiteBalanceAccountBean;
import com.belsavik.businessbao.beans.resp.SiteMessageBean;
import com.belsavik.businessbao.beans.resp.k9.CostBean;
import com.belsavik.businessbao.beans.resp.k9.DestinationCenterBean;
import com.belsavik.businessbao.beans.resp.k9.DestinationThreeMABean;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;
import com.belsavik.businessbao.beans.resp.k9.SiteElectronicLimitBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.https.api4_0.DDMapApi;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.presenter.order.CheckBillPresenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.EditViewUtils;
import com.belsavik.businessbao.utils.MD5Util;
import com.belsavik.businessbao.utils.PrintBillInfoUtil;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.utils.filter.InputFilterMinMax;
import com.belsavik.businessbao.utils.filter.NumRangeInputFilter;
import com.belsavik.businessbao.widgets.checkbox.SelectCheckBoxList;
import com.belsavik.businessbao.widgets.dialog.CustomFilterLayout;
import com.belsavik.businessbao.widgets.dialog.OpenCostDialog;
import com.belsavik.businessbao.widgets.dialog.OpenOrderDialog;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 开单
 */

public class OpenOrderActivity extends CoreActivity {

    /**
     * Visible only when the logged-in employee type equals "双重身份" (set at the end of initView).
     * Tapping it runs costCompute, which needs a valid form and a freight value.
     */
    @BindView(R.id.open_cost_compute_tv)
    TextView costTv;                                                  //费用计算

    @BindView(R.id.open_goods_name_edit)
    ClearEditText goodsNameEdit;                                      //货物名称

    @BindView(R.id.open_qty_edit)
    NumberLetterEditText qtyEdit;                                      //件数

    @BindView(R.id.open_package_type_edit)
    ClearEditText packageTypeEdit;                                     //包装类型

    /**
     * The selected index maps onto payMethodList: 0 is cash, 1 is pay on delivery, 2 is monthly.
     * Index 1 drives the freight cap in completePayMoney and getParamsHashMap, and getSiteMessage
     * passes index 1 to unClick for sites without pay on delivery.
     */
    @BindView(R.id.open_pay_box)
    SelectCheckBoxList payBoxSelect;                            //支付选择

    @BindView(R.id.open_mouth_layout)
    LinearLayout mouthLayout;                                   //月结号

    /**
     * Filled from the address result's getMonth() when a sender with a month value is picked. It
     * is sent as monthNumber whatever payment type is selected.
     */
    @BindView(R.id.open_mouth_num_edit)
    CustomEditText mouthNumEdit;                                        //月结号

    @BindView(R.id.open_bill_check)
    CheckBox backBillCheck;                                          //回单

    /**
     * Filled by the address lookup (getDesSiteDes) or by getDestinationCenter
     * (getDestinationName). It is cleared on every destination text change, and getParamsHashMap
     * refuses to build the map while it is empty.
     */
    @BindView(R.id.open_destinatio)
    TextView destinationTv;

    /**
     * Sent as destinationCenter. It is cleared whenever the destination text changes, so a lookup
     * has to refill it before the form can be submitted.
     */
    @BindView(R.id.open_destination_center)
    TextView destinationCenterTv;

    @BindView(R.id.open_select_dest_tv)
    TextView selectDestTv;                                           //选择目的

    @BindView(R.id.open_dispatch_range)
    TextView disPatchRange;                                         //可配送范围

    @BindView(R.id.open_no_dispatch_range)
    TextView noDispatchRange;                                       //不可配送范围

    /**
     * Shows the dispatch or non-dispatch range text of currentSite. It scrolls on its own through
     * ScrollingMovementMethod and the touch listener set in initView.
     */
    @BindView(R.id.open_range_reason)
    TextView reasonTv;

    /**
     * The visible text is the destination site name, which getSiteMessage and getDestinationCenter
     * query by. The tag holds the site code from the last address lookup.
     */
    @BindView(R.id.open_destination_tv)
    CustomEditText destinationEdit;                                     //目的

    @BindView(R.id.open_freight_edit)
    ClearEditText freightEdit;                                          //运费

    @BindView(R.id.open_goods_payment_edit)
    ClearEditText goodsPaymentEdit;                                      //代收货款

    @BindView(R.id.open_insured_edit)
    ClearEditText insuredEdit;                                            //保价

    @BindView(R.id.open_declared_value_edit)
    ClearEditText declaredValueEdit;                                       //声明价值

    @BindView(R.id.open_other_cost_edit)
    ClearEditText otherCostEdit;                                           //其他费用

    @BindView(R.id.open_volume_edit)
    ClearEditText volumeEdit;                                              //体积

    @BindView(R.id.open_weight_edit)
    ClearEditText weightEdit;                                               //重量

    /**
     * Server-computed volume weight, cut to at most three decimals. It is empty while no non-zero
     * volume has been entered, and it is sent as volumWeight only when non-empty.
     */
    @BindView(R.id.open_volume_tv)
    TextView weightVolumeTv;                                                 //体积重量

    /**
     * Holds whichever of the actual weight and the volume weight is larger, compared as floats
     * through TStringUtils.toFloat. It is reset to the raw actual weight on every keystroke in
     * weightEdit.
     */
    @BindView(R.id.open_settlement_tv)
    TextView settlementTv;                                                  //结算重量

    @BindView(R.id.open_mark_edit)
    ClearEditText markEdit;                                              //备注

    /**
     * Must pass ValidateCodeUtil.isMainCode to submit. It is disabled, together with both code
     * buttons, when a prefilled order already carries a bill code.
     */
    @BindView(R.id.open_waybill_code)
    NumberLetterEditText wayBillCodeEditText;                             //运单号

    @BindView(R.id.open_scan_img)
    ImageView openScanImg;                                                 //运单扫码

    @BindView(R.id.open_sendandreceiveview_view)
    SendAndReceiveView sendAndReceiveView;

    @BindView(R.id.open_submit_btn)
    Button submitBtn;                                                 //提交

    @BindView(R.id.open_back_bill_layout)
    LinearLayout backBillLayout;                                      //回单布局
    @BindView(R.id.open_back_bill_line)
    View backBillLine;
    /**
     * Required only while backBillCheck is checked. When the box is unchecked, receipt is sent as
     * an empty string whatever this field holds.
     */
    @BindView(R.id.open_back_code)
    NumberLetterEditText backCodeEdit;                                //回单单号

    @BindView(R.id.open_get_bill_code_img)
    ImageView getBillCodeImg;                                          //获取单号

    /**
     * Sent as blFreshDisp (1 or 0). The shared checked-change listener does nothing for this box,
     * so toggling it changes no layout.
     */
    @BindView(R.id.open_fresh_check)
    CheckBox freshCheck;
    /**
     * Index 0 sends dispatchMode "派送" and any other index sends "自提". It is read whether or not
     * freshCheck is checked.
     */
    @BindView(R.id.open_delivery_box)
    SelectCheckBoxList freshBoxSelect;                             //生鲜选择是否配送
    @BindView(R.id.open_fresh_layout)
    LinearLayout freshLayout;
    @BindView(R.id.open_fresh_line)
    View freshLine;
    /**
     * Shown only when the current site has a special service range or a non-dispatch range. It is
     * hidden again on any change to the destination text.
     */
    @BindView(R.id.open_dispatch_layout)
    LinearLayout dispatchLayout;

    /**
     * Popup picker bound to destinationEdit. Its item callback is selectSite, and
     * setIsItemClick(true) is called on it after an address lookup fills the center field.
     */
    private CustomFilterLayout empCustom;

    /**
     * Created on first use in costCompute and reused afterwards.
     */
    private OpenCostDialog costDialog;

    private CustomFilterLayout monthFilterLayout;                //月结账号

    //支付列表
    private List<String> payMethodList = new ArrayList<>(Arrays.asList("现金", "到付", "月结"));
    //生鲜配送
    private List<String> freshDelivery = new ArrayList<>(Arrays.asList("派送", "自提"));

    private DDMapApi ddMapApi;

    private K9Presenter k9Presenter;

    private CheckBillPresenter checkBillPresenter;

    /**
     * Created once and reused. Its click listener is replaced on each submit so that it captures
     * the map built for that attempt.
     */
    private OpenOrderDialog orderDialog;

    /**
     * Timestamp of the last submit tap. It is set before validation, so a submit that fails
     * validation still blocks another tap for 1.5 seconds.
     */
    private long lastSubmitClickTime = 0;                   //防止双击提交

    /**
     * Sent as JSONSTATUS. It starts at "6", becomes "1" when the address lookup's result type is
     * "1", and becomes "9" once getDestinationCenter succeeds. Nothing else resets it.
     */
    private String jsonStatus = "6";

    /**
     * Written by both getCarCode and getDestinationCenter, so the callback that lands last wins.
     * It is added to the print map as car_code only when non-empty.
     */
    private String carCode = "";                            //目的网点三代码

    /**
     * Looked up once from the user's own site name in getSendCarCode. It stays empty if that
     * lookup fails, in which case carCodeDisp is left out of the print data.
     */
    private String sendCarCode = "";                        //本地网点三代码

    /**
     * Replaced by getSms() of the chosen sender address and sent as blSignMessage. receiveSms
     * works the same way for the receiver and is sent as blAcceptMessage.
     */
    private String sendSms = "否";

    private String receiveSms = "否";

    /**
     * Copied from a prefilled order and passed through unchanged as blZhitui. It is empty for a
     * new order.
     */
    private String blZhitui = "";

    /**
     * Order code of a prefilled order. A non-empty value is sent as orderId and triggers the
     * "open_order" event after the upload.
     */
    private String orderId = "";                                //订单id

    /**
     * Site rules for the chosen destination, taken from the first entry of getSiteMessage's
     * result. It is null while a lookup is pending or after a failed one, and the checks that read
     * it then skip their site rules.
     */
    private SiteMessageBean.SiteMessage currentSite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_order_activity);
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.order_page);
        k9Presenter = new K9Presenter(this);
        checkBillPresenter = new CheckBillPresenter(this);

        //初始化重量过滤
        weightEdit.setFilters(new InputFilter[]{new InputFilterMinMax(0f, 999999f),
                new InputFilter.LengthFilter(999999), new NumRangeInputFilter(1)});
        // setFilters replaces any filters already on a view. The weight field (set just above) is
        // held to 0–999999 with NumRangeInputFilter(1), and volume is held to at most
        // Float.MAX_VALUE with NumRangeInputFilter(3).
        volumeEdit.setFilters(new InputFilter[]{new InputFilterMinMax(0f, Float.MAX_VALUE),
                new InputFilter.LengthFilter(9999), new NumRangeInputFilter(3)});
        //初始化代收货款过滤
        goodsPaymentEdit.setFilters(new InputFilter[]{new InputFilterMinMax(0f, 50000f),
                new InputFilter.LengthFilter(50000), new NumRangeInputFilter(1)});
        // The goods payment field above is capped at 50000; the insured value, declared value and
        // other-cost fields are each capped at 99999. All four use NumRangeInputFilter(1).
        insuredEdit.setFilters(new InputFilter[]{new InputFilterMinMax(0f, 99999f),
                new InputFilter.LengthFilter(99999), new NumRangeInputFilter(1)});
        declaredValueEdit.setFilters(new InputFilter[]{new InputFilterMinMax(0f, 99999f),
                new InputFilter.LengthFilter(99999), new NumRangeInputFilter(1)});
        otherCostEdit.setFilters(new InputFilter[]{new InputFilterMinMax(0f, 99999f),
                new InputFilter.LengthFilter(99999), new NumRangeInputFilter(1)});

        mouthNumEdit.setHint("请输入月结编号");
        // Attaches a second filter popup to the month-number field. The constructor argument and
        // the argument flag are passed through as they stand.
        monthFilterLayout = new CustomFilterLayout(this, mouthNumEdit, 1005);
        monthFilterLayout.setArgFlag(1);

        // Destination picker. Choosing an item calls selectSite, which reloads the site rules and
        // the destination center for the new text.
        empCustom = new CustomFilterLayout(this, destinationEdit, 1003);
        empCustom.setonClickListener(selectSite);

        // One listener serves both boxes and branches on the view id. Only the back-bill box has
        // an effect.
        backBillCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        freshCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        freshBoxSelect.setData(freshDelivery, null);
        // The click callback is empty, so changing the payment type triggers nothing by itself.
        // The selection is read later by getSelected() in the freight checks and when the map is
        // built.
        payBoxSelect.setData(payMethodList, new ViewClickListener() {
            @Override
            public void onClick(int s, Object object) {
            }
        });

        // Fetches the sender site's car code at startup so it is ready when printing.
        getSendCarCode();

        //监听
        EditViewUtils.listenSoftInput(wayBillCodeEditText, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isShow) {
                if (isShow) {
                    return;
                }
                // Runs when the keyboard hides. A non-empty waybill that fails isMainCode is
                // cleared with a toast, so only an empty value or a valid main code stays in the
                // field.
                String text = wayBillCodeEditText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                boolean mainCode = ValidateCodeUtil.isMainCode(text);
                if (!mainCode) {
                    UIUtil.showToast("请输入主单号");
                    wayBillCodeEditText.setText("");
                    return;
                }
            }
        });

        EditViewUtils.listenSoftInput(freightEdit, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isShow) {
                if (isShow) {
                    return;
                }
                String text = freightEdit.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // Checks the pay-on-delivery freight cap as soon as the keyboard hides after
                // freight entry. An empty freight is skipped here and caught again at submit time.
                completePayMoney();
            }
        });

        EditViewUtils.listenSoftInput(insuredEdit, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isShow) {
                if (isShow) {
                    return;
                }
                String text = insuredEdit.getText().toString();
                // The values "0" and "0.0" count as no insurance, so the declared-value check is
                // skipped for them.
                if (TextUtils.isEmpty(text) || TextUtils.equals("0", text) || TextUtils.equals("0.0", text)) {
                    return;
                }
                completeInsured();
            }
        });

        EditViewUtils.listenSoftInput(goodsPaymentEdit, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isShow) {
                if (isShow) {
                    return;
                }
                String text = goodsPaymentEdit.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                completePayment();
            }
        });

        // Leaving the volume field either clears the volume weight or asks the server for it. The
        // keyboard-hide listener below does the same, because the keyboard can close while focus
        // stays in the field.
        volumeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }
                String text = volumeEdit.getText().toString();
                // With no volume, for example "0", the volume weight is cleared and the settlement
                // weight falls back to the actual weight text.
                if (TextUtils.isEmpty(text) || TextUtils.equals(text, "0") || TextUtils.equals(text, "0.0")) {
                    weightVolumeTv.setText("");
                    settlementTv.setText(weightEdit.getText().toString());
                    return;
                }
                getVolumeWeight(text);
            }
        });

        EditViewUtils.listenSoftInput(volumeEdit, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isShow) {
                if (isShow) {
                    return;
                }
                String text = volumeEdit.getText().toString();
                if (TextUtils.isEmpty(text) || TextUtils.equals(text, "0") || TextUtils.equals(text, "0.0")) {
                    weightVolumeTv.setText("");
                    settlementTv.setText(weightEdit.getText().toString());
                    return;
                }
                getVolumeWeight(text);
            }
        });

        // On keyboard hide, raises the settlement weight to the volume weight when that is larger.
        // For example, volume weight "12" and settlement "10" leave settlement at "12".
        EditViewUtils.listenSoftInput(weightEdit, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isShow) {
                if (isShow) {
                    return;
                }

                //结算重量的赋值
                String settlementWeight = settlementTv.getText().toString();
                String volumeWeight = weightVolumeTv.getText().toString();

                if (TStringUtils.toFloat(volumeWeight) > TStringUtils.toFloat(settlementWeight)) {
                    settlementTv.setText(volumeWeight);
                }

            }
        });

        // Same raise on focus loss. The text watcher below resets the settlement on each
        // keystroke, so without this step the settlement would stay at the raw actual weight.
        weightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFocus) {
                if (isFocus) {
                    return;
                }

                String settlementWeight = settlementTv.getText().toString();
                String volumeWeight = weightVolumeTv.getText().toString();
                if (TStringUtils.toFloat(volumeWeight) > TStringUtils.toFloat(settlementWeight)) {
                    settlementTv.setText(volumeWeight);
                }
            }
        });

        weightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change copies the actual weight straight into the settlement field. The
                // larger volume weight is restored only by the focus or keyboard listeners, or by
                // a later getVolumeWeight result.
                String weight = editable.toString();
                if (TextUtils.isEmpty(weight)) {
                    settlementTv.setText("");
                    return;
                }
                settlementTv.setText(weight);
            }
        });

        destinationEdit.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the destination drops the center and destination texts and hides the
                // range panel, so values from an earlier site cannot be submitted with a new
                // destination.
                destinationCenterTv.setText("");
                destinationTv.setText("");
                if (dispatchLayout.getVisibility() == View.VISIBLE) {
                    dispatchLayout.setVisibility(View.GONE);
                }
            }
        });

        sendAndReceiveView.setData(new ViewClickListener() {
            @Override
            public void onClick(final int typeId, Object object) {
                Bundle bundle = new Bundle();
                // typeId 1 and 3 edit the current sender or receiver in AddressActivity; typeId 2
                // and 4 pick from AddressListActivity. Odd ids are senders or receivers as below,
                // with 1 and 2 for the sender and 3 and 4 for the receiver.
                switch (typeId) {
                    // Empty label that falls through to case 3, so both ids share the block below.
                    case 1:

                    case 3:
                        QArea qArea = null;
                        if (typeId == 1) {
                            qArea = sendAndReceiveView.getSendQArea();
                        } else if (typeId == 3) {
                            qArea = sendAndReceiveView.getReceiveArea();
                        }

                        // show_type tells the address screen which side is being edited, and data
                        // carries the current QArea for that side, which may be null.
                        bundle.putInt("show_type", typeId);
                        bundle.putSerializable("data", qArea);
                        TActivityUtils.jumpToActivityForResult(OpenOrderActivity.this, AddressActivity.class,
                                bundle, new TActivityUtils.IActivityResult() {
                                    @Override
                                    public void onActivityResult(int resultCode, Intent data) {
                                        if (resultCode == RESULT_OK) {
                                            //选择地址以后的回调
                                            QArea result = (QArea) data.getSerializableExtra("address");
                                            if (typeId == 1) {
                                                sendAndReceiveView.setSenderData(result, false);
                                                sendSms = result.getSms();
                                                // The month number and goods name are filled only
                                                // when the address has a month value. Without one,
                                                // both fields keep what they held.
                                                if (!TextUtils.isEmpty(result.getMonth())) {
                                                    mouthNumEdit.setText(result.getMonth());       //月结账号
                                                    goodsNameEdit.setText(result.getGoodsName());           //货物名称
                                                }
                                            } else if (typeId == 3) {
                                                // A new receiver starts a DDMapApi lookup on
                                                // province + city + county + detail, which fills the
                                                // destination, center and site rules when it
                                                // returns.
                                                sendAndReceiveView.setReceiveData(result, false);
                                                //通过呼叫中心获取目的网点
                                                getCallAddress(result.getProvince() + result.getCity() + result.getCounty() + result.getAddressInfo());

                                                receiveSms = result.getSms();

                                            }
                                        }
                                    }
                                });
                        break;
                    case 2:

                    case 4:
                        // requestCode is 1 when choosing a receiver (typeId 4) and 0 when choosing
                        // a sender (typeId 2).
                        bundle.putInt("requestCode", typeId == 4 ? 1 : 0);
                        TActivityUtils.jumpToActivityForResult(OpenOrderActivity.this, AddressListActivity.class,
                                bundle, new TActivityUtils.IActivityResult() {
                                    @Override
                                    public void onActivityResult(int resultCode, Intent data) {
                                        if (resultCode == RESULT_OK) {
                                            QArea qArea = (QArea) data.getSerializableExtra("address");
                                            if (typeId == 2) {
                                                sendAndReceiveView.setSenderData(qArea, false);
                                                sendSms = qArea.getSms();

                                                // Same rule as above: goods name is copied only
                                                // together with a non-empty month number.
                                                if (!TextUtils.isEmpty(qArea.getMonth())) {
                                                    mouthNumEdit.setText(qArea.getMonth());       //月结账号
                                                    goodsNameEdit.setText(qArea.getGoodsName());           //货物名称
                                                }

                                            } else if (typeId == 4) {
                                                sendAndReceiveView.setReceiveData(qArea, false);
                                                getCallAddress(qArea.getProvince() + qArea.getCity() + qArea.getCounty() + qArea.getAddressInfo());
                                                receiveSms = qArea.getSms();
                                            }
                                        }
                                    }
                                });
                        break;
                }
            }
        });

        reasonTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down or moving on the reason text, the parent is told not to
                // steal the gesture, so the text can scroll inside a scrolling layout. ACTION_UP
                // hands control back. Returning false lets the view's own touch handling run.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        //判断是否双重身份,
        String employeeType = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmployeeType();
        // costTv is shown only for the exact type string "双重身份" and hidden for any other value,
        // including null.
        if (!TextUtils.equals(employeeType, "双重身份")) {
            costTv.setVisibility(View.GONE);
        } else {
            costTv.setVisibility(View.VISIBLE);
        }

        // Runs last, so a prefilled order passes through the listeners set up above.
        initData();
    }

    private void getVolumeWeight(String volume) {
        // Sends the user's site code, the chosen destination site code (empty when currentSite is
        // null), the actual weight and the volume, and receives the volume weight as a string.
        String code = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteCode();
        String dispatchSiteCode = "";
        if (currentSite != null) {
            dispatchSiteCode = currentSite.getSiteCode();
        }
        String weight = weightEdit.getText().toString();
        k9Presenter.getVolumeWeight(code, dispatchSiteCode, weight, volume, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                String volumeWeight = (String) object;
                if (TextUtils.isEmpty(volumeWeight)) {
                    return;
                }

                //最多保留三位小数
                int index = volumeWeight.indexOf(".");
                // Truncates rather than rounds to three decimals. For "12.34567", index 2 and
                // length 8 give diff 6 > 4, so substring(0, 6) yields "12.345". "12.3" is kept,
                // and text without a dot (index -1) is left as is.
                int diff = volumeWeight.length() - index;
                if (index >= 0 && diff > 4) {
                    volumeWeight = volumeWeight.substring(0, index + 4);
                }

                weightVolumeTv.setText(volumeWeight);

                // Reads the actual weight again at callback time, since the user may have edited
                // it while the request was in flight.
                String actualWeight = weightEdit.getText().toString();
                // As elsewhere, settlement switches to the volume weight only when that is
                // strictly larger than the actual weight; otherwise it returns to the actual weight.
                if (TStringUtils.toFloat(volumeWeight) > TStringUtils.toFloat(actualWeight)) {
                    settlementTv.setText(volumeWeight);
                } else {
                    settlementTv.setText(actualWeight);
                }
            }
        });
    }

    private void initData() {
        // Prefills the form only when the launching intent carries an "order_data" item. Otherwise
        // the form starts empty.
        OrderListBean.OrderItem orderItem = (OrderListBean.OrderItem) this.getIntent().getSerializableExtra("order_data");
        if (orderItem != null) {
            initOrderData(orderItem);
        }
    }

    private void initOrderData(OrderListBean.OrderItem orderItem) {
        if (orderItem == null) {
            return;
        }
        // Keeps the order's blZhitui and order code for the request map and the event posted after
        // the upload.
        blZhitui = orderItem.getBlZhitui();
        orderId = orderItem.getOrderCode();
        // An order that already has a bill code locks the waybill field and both code-fetching
        // buttons, so that code is submitted unchanged.
        if (!TextUtils.isEmpty(orderItem.getBillCode())) {
            wayBillCodeEditText.setEnabled(false);
            getBillCodeImg.setEnabled(false);
            openScanImg.setEnabled(false);
            wayBillCodeEditText.setText(StringUtil.getValueEmpty(orderItem.getBillCode()));
        }

        // The piece count is turned into text with + "".
        qtyEdit.setText(StringUtil.getValueEmpty(orderItem.getPiece() + ""));  //件数
        // Maps the stored payment text onto payMethodList indices 0, 1 and 2. Any other text
        // leaves the current selection untouched.
        if (!TextUtils.isEmpty(orderItem.getPayType())) {
            if (TextUtils.equals(orderItem.getPayType(), "现金")) {
                payBoxSelect.setSelected(0);
            } else if (TextUtils.equals(orderItem.getPayType(), "到付")) {
                payBoxSelect.setSelected(1);
            } else if (TextUtils.equals(orderItem.getPayType(), "月结")) {
                payBoxSelect.setSelected(2);
            }
        }   //支付方式

        // Only the exact value "0" leaves the receipt box unchecked. Any other value, null
        // included, checks it, which also shows the back-bill layout through the shared listener.
        if (TextUtils.equals(orderItem.getSignReceipt(), "0")) {
            backBillCheck.setChecked(false);
        } else {
            backBillCheck.setChecked(true);
            if (!TextUtils.isEmpty(orderItem.getrBillCode())) {
                backBillLayout.setVisibility(View.VISIBLE);
                backBillLine.setVisibility(View.VISIBLE);
                backCodeEdit.setText(StringUtil.getValueEmpty(orderItem.getrBillCode()));
            }
        }
        // The fresh flag only ticks the box. The delivery mode box is not set from the order.
        freshCheck.setChecked(orderItem.isFresh());
        destinationEdit.setText(StringUtil.getValueEmpty(orderItem.getDestination()));                                             //目的地
        // A freight of "0" is treated as absent and leaves the field empty. The goods payment and
        // insurance checks below skip "0.0" in the same way.
        if (!TextUtils.isEmpty(orderItem.getFreight()) && !TextUtils.equals(orderItem.getFreight(), "0")) {
            freightEdit.setText(orderItem.getFreight());  //运费
        }

        if (!TextUtils.isEmpty(orderItem.getGoodsPayment()) && !TextUtils.equals(orderItem.getGoodsPayment(), "0.0")) {
            goodsPaymentEdit.setText(StringUtil.getValueEmpty(orderItem.getGoodsPayment() + ""));                              //代收货款
        }
        if (!TextUtils.isEmpty(orderItem.getInsuranceValue()) && !TextUtils.equals(orderItem.getInsuranceValue(), "0.0")) {
            insuredEdit.setText(StringUtil.getValueEmpty(orderItem.getInsuranceValue() + ""));  //保价
        }
        // The order's insurance value fills both the insured field and the declared value field,
        // so the rule that insured must not exceed declared holds for prefilled data.
        if (!TextUtils.isEmpty(orderItem.getInsuranceValue()) && !TextUtils.equals(orderItem.getInsuranceValue(), "0.0")) {
            declaredValueEdit.setText(StringUtil.getValueEmpty(orderItem.getInsuranceValue() + ""));   //声明价值
        }
        // Writing the weight fires the weight watcher, so the settlement field takes the same
        // text. Volume is cleared, so no volume weight is carried over.
        weightEdit.setText(orderItem.getTotlWeight() + "");
        volumeEdit.setText("");
        goodsNameEdit.setText(StringUtil.getValueEmpty(orderItem.getGoodsName()));
        QArea senderQArea = new QArea();
        senderQArea.setName(StringUtil.getValueEmpty(orderItem.getSendName()));
        senderQArea.setPhone(StringUtil.getValueEmpty(orderItem.getSendPhone()));
        senderQArea.setCompany(StringUtil.getValueEmpty(orderItem.getSendCompany()));
        senderQArea.setGoodsName(StringUtil.getValueEmpty(orderItem.getGoodsName()));
        senderQArea.setProvince(StringUtil.getValueEmpty(orderItem.getSendProv()));
        senderQArea.setCity(StringUtil.getValueEmpty(orderItem.getSendCity()));
        senderQArea.setCounty(StringUtil.getValueEmpty(orderItem.getSendCount()));
        senderQArea.setAddressInfo(orderItem.getSendAddr());

        QArea accQArea = new QArea();
        accQArea.setName(StringUtil.getValueEmpty(orderItem.getAcceptName()));
        accQArea.setPhone(StringUtil.getValueEmpty(orderItem.getAcceptPhone()));
        accQArea.setCompany(StringUtil.getValueEmpty(orderItem.getAcceptCompany()));
        accQArea.setProvince(StringUtil.getValueEmpty(orderItem.getAcceptProv()));
        accQArea.setCity(StringUtil.getValueEmpty(orderItem.getAcceptCity()));
        accQArea.setCounty(StringUtil.getValueEmpty(orderItem.getAcceptCount()));
        accQArea.setAddressInfo(orderItem.getAcceptAddr());

        // If the stored receiver address already contains the province, it is used as is.
        // Otherwise province, city, county and address are joined, for example province + city +
        // county + "Road 5".
        String fullAddress = orderItem.getAcceptAddr().contains(StringUtil.getValueEmpty(orderItem.getAcceptProv())) ? orderItem.getAcceptAddr() :
                orderItem.getAcceptProv() + orderItem.getAcceptCity() + orderItem.getAcceptCount() + orderItem.getAcceptAddr();

        // Marked as chosen before the lookup, so the destination filled by getCallAddress counts
        // as a picked item.
        empCustom.setIsItemClick(true);
        getCallAddress(fullAddress);

        // Receiver and sender views are filled while the lookup is still running. Its result
        // arrives later through the callback.
        sendAndReceiveView.setReceiveData(accQArea, false);
        sendAndReceiveView.setSenderData(senderQArea, false);
        markEdit.setText(StringUtil.getValueEmpty(orderItem.getRemark()));
    }

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Checking the back-bill box shows its code row and divider; unchecking hides both.
            // The fresh box branch does nothing.
            if (compoundButton.getId() == R.id.open_bill_check) {
                if (b) {
                    backBillLayout.setVisibility(View.VISIBLE);
                    backBillLine.setVisibility(View.VISIBLE);
                } else {
                    backBillLayout.setVisibility(View.GONE);
                    backBillLine.setVisibility(View.GONE);
                }
            } else if (compoundButton.getId() == R.id.open_fresh_check) {

            }
        }
    };

    //选择目的网点后的回调
    private ICallBackResultListener selectSite = new ICallBackResultListener() {
        @Override
        public void onCallBack(Object object) {
            // The picker has already written the chosen site into destinationEdit. Site rules and
            // the center/car code are then fetched independently, and either callback may finish
            // first.
            getSiteMessage();
            getDestinationCenter();
        }
    };

    @OnClick({R.id.open_back_bill_scan_img, R.id.open_back_bill_code_img,
            R.id.open_get_bill_code_img, R.id.open_cost_compute_tv, R.id.open_scan_img,
            R.id.open_select_dest_tv, R.id.open_dispatch_range, R.id.open_no_dispatch_range,
            R.id.open_submit_btn})
    public void ocClickView(View view) {
        switch (view.getId()) {
            case R.id.open_back_bill_scan_img:
                //回单单号扫描
                scanBackBillCode();
                break;
            case R.id.open_back_bill_code_img:
                //回单号获取
                getBackBillCode();
                break;
            case R.id.open_get_bill_code_img:
                getMainBillCode();
                break;
            case R.id.open_cost_compute_tv:
                //费用计算
                costCompute();
                break;
            case R.id.open_scan_img:
                //运单扫描
                scanMainBillCode();
                break;
            case R.id.open_select_dest_tv:
                //选择目的
                if (empCustom != null) {
                    empCustom.showPop();
                }
                break;
            case R.id.open_dispatch_range:
                //可配送范围
                if (currentSite == null) {
                    return;
                }
                noDispatchRange.setSelected(false);
                noDispatchRange.setTextColor(OpenOrderActivity.this.getResources().getColor(R.color.main_front_color_default));
                disPatchRange.setSelected(true);
                disPatchRange.setTextColor(OpenOrderActivity.this.getResources().getColor(R.color.base_blue));
                // This tab shows the site's special service range, or "无" when it is empty, and
                // colours itself as the selected tab.
                reasonTv.setText(TextUtils.isEmpty(currentSite.getSpecserviceRange()) ? "无" : currentSite.getSpecserviceRange());

                reasonTv.setMovementMethod(ScrollingMovementMethod.getInstance());

                break;
            case R.id.open_no_dispatch_range:
                //不可配送范围
                if (currentSite == null) {
                    return;
                }
                noDispatchRange.setSelected(true);
                noDispatchRange.setTextColor(OpenOrderActivity.this.getResources().getColor(R.color.base_blue));
                disPatchRange.setSelected(false);
                disPatchRange.setTextColor(OpenOrderActivity.this.getResources().getColor(R.color.main_front_color_default));
                reasonTv.setText(TextUtils.isEmpty(currentSite.getNotDispatchRange()) ? "无" : currentSite.getNotDispatchRange());

                reasonTv.setMovementMethod(ScrollingMovementMethod.getInstance());
                break;
            case R.id.open_submit_btn:
                //提交订单
                onSubmit();
                break;
        }
    }

    /**
     * 费用计算
     */
    private void costCompute() {
        // Fees can be computed only for a form that passes getParamsHashMap and has a freight
        // value. The server returns a Cost shown in the reused cost dialog.
        HashMap<Object, Object> hashMap = getParamsHashMap();
        if (hashMap == null) {
            return;
        }

        if (TextUtils.isEmpty(freightEdit.getText().toString())) {
            UIUtil.showToast("请输入运费");
            return;
        }

        k9Presenter.getQryCalInfo(hashMap, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                CostBean.Cost cost = (CostBean.Cost) object;
                // The dialog is created on the first successful result, and its data is set after
                // showDialog on every call.
                if (costDialog == null) {
                    costDialog = new OpenCostDialog(OpenOrderActivity.this);
                }
                costDialog.showDialog();
                costDialog.setData(cost);
            }
        });
    }

    /**
     * 获取主单号
     */
    private void getMainBillCode() {

        // Puts a server-issued main code straight into the waybill field. This bypasses the
        // keyboard-hide isMainCode check, though submit still checks it.
        k9Presenter.getMainBillCode(new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    UIUtil.showToast("获取主单号失败");
                    return;
                }
                String billCode = (String) object;
                wayBillCodeEditText.setText(billCode);
            }
        });
    }

    /**
     * 获取回单号
     */
    private void getBackBillCode() {
        // The back-bill buttons act only while the receipt box is checked. Otherwise the tap is
        // ignored without a message.
        if (!backBillCheck.isChecked()) {
            return;
        }
        k9Presenter.getBackBillCode(new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    UIUtil.showToast("获取回单号失败");
                    return;
                }
                String billCode = (String) object;
                backCodeEdit.setText(billCode);
            }
        });
    }

    /**
     * 扫描主单
     */
    private void scanMainBillCode() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.order_page));
        // Opens the barcode scanner titled with the order page name. A cancelled scan returns
        // nothing and leaves the field as it was.
        CoreActivity.goToActivityCamera(OpenOrderActivity.this, ScanBarcodeActivity.class, bundle, new TActivityUtils.IActivityResult() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode != RESULT_OK) {
                    return;
                }
                String result = data.getStringExtra("code");

                if (TextUtils.isEmpty(result)) {
                    UIUtil.showToast("请输入运单号");
                    return;
                }

                // A scanned value that is not a main code is rejected with a toast, and the field
                // keeps its previous value.
                boolean mainCode = ValidateCodeUtil.isMainCode(result);
                if (!mainCode) {
                    UIUtil.showToast("请扫描主单号");
                    return;
                }
                wayBillCodeEditText.setText(result);
            }
        });
    }


    /**
     * 扫描回单
     */
    private void scanBackBillCode() {
        if (!backBillCheck.isChecked()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.order_page));
        CoreActivity.goToActivityCamera(OpenOrderActivity.this, ScanBarcodeActivity.class, bundle, new TActivityUtils.IActivityResult() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode != RESULT_OK) {
                    return;
                }
                String result = data.getStringExtra("code");
                if (TextUtils.isEmpty(result)) {
                    UIUtil.showToast("请输入运单号");
                    return;
                }
                // Back-bill scans are checked with isBackCode instead of isMainCode.
                boolean mainCode = ValidateCodeUtil.isBackCode(result);
                if (!mainCode) {
                    UIUtil.showToast("请扫描回单号");
                    return;
                }
                backCodeEdit.setText(result);
            }
        });
    }

    /**
     * 获取网点信息
     */
    private void getSiteMessage() {
        // The query uses the destination name text, not the site code kept in the tag.
        String siteCode = destinationEdit.getText().toString();
        String tag = (String) destinationEdit.getTag();
        if (TextUtils.isEmpty(siteCode)) {
            return;
        }

        // Cleared before the request so old rules are not applied while the new ones load. A null
        // or empty reply leaves it null.
        currentSite = null;

        checkBillPresenter.getSiteMessage(siteCode, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                List<SiteMessageBean.SiteMessage> list = (List<SiteMessageBean.SiteMessage>) object;
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Only the first returned site is used, even when the list has more entries.
                currentSite = list.get(0);
                //可以到付
                if (currentSite.isToPayment()) {
                    // When the site allows pay on delivery, -1 is passed so no option is blocked.
                    // Otherwise option 1 (pay on delivery) is blocked with the given message.
                    payBoxSelect.unClick(-1, "该网点不支持到付");
                } else {
                    payBoxSelect.unClick(1, "该网点不支持到付");
                }

                // Only the hint changes here. The goods-payment amount itself is enforced by
                // completePayment and getParamsHashMap.
                if (currentSite.isAgentMoney()) {
                    goodsPaymentEdit.setHint("请输入代收货款金额");
                } else {
                    goodsPaymentEdit.setHint("该网点不支持代收货款");
                }

                // The range panel opens on the non-dispatch tab whenever either range text exists.
                if (TextUtils.isEmpty(currentSite.getNotDispatchRange()) &&
                        TextUtils.isEmpty(currentSite.getSpecserviceRange())) {
                    dispatchLayout.setVisibility(View.GONE);
                } else {
                    dispatchLayout.setVisibility(View.VISIBLE);
                    noDispatchRange.setSelected(true);
                    disPatchRange.setSelected(false);
                    reasonTv.setText(TextUtils.isEmpty(currentSite.getNotDispatchRange()) ? "无" : currentSite.getNotDispatchRange());
                    reasonTv.setMovementMethod(ScrollingMovementMethod.getInstance());
                }
            }
        });
    }

    /**
     * 呼叫中心
     *
     * @param address
     */
    private void getCallAddress(String address) {
        // An empty address skips the lookup and leaves the destination fields as they are.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        String wayBillCode = wayBillCodeEditText.getText().toString();
        ddMapApi = new DDMapApi();
        ddMapApi.callAddress(address, wayBillCode, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                DesAddressBean addressBean = (DesAddressBean) object;
                // Writes the site name as text and the site code as the tag. The center and
                // description views are filled after this so they are set last.
                destinationEdit.setText(addressBean.getDesSite());
                destinationEdit.setTag(addressBean.getDesSiteCode());
                // Only result type "1" changes jsonStatus. Other types keep whatever value it held
                // before.
                if (addressBean.getResultType().equalsIgnoreCase("1")) {
                    jsonStatus = "1";
                }
                destinationCenterTv.setText(addressBean.getDesSiteName());
                destinationTv.setText(addressBean.getDesSiteDes());
                // Marks the picker as having a chosen item only when the lookup returned a
                // non-empty center.
                if (!TextUtils.isEmpty(destinationCenterTv.getText().toString())) {
                    empCustom.setIsItemClick(true);
                }

                // Loads the rules for the new site and its car code, each through its own request.
                getSiteMessage();
                getCarCode(addressBean.getDesSiteCode());
            }
        });
    }

    private void getSendCarCode() {
        // Looks up the user's own site by name through the same call used for destinations, but
        // keeps only its car code.
        k9Presenter.getDestinationAndCenter(BMSApplication.sBMSApplication.getAppPreferencesUtil()
                .getUserInfo().getSiteName(), new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                DestinationCenterBean.DestinationCenter destinationCenter = (DestinationCenterBean.DestinationCenter) object;
                sendCarCode = destinationCenter.getCarCode();
            }
        });
    }

    /**
     * 根据目的网点获取目的网点中心信息
     *
     */
    private void getDestinationCenter() {
        // Like getSiteMessage, this queries by the destination name text and does nothing when it
        // is empty.
        String site = destinationEdit.getText().toString();
        String tag = (String) destinationEdit.getTag();
        if (TextUtils.isEmpty(site)) {
            return;
        }
        k9Presenter.getDestinationAndCenter(site, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                DestinationCenterBean.DestinationCenter destinationCenter = (DestinationCenterBean.DestinationCenter) object;
                destinationCenterTv.setText(StringUtil.getValueEmpty(destinationCenter.getSuperiorCenter()));
                destinationTv.setText(StringUtil.getValueEmpty(destinationCenter.getDestinationName()));   //目的网点
                // A successful center lookup after a manual site pick sets jsonStatus to "9" and
                // overwrites carCode.
                jsonStatus = "9";
                carCode = destinationCenter.getCarCode();
            }
        });
    }

    /**
     * 根据网点获取目的网点的三代码
     *
     * @param site
     */
    private void getCarCode(String site) {

        // Resolves the car code from the site code supplied by the address lookup. A null reply
        // leaves the previous carCode.
        k9Presenter.getDestinationBySite(site, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                DestinationThreeMABean.DestinationThreeMA baseBean = (DestinationThreeMABean.DestinationThreeMA) object;
                carCode = baseBean.getCAR_CODE();
            }
        });
    }


    private void completePayMoney() {
        // The freight cap applies only when pay on delivery (index 1) is selected.
        if (payBoxSelect.getSelected() != 1) {
            return;
        }

        if (TextUtils.isEmpty(weightEdit.getText().toString())) {
            UIUtil.showToast("请输入货物重量");
            return;
        }

        if (TextUtils.isEmpty(freightEdit.getText().toString())) {
            UIUtil.showToast("请输入运费");
            return;

        }

        float settlementWeight = TStringUtils.toFloat(settlementTv.getText().toString());                //结算重量
        // The cap is 20 plus 4 for each unit of settlement weight above 1. For settlement 3, (3 -
        // 1) * 4 + 20 = 28, so a freight of 30 opens the dialog. Here the formula is applied at
        // any weight; for 0.5 it gives 18.
        float value = (settlementWeight - 1) * 4 + 20;

        if (TStringUtils.toFloat(freightEdit.getText().toString()) > value) {
            showConfirmDialog("到付上限", "运费不可大于" + value);
        }
    }


    /**
     * 检查是否填写保价信息
     */
    private void completeInsured() {
        // A non-zero insured value needs a declared value. For example, insured 500 with declared
        // 300 shows the dialog.
        if (TextUtils.isEmpty(declaredValueEdit.getText().toString())) {
            UIUtil.showToast("请输入声明价值");
            return;
        }

        if (TStringUtils.toFloat(insuredEdit.getText().toString()) >
                TStringUtils.toFloat(declaredValueEdit.getText().toString())) {
            showConfirmDialog("提示", "保价不可高于声明价值");
        }
    }

    /**
     * 检查代收货款
     */
    private void completePayment() {
        // Without loaded site rules, or for a site that does not collect payments, no limit is
        // checked here.
        if (currentSite == null) {
            return;
        }

        if (!currentSite.isAgentMoney()) {
            return;
        }

        // The limit comes from the site as text and is compared as a float. For example, 3000
        // against a limit of 2000 shows the dialog.
        if (TStringUtils.toFloat(goodsPaymentEdit.getText().toString()) > TStringUtils.toFloat(currentSite.getGoodsPaymentLimited())) {
            showConfirmDialog("提示", "代收货款超过网点代收限额");
        }

    }

    private void onSubmit() {
        //防止短时间内双击提交
        if (System.currentTimeMillis() - lastSubmitClickTime <= 1500) {
            return;
        }
        // Taps within 1500 ms of the last one return early. For example, taps at 10000 ms and
        // 11200 ms differ by 1200, so the second is ignored.
        lastSubmitClickTime = System.currentTimeMillis();

        // A null map means validation failed and has already shown its message.
        final HashMap<Object, Object> paramsHashMap = getParamsHashMap();
        if (paramsHashMap == null) {
            return;
        }

        if (orderDialog == null) {
            orderDialog = new OpenOrderDialog(OpenOrderActivity.this);
        }
        // Confirming the dialog starts the submit chain: bill-issue permission for this site and
        // waybill, then checkSiteElectronicLimit. Each later step starts only from the previous
        // step's success callback.
        orderDialog.setOnClickListener(new ICallBackListener() {
            @Override
            public void onCallBack() {
                //判断是否当前网点有开单权限
                k9Presenter.getBillIssued(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().
                                getSiteCode(),
                        wayBillCodeEditText.getText().toString(),
                        new ICallBackListener() {
                            @Override
                            public void onCallBack() {
                                checkSiteElectronicLimit(paramsHashMap);
                            }
                        });
            }
        });
        // The dialog shows the map built at tap time, and the same map instance is what gets
        // uploaded.
        orderDialog.setContentData(paramsHashMap);
        orderDialog.showDialog();
    }

    /**
     * 查询电子子单额度
     * @param hashMap
     */
    private void checkSiteElectronicLimit(final HashMap<Object, Object> hashMap) {
        // Asks for the remaining electronic sub-code quota of the user's site and employee. A null
        // reply stops the submit with a toast.
        k9Presenter.getSiteElectronicLimit(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().
                        getSiteCode(),
                BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().
                        getEmpCode() ,new ICallBackResultListener() {
            @Override
            public void onCallBack(Object o) {
                if (o == null) {
                    UIUtil.showToast("当前电子子单额度获取失败,正在重新获取!");
                    return;
                }
                SiteElectronicLimitBean.SiteElectronicLimit siteElectronicLimit =
                        (SiteElectronicLimitBean.SiteElectronicLimit) o;
                // The quota must be positive and at least the piece count. With 5 left, a count of
                // "6" is refused and "5" goes on to the balance check.
                if (siteElectronicLimit.getLeftSub() > 0){               //第一步判断网点有无可用额度
                    if (TStringUtils.toInt(hashMap.get("count")) > siteElectronicLimit.getLeftSub()){
                        UIUtil.showToast("件数不能大于电子子单额度：" + siteElectronicLimit.getLeftSub());
                    } else {
                        checkSiteBalance(hashMap);
                    }
                } else {
                    UIUtil.showToast("当前电子子单额度不足");
                }
            }
        });
    }

    /**
     * 查询预付金账户
     * @param hashMap
     */
    private void checkSiteBalance(final HashMap<Object, Object> hashMap) {
        // Shared result handler for both kinds of balance query. A null reply or current money
        // below close money stops the submit, and anything else uploads.
        ICallBackResultListener iCallBackResultListener = new ICallBackResultListener() {
            @Override
            public void onCallBack(Object o) {
                if (o == null) {
                    showConfirmDialog("当前账户无预付款，请开预付款");
                    return;
                }
                SiteBalanceAccountBean.SiteBalanceAccount siteBalanceAccount =
                        (SiteBalanceAccountBean.SiteBalanceAccount) o;
                // For example, current 100 and close 120 give -20, so a top-up is asked for. Equal
                // amounts give 0 and pass.
                if ((siteBalanceAccount.getCurMoney()) - siteBalanceAccount.getCloseMoney() < 0) {
                    showConfirmDialog("该网点预付款额度不足,请充值");
                    return;
                }
                uploadOrder(hashMap);
            }
        };

        String employeeType = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmployeeType();
        String empCode = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode();
        String siteCode = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteCode();

        // Employees of type "承包区" are checked by employee code with their site as the main site
        // code. Everyone else is checked by site code alone.
        if ("承包区".equals(employeeType)) {

            checkSiteBalanceOrEmployeeType("", empCode, siteCode, iCallBackResultListener);

        } else {

            checkSiteBalanceOrEmployeeType(siteCode, "", "", iCallBackResultListener);

        }
    }


    /**
     * 查询预付金账户余额
     */
    private void checkSiteBalanceOrEmployeeType(String siteCode,String empCode,
                                                String mainSiteCode,ICallBackResultListener iCallBackResultListener ) {

        // Arguments are passed through positionally as site code, employee code and main site
        // code.
        checkBillPresenter.getSiteBalance(siteCode, empCode ,mainSiteCode ,iCallBackResultListener);

    }


    /**
     * 提交订单
     */
    private void uploadOrder(final HashMap<Object, Object> hashMap) {
        if (hashMap == null) {
            return;
        }

        // After the upload succeeds, the user is asked whether to print.
        checkBillPresenter.getBillUpload(hashMap, new ICallBackListener() {
            @Override
            public void onCallBack() {
                showConfirmCancelDialog("是否去打印？", new ICallBackResultListener() {
                    @Override
                    public void onCallBack(Object object) {
                        // The dialog result is a Boolean that is unboxed directly.
                        boolean isTrue = (boolean) object;
                        if (isTrue) {
                            // The car codes are added to the already-uploaded map only for
                            // printing, and only when they are non-empty.
                            if (!TextUtils.isEmpty(carCode)) {
                                hashMap.put("car_code", carCode);
                            }
                            if (!TextUtils.isEmpty(sendCarCode)) {
                                hashMap.put("carCodeDisp", sendCarCode);
                            }

                            PrintBillInfo printBillInfo = PrintBillInfoUtil.generateOpenBillInfo(hashMap);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("print_data", printBillInfo);
                            bundle.putInt("print_type", 0);
                            TActivityUtils.jumpToActivity(OpenOrderActivity.this, PrinterActivity.class, bundle);

                        }

                        // Tells listeners which order was opened, with the waybill code, but only
                        // for orders prefilled from a list item.
                        if (!TextUtils.isEmpty(orderId)) {
                            EventBus.getDefault().post(new MessageEvent("open_order", wayBillCodeEditText.getText().toString(),
                                    orderId));
                        }


                        // The screen closes after the dialog whether the user chose to print or
                        // not.
                        OpenOrderActivity.this.finish();
                    }
                });
            }
        });
    }

    /**
     * Validates the form in a fixed order and returns null at the first failure after showing a
     * toast or dialog. Otherwise it returns a new map of request fields. Callers treat null as
     * stop.
     */
    protected HashMap<Object, Object> getParamsHashMap() {
        String nameSend = sendAndReceiveView.sendNameTv.getText().toString();
        if (TextUtils.isEmpty(nameSend)) {
            UIUtil.showToast("请输入寄件人姓名");
            return null;
        }
        String phoneSend = sendAndReceiveView.sendPhoneTv.getText().toString();
        if (TextUtils.isEmpty(phoneSend)) {
            UIUtil.showToast("请输入寄件手机号");
            return null;
        }

        String addressSend = sendAndReceiveView.sendAddressTv.getText().toString();
        if (TextUtils.isEmpty(addressSend)) {
            UIUtil.showToast("请输入寄件地址");
            return null;
        }
        String sendCompany = sendAndReceiveView.sendCompanyTv.getText().toString();       //发件人单位

        String nameAccept = sendAndReceiveView.receiveNameTv.getText().toString();
        if (TextUtils.isEmpty(nameAccept)) {
            UIUtil.showToast("请输入收件人姓名");
            return null;

        }
        String phoneAccept = sendAndReceiveView.receivePhoneTv.getText().toString();
        if (TextUtils.isEmpty(phoneAccept)) {
            UIUtil.showToast("请输入收件人手机号");
            return null;
        }

        String addressAccept = sendAndReceiveView.receiveAddressTv.getText().toString();
        if (TextUtils.isEmpty(addressAccept)) {
            UIUtil.showToast("请输入收件人地址");
            return null;
        }
        String acceptCompany = sendAndReceiveView.receiveCompanyTv.getText().toString();
        String destination = destinationEdit.getText().toString();
        if (TextUtils.isEmpty(destination)) {
            UIUtil.showToast("请输入目的网点");
            return null;
        }
        String desCenter = destinationCenterTv.getText().toString();
        String desAddr = destinationTv.getText().toString();
        // Both the center and the destination description must have been filled by a lookup;
        // typing a destination alone is not enough.
        if (TextUtils.isEmpty(desCenter) || TextUtils.isEmpty(desAddr)) {
            UIUtil.showToast("请检查目的分拨或目的地");
            return null;
        }


        //运单编号
        String orderCode = wayBillCodeEditText.getText().toString();
        // isMainCode also rejects an empty waybill, so no separate empty check is needed.
        if (!ValidateCodeUtil.isMainCode(orderCode)) {
            UIUtil.showToast("请输入正确的单号");
            return null;
        }

        //件数
        String qty = qtyEdit.getText().toString();
        // An empty count or the exact text "0" is rejected. Other text passes here and is parsed
        // further down.
        if (TextUtils.isEmpty(qty) || TextUtils.equals(qty, "0")) {
            UIUtil.showToast("件数不能为空或0");
            return null;
        }

        //件数 > 1 时候 结算重量不能小于件数
        if (TStringUtils.toInt(qty) > 1) {
            // With more than one piece, the settlement weight must be at least the count. For
            // example, 3 pieces with settlement 2.5 are refused.
            float settlementWeight = TStringUtils.toFloat(settlementTv.getText().toString());
            if (settlementWeight < TStringUtils.toInt(qty)) {
                UIUtil.showToast("结算重量不能小于件数，请重新输入");
                return null;
            }
        }

        //实重
        String privateWeight = weightEdit.getText().toString();
        // 体积
        String privateVolume = volumeEdit.getText().toString();
        // The actual weight is required even though the settlement weight may already be set from
        // volume.
        if (TextUtils.isEmpty(privateWeight)) {
            UIUtil.showToast("实重不能为空");
            return null;
        }

        //支付方式
        if (payBoxSelect.getSelected() == 1) {
            if (TextUtils.isEmpty(freightEdit.getText().toString())) {
                UIUtil.showToast("请输入运费");
                return null;
            }
            // For pay on delivery the cap is 20 plus 4 per unit above 1 when the settlement
            // exceeds 1, and 20 otherwise. For example, settlement 5 gives (5 - 1) * 4 + 20 = 36.
            float settlementWeight = TStringUtils.toFloat(settlementTv.getText().toString());                //结算重量
            if (settlementWeight > 1) {
                //到付
                float value = (settlementWeight - 1) * 4 + 20;
                if (TStringUtils.toFloat(freightEdit.getText().toString()) > value) {
                    showConfirmDialog("到付上限", "运费不可大于" + value);
                    return null;
                }
            } else {
                if (TStringUtils.toFloat(freightEdit.getText().toString()) > 20) {
                    showConfirmDialog("到付上限", "运费不可大于20");
                    return null;
                }
            }
        }

        String goodsPayment = goodsPaymentEdit.getText().toString();   // 代收货款
        //支持代收货款
        if (currentSite != null) {
            // Enforced only when site rules are loaded. Sites that collect payments get an upper
            // limit; other sites accept no positive amount.
            float payment = TStringUtils.toFloat(goodsPayment);
            float payLimit = TStringUtils.toFloat(currentSite.getGoodsPaymentLimited());
            if (currentSite.isAgentMoney()) {
                if (payment > payLimit) {
                    showConfirmDialog("提示", "代收货款超过网点代收限额");
                    return null;
                }
            } else {
                if (payment > 0) {
                    UIUtil.showToast("该网点不支持代收货款");
                    return null;
                }
            }
        }

        //填写了保价时校验声明价值
        if (!TextUtils.isEmpty(insuredEdit.getText().toString())) {
            // A non-empty insured value needs a declared value at least as large. An empty insured
            // field skips both checks.
            if (TextUtils.isEmpty(declaredValueEdit.getText().toString())) {
                UIUtil.showToast("请输入声明价值");
                return null;
            }
            if (TStringUtils.toFloat(insuredEdit.getText().toString()) >
                    TStringUtils.toFloat(declaredValueEdit.getText().toString())) {
                showConfirmDialog("提示", "保价不可高于声明价值");
                return null;
            }
        }

        String guaranteeValue = insuredEdit.getText().toString();    //保价

        String goodsMoney = declaredValueEdit.getText().toString();  // 声明价值

        String backCode = backCodeEdit.getText().toString().trim();                        // 回单单号
        // The receipt code is trimmed before the check, so spaces alone count as empty.
        if (backBillCheck.isChecked() && TextUtils.isEmpty(backCode)) {                  //判断是否需要回单
            UIUtil.showToast("请输入回单号");
            return null;
        }

        String otherFreight = otherCostEdit.getText().toString(); //其他费用
        String packType = packageTypeEdit.getText().toString();                //包装类型
        String remarkStr = markEdit.getText().toString();                 //备注

        // From here on the map is only built; the only check left is validateStub on the
        // sub-codes.
        final HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("billCode", orderCode);

        //子单号


        String singleCodeStr = "";
        // Builds one sub-code per piece from 2 up to the count, each being the main code plus
        // strAddZero(i) and a newline. A count of 3 gives two lines, for i = 2 and 3; a count of 1
        // gives an empty string.
        if (Integer.parseInt(qty) > 1) {
            for (int i = 2; i < 1 + Integer.parseInt(qty); i++) {
                singleCodeStr += orderCode + ValidateCodeUtil.strAddZero(i) + "\n";
            }
        }

        // validateStub receives the joined sub-codes and the count. A false result stops the
        // build.
        if (!ValidateCodeUtil.validateStub(OpenOrderActivity.this, singleCodeStr, qty)) {
            return null;
        }

        hashMap.put("blZhitui", blZhitui);
        // The newline-joined sub-codes are converted by convertStubCode before being stored.
        hashMap.put("billCodeSub", ValidateCodeUtil.convertStubCode(singleCodeStr));
        hashMap.put("blElectronic", "1");
        hashMap.put("count", qty);
        hashMap.put("destination", destination);
        hashMap.put("destinationCenter", desCenter);      //目的地

        //生鲜
        if (freshBoxSelect.getSelected() == 0) {
            // Only index 0 means the first freshDelivery entry; any other selection, including
            // none, sends the second.
            hashMap.put("dispatchMode", "派送");
        } else {
            hashMap.put("dispatchMode", "自提");
        }

        // The dispatch site keys are left out entirely when no site rules are loaded.
        if (currentSite != null) {
            hashMap.put("dispatchSite", currentSite.getSiteName());
            hashMap.put("dispatchSiteCode", currentSite.getSiteCode());
        }

        hashMap.put("empName", BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName());
        hashMap.put("empCode", BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode());
        hashMap.put("goodsMoney", goodsMoney);
        hashMap.put("goodsName", goodsNameEdit.getText().toString());
        hashMap.put("goodsPayment", goodsPayment);
        // A fresh id is generated each time the map is built, so every submit attempt carries a
        // different one.
        hashMap.put("id", MD5Util.getUUID());
        hashMap.put("insuredValue", guaranteeValue);
        // Carries the status left by the latest address or center lookup.
        hashMap.put("JSONSTATUS", jsonStatus);
        hashMap.put("optDate", DateTimeUtil.getDateString());
        hashMap.put("optTime", DateTimeUtil.getDateTimeString());
        hashMap.put("packType", packType);
        hashMap.put("sendManCompany", sendCompany);                      //发件人单位
        hashMap.put("acceptManCompany", acceptCompany);                     //收件人单位
        hashMap.put("billCodeSubType", "1");


        //支付方式 现金，到付，月结，
        String payStr = "";
        String freight = freightEdit.getText().toString();
        // Cash sends freight as transportExpenses with an empty topayment; pay on delivery sends
        // freight under both keys.
        if (payBoxSelect.getSelected() == 0) {
            payStr = "现金";
            hashMap.put("transportExpenses", freight);
            hashMap.put("topayment", "");
        } else if (payBoxSelect.getSelected() == 1) {
            payStr = "到付";
            hashMap.put("topayment", freight);
            hashMap.put("transportExpenses", freight);
        } else if (payBoxSelect.getSelected() == 2) {
            // Monthly sends only transportExpenses. For any other index payStr stays empty and
            // neither freight key is added.
            payStr = "月结";
            hashMap.put("transportExpenses", freight);
        }

        hashMap.put("monthNumber", mouthNumEdit.getText().toString());
        // Stored as an Integer 1 or 0, while most other values are strings.
        hashMap.put("blFreshDisp", freshCheck.isChecked() ? 1 : 0);        //是否是生鲜
        hashMap.put("paymentType", payStr);          //支付方式
        hashMap.put("productType", "定日达");         //产品类型  默认定日达

        // A checked box always reaches here with a non-empty code, because of the earlier check.
        // An unchecked box sends an empty receipt.
        if (backBillCheck.isChecked()) {
            if (!TextUtils.isEmpty(backCode)) {
                hashMap.put("receipt", backCode);             //回单单号
            }
        } else {
            hashMap.put("receipt", "");
        }

        hashMap.put("receiverAddress", addressAccept);                 //收件人地址
        hashMap.put("receiverName", nameAccept);                      //收件人名称
        hashMap.put("receiverPhone", phoneAccept);                   //收件人电话
        hashMap.put("registerSite", BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteName());
        hashMap.put("remark", remarkStr);                            //备注
        hashMap.put("scanMan", BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpName());
        hashMap.put("scanManCode", BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode());
        hashMap.put("scanSite", BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteName());
        hashMap.put("scanType", "完整录单");
        hashMap.put("sendDate", DateTimeUtil.getDateTimeString());
        hashMap.put("senderName", nameSend);
        hashMap.put("senderPhone", phoneSend);
        hashMap.put("senderAddress", addressSend);
        hashMap.put("sendSite", BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteName());
        hashMap.put("sendSiteCode", BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteCode());
        // Settlement and volume weights are added only when non-empty, so the keys may be missing
        // from the map.
        if (!TextUtils.isEmpty(settlementTv.getText().toString())) {
            hashMap.put("settlementWeight", settlementTv.getText().toString());                           //结算重量
        }

        if (!TextUtils.isEmpty(weightVolumeTv.getText().toString())) {
            hashMap.put("volumWeight", weightVolumeTv.getText().toString());                              //体积重量
        }
        // The actual weight and the raw volume text are sent as typed, and volume may be empty.
        hashMap.put("weight", privateWeight);
        hashMap.put("cube", volumeEdit.getText().toString());

        // The SMS flags keep their default of "否" unless an address choice replaced them.
        hashMap.put("blSignMessage", sendSms);
        hashMap.put("blAcceptMessage", receiveSms);

        // orderId is an empty string for a new order, not null.
        hashMap.put("orderId", orderId);
        return hashMap;

    }
}
