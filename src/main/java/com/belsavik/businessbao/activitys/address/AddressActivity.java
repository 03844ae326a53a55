/*
 * Collects a sender or receiver address for a logistics order and hands it back to the calling
 * screen as a QArea. onCreate reads three intent extras: the show type, an optional QArea to edit
 * and an update flag. It then sets up the form and fills it from that QArea shortly afterwards.
 * Typed text, text read from a picked image, or a chosen phone suggestion all go to
 * forMartAddressBean, which posts the text to a parsing service and writes the parsed fields back
 * into the form and into province, city and area. submit checks the form, builds a new QArea, then
 * edits it, saves it through K9Presenter, or simply returns it.
 */
package com.belsavik.businessbao.activitys.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.BaseReqBean;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.baseType.CustomFilterBean;
import com.belsavik.businessbao.beans.baseType.PictureBean;
import com.belsavik.businessbao.beans.baseType.QArea;
import com.belsavik.businessbao.beans.resp.AMapdataBean;
import com.belsavik.businessbao.beans.resp.xutils.ForMatAddressBean;
import com.belsavik.businessbao.beans.resp.xutils.ImageFileBean;
import com.belsavik.businessbao.https.api4_0.AmapApi;
import com.belsavik.businessbao.https.xutils.http.HttpManager;
import com.belsavik.businessbao.https.xutils.http.RequestCallBack;
import com.belsavik.businessbao.https.xutils.utils.ToastUtil;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.utils.EditViewUtils;
import com.belsavik.businessbao.utils.FileUtil;
import com.belsavik.businessbao.utils.PictureSelector;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.widgets.checkbox.SmoothCheckBox;
import com.belsavik.businessbao.widgets.dialog.CustomFilterLayout;
import com.belsavik.businessbao.widgets.dialog.ProvincialCityDialog;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText2;
import com.belsavik.businessbao.widgets.wheel.listener.CityPickerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;

//物流新增地址---智能识别地址
public class AddressActivity extends CoreActivity {
    /**
     * 显示发送方
     */
    public static final int SHOW_TYPE_SENDER = 1;
    /**
     * 显示接收方
     */
    public static final int SHOW_TYPE_RECEIVER = 3;
    /**
     * 显示类型
     */
    private int showType = SHOW_TYPE_SENDER;
    /**
     * When ticked on a screen that is not updating an existing address, submit saves the address
     * through the presenter before returning it. When unticked, the address is only returned to
     * the caller.
     */
    @BindView(R.id.item_checkbox)
    SmoothCheckBox checkBox;
    @BindView(R.id.address_name_edit)
    CustomEditText nameEdit;
    @BindView(R.id.address_phone_edit)
    CustomEditText phoneEdit;
    @BindView(R.id.address_city_tv)
    TextView cityTv;
    /**
     * Holds only the detail part of the address: initData strips the province, city and county
     * names out of it, and submit refuses an empty value.
     */
    @BindView(R.id.address_info_edit)
    FilterFaceEditText addressInfoEdit;//识别地址
    @BindView(R.id.address_company_edit)
    FilterFaceEditText companyEdit;
    @BindView(R.id.address_linearlayout)
    RelativeLayout addressLayout;
    /**
     * Monthly account number. It is visible only on the sender screen, but its filter layout is
     * attached in both modes.
     */
    @BindView(R.id.address_mouth_edit)
    CustomEditText mouthEdit;
    @BindView(R.id.address_mouth_layout)
    LinearLayout mouthLayout;
    @BindView(R.id.address_mouth_line)
    View mouthLine;
    @BindView(R.id.address_goods_name_edit)
    FilterFaceEditText goodsNameEdit;
    @BindView(R.id.address_goods_name_layout)
    LinearLayout goodsNameLayout;
    @BindView(R.id.open_submit_btn)//提交
            Button submitBtn;
    @BindView(R.id.address_location_img)//地址定位
            ImageView locationImg;
    /**
     * Free text to be parsed; forMartAddressBean clears it after a successful parse.
     */
    @BindView(R.id.et_content)
    FilterFaceEditText2 discernEdit;
    /**
     * Stored in QArea as one of two fixed marker strings. initData ticks it only when the stored
     * value equals the same marker that submit writes for a ticked box.
     */
    @BindView(R.id.address_sms_check)
    CheckBox smsCheck;
    @BindView(R.id.address_sms_tv)
    TextView smsTv;
    @BindView(R.id.tv_clear)
    TextView clearTv;
    /**
     * 编辑的订单地址
     */
    private QArea qArea;
    /**
     * 地址ID
     */
    private String addressId = "";
    /**
     * 是否更新地址
     */
    private boolean isUpdataAddress = false;
    @BindView(R.id.img_intelligent_recognition)//智能识别对话框
            ImageView intelligentImg;
    @BindView(R.id.tv_intelligent_recognition)//智能识别对象
            TextView intelligentTv;

    private K9Presenter k9Presenter;
    private CustomFilterLayout phoneFilterLayout;//手机
    private CustomFilterLayout timeFilterLayout;//月结单号
    private ProvincialCityDialog provincialCityDialog;
    private AmapApi amapApi;
    /**
     * Region parts that submit copies into the QArea. They are kept apart from cityTv's display
     * text, so each path that changes the display also has to set these three fields.
     */
    private String province;
    private String city;
    private String area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_address);
        ButterKnife.bind(this);
        // Any value other than SHOW_TYPE_SENDER gets the receiver layout in initView, but submit's
        // empty-field toasts exist only for the two constants.
        showType = getIntent().getIntExtra("show_type", SHOW_TYPE_SENDER);
        qArea = (QArea) getIntent().getSerializableExtra("data");
        isUpdataAddress = getIntent().getBooleanExtra("isUpData", false);
        initView();

        // initData runs about 100 ms later from the view's message queue rather than inline. By
        // then initView has already built the filter layouts that initData touches.
        locationImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(qArea);
            }
        }, 100);
    }

    @Override
    public void initView() {
        super.initView();
        k9Presenter = new K9Presenter(this);
        int titleId;
        // Sender mode shows the monthly-number and goods-name rows, and receiver mode hides them.
        // The location image is hidden in both modes.
        if (showType == SHOW_TYPE_SENDER) {
            titleId = R.string.order_send_address;
            locationImg.setVisibility(View.GONE);
            mouthLayout.setVisibility(View.VISIBLE);
            mouthLine.setVisibility(View.VISIBLE);
            goodsNameLayout.setVisibility(View.VISIBLE);
            smsTv.setText("签收短信");
        } else {
            titleId = R.string.order_receive_address;
            locationImg.setVisibility(View.GONE);
            mouthLayout.setVisibility(View.GONE);
            mouthLine.setVisibility(View.GONE);
            goodsNameLayout.setVisibility(View.GONE);
            smsTv.setText("派送短信");

        }
        initTitle(titleId);
        // Tapping flips the box's checked state; the two branches pass different second arguments
        // to setChecked.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false, false);
                } else {
                    checkBox.setChecked(true, true);
                }
            }
        });
        phoneEdit.setHint("请输入手机号");
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        nameEdit.setHint("请输入姓名");
        // The phone suggestion filter exists only on the receiver screen, so phoneFilterLayout
        // stays null for senders; initData checks for that.
        if (showType == SHOW_TYPE_RECEIVER) {
            phoneFilterLayout = new CustomFilterLayout(this, phoneEdit, 1004);
            phoneFilterLayout.setArgFlag(1);
            phoneFilterLayout.setonClickListener(iCallBackResultListener);
        }
        mouthEdit.setHint("月结编号(选填)");
        timeFilterLayout = new CustomFilterLayout(this, mouthEdit, 1005);
        timeFilterLayout.setArgFlag(1);
        timeFilterLayout.setonClickListener(monthListener);
    }

    @Override
    public void initTitle(int titleResId) {
        super.initTitle(titleResId);
        // The left image closes the screen without a result; a tap on the right text does nothing.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == titleBar.getLeftImageView()) {
                    finish();
                } else if (view == titleBar.getRightTextView()) {
                }
            }
        });
    }

    /**
     * 赋值填充地址
     *
     * @param area
     */
    private void initData(QArea area) {
        // A null QArea means a new address, so every field keeps its empty default.
        if (area == null) {
            return;
        }
        // Kept so that submit can copy the id into the new QArea and, together with
        // isUpdataAddress, pick the edit path.
        addressId = area.getAddressId();
        if (phoneFilterLayout != null) {
            phoneFilterLayout.setIsItemClick(true);
        }
        nameEdit.setText(StringUtil.getValueEmpty(area.getName()));
        phoneEdit.setText(StringUtil.getValueEmpty(area.getPhone()));
        province = area.getProvince();
        city = area.getCity();
        this.area = area.getCounty();
        // Every occurrence of each region name is removed from the stored address. For example, "P
        // City C-town D-district 5 Main St" with province "P", city "City", county "C-town" leaves
        // " D-district 5 Main St".
        String address = StringUtil.getValueEmpty(area.getAddressInfo());
        if (area.getProvince() != null && address.contains(area.getProvince())) {
            address = address.replace(area.getProvince(), "");
        }
        if (area.getCity() != null && address.contains(area.getCity())) {
            address = address.replace(area.getCity(), "");
        }
        if (area.getCounty() != null && address.contains(area.getCounty())) {
            address = address.replace(area.getCounty(), "");
        }
        if (!TextUtils.isEmpty(area.getSms()) && TextUtils.equals("\u662f", area.getSms())) {
            smsCheck.setChecked(true);
        } else {
            smsCheck.setChecked(false);
        }
        addressInfoEdit.setText(StringUtil.getValueEmpty(address));
        companyEdit.setText(StringUtil.getValueEmpty(area.getCompany()));
        mouthEdit.setText(StringUtil.getValueEmpty(area.getMonth()));
        goodsNameEdit.setText(StringUtil.getValueEmpty(area.getGoodsName()));
        // The region shows as "province/city/county" only when both province and city are present.
        // Otherwise the stripped address is sent to the parser, which fills the region and may
        // also overwrite the detail, name and phone fields.
        if (!TextUtils.isEmpty(area.getProvince()) && !TextUtils.isEmpty(area.getCity())) {
            cityTv.setText(StringUtil.getValueEmpty(area.getProvince() + "/" + StringUtil.getValueEmpty(area.getCity()) + "/" + StringUtil.getValueEmpty(area.getCounty())));
        } else {
            forMartAddressBean(address);
        }
    }

    /**
     * Dispatches the bound clicks: image recognition, text recognition, clearing the input,
     * submitting, and opening the region picker.
     */
    @OnClick({R.id.tv_intelligent_recognition, R.id.img_intelligent_recognition, R.id.open_submit_btn, R.id.tv_clear, R.id.address_city_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Request code 21 is the one onActivityResult checks before it reads the picked image.
            case R.id.img_intelligent_recognition://选择图片进行识别
                PictureSelector.create(this, 21)
                        .selectPicture(true);
                break;

            case R.id.tv_intelligent_recognition://识别输入的文字，用服务器解析
                // The text is not trimmed, so input made only of spaces is still sent to the
                // parser.
                String text = discernEdit.getText().toString();
                if (!text.equals("")) {

                    forMartAddressBean(text);
                } else {
                    ToastUtil.showShort("请输入要识别的文字");
                }
                break;

            case R.id.tv_clear:
                discernEdit.setText("");
                break;
            case R.id.open_submit_btn:
                submit();
                break;
            case R.id.address_city_tv:
                EditViewUtils.hideSoft(this);
                // The region dialog is created on the first tap and reused after that, together
                // with its listener.
                if (provincialCityDialog == null) {
                    provincialCityDialog = new ProvincialCityDialog(this, cityPickerListener);
                }
                provincialCityDialog.openPopupWindow(addressLayout);
                break;
            default:
                break;
        }

    }

    /**
     * Shows the picked region joined with slashes and also stores the three parts that submit
     * uses.
     */
    private CityPickerListener cityPickerListener = new CityPickerListener() {
        @Override
        public void onClick(String province, String city, String area) {
            cityTv.setText(province + "/" + city + "/" + area);
            AddressActivity.this.province = province;
            AddressActivity.this.city = city;
            AddressActivity.this.area = area;
        }
    };

    /**
     * 回调为获取的地址信息
     */
    private ICallBackResultListener iCallBackResultListener = new ICallBackResultListener() {
        @Override
        public void onCallBack(Object object) {
            if (object == null) {
                return;
            }
            CustomFilterBean informationEntity = (CustomFilterBean) object;
            String address = informationEntity.getBlAllowAgentMoney();
            if (!TextUtils.isEmpty(address)) {
                nameEdit.setText(informationEntity.getCode());
                addressInfoEdit.setText(address);
                forMartAddressBean(address);
            }

        }
    };
    /**
     * 回调为月结编号
     */
    private ICallBackResultListener monthListener = new ICallBackResultListener() {
        @Override
        public void onCallBack(Object object) {
            if (object == null) {
                return;
            }
        }
    };

    //本地拍照、照片、裁剪回调intelligentImg
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //上传照片获取识别参数
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            String imagePath = pictureBean.getPath();
            if (!imagePath.equals("")) {
                // Uploads the image as one multipart "file" part by POST. A reply with code 200
                // and non-empty words sends those words to forMartAddressBean; any other reply
                // shows a toast.
                RequestParams params = new RequestParams("https://ocr.example:7006/ai/ocr?orcType=accurateBasic");
                params.setHeader("Content-Type", "multipart/form-data");
                List<KeyValue> params1 = new ArrayList<>();
                params1.add(new KeyValue("file", new File(imagePath)));
                params.setRequestBody(new MultipartBody(params1, "UTF-8"));
                HttpManager httpManager = new HttpManager.Builder().setHttpMethod(HttpMethod.POST).build();
                httpManager.request(params, new RequestCallBack<ImageFileBean>() {
                    @Override
                    public void onSuccess(ImageFileBean baseBean) {
                        if (baseBean.getCode() == 200 && !baseBean.getWords().equals("")) {
                            forMartAddressBean(baseBean.getWords());
                        } else {
                            ToastUtil.showShort("\u56fe\u7247\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u526a\u88c1\u8981\u8bc6\u522b\u533a\u57df\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Exception ex, String message) {
                        super.onError(ex, message);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }


                });
            }


        }

    }

    /**
     * 智能识别地址
     *
     * @param address 要识别的文字
     */
    private void forMartAddressBean(String address) {

        // The text goes under the "words" key of a BaseReqBean map, and bean.toString() becomes
        // the POST body.
        RequestParams xParams = new RequestParams("https://gis.example/gis/addressParse");
        BaseReqBean bean = new BaseReqBean();
        bean.getMap().put("Content-Type", "application/json");
        bean.getMap().put("words", address);
        xParams.setBodyContent(bean.toString());
        HttpManager httpManager = new HttpManager.Builder().setHttpMethod(HttpMethod.POST).build();
        httpManager.request(xParams, new RequestCallBack<ForMatAddressBean>() {
            @Override
            public void onSuccess(ForMatAddressBean baseBean) {
                // The code is compared as the string "200", and isSuccess must also be true. Any
                // other reply only shows the server's message.
                if (baseBean.getCode().equals("200") && baseBean.isSuccess()) {
                    ForMatAddressBean.DataBean dataBean = baseBean.getData();

                    // Name, phone and company are overwritten only when the parser returns a
                    // non-empty value, so values already typed are kept otherwise.
                    if (!TextUtils.isEmpty(dataBean.getName())) {
                        nameEdit.setText(dataBean.getName());
                    }
                    if (!TextUtils.isEmpty(dataBean.getPhone())) {
                        phoneEdit.setText(dataBean.getPhone());
                    }
                    // A missing province gives empty region text, which makes submit stop with the
                    // incomplete-region toast. Province "P" with an empty city and district "D"
                    // gives "P//D".
                    cityTv.setText(dataBean.getProvince() != null && !dataBean.getProvince().equals("") ?
                            dataBean.getProvince() + "/" + (dataBean.getCity() != null && !dataBean.getCity().equals("") ? dataBean.getCity() : "") + "/" +
                                    (dataBean.getDistrict() != null && !dataBean.getDistrict().equals("") ? dataBean.getDistrict() : "") :
                            "");
                    // Unlike name and phone, the detail field is always replaced, with an empty
                    // string if the parser returned none.
                    addressInfoEdit.setText(dataBean.getAddressDetail() != null && !dataBean.getAddressDetail().equals("") ? dataBean.getAddressDetail() : "");

                    if (!TextUtils.isEmpty(dataBean.getCompany())) {
                        companyEdit.setText(dataBean.getCompany());
                    }
                    discernEdit.setText("");
                    // These mirror the region parts shown above; a missing part is stored as an
                    // empty string, not null.
                    province = dataBean.getProvince() != null && !dataBean.getProvince().equals("") ? dataBean.getProvince() : "";
                    city = dataBean.getCity() != null && !dataBean.getCity().equals("") ? dataBean.getCity() : "";
                    area = dataBean.getDistrict() != null && !dataBean.getDistrict().equals("") ? dataBean.getDistrict() : "";
                } else {
                    ToastUtil.showShort(baseBean.getMsg());
                }

            }

            @Override
            public void onError(Exception ex, String message) {
                super.onError(ex, message);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }


        });

    }

    /**
     * Checks name, phone, region text and detail in that order. The first empty one shows a toast
     * worded for the sender or receiver and stops. The region check reads cityTv's text, not the
     * province, city and area fields.
     */
    private void submit() {
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            if (showType == SHOW_TYPE_SENDER) {
                UIUtil.showToast("寄件人不可为空");
            } else if (showType == SHOW_TYPE_RECEIVER) {
                UIUtil.showToast("收件人不可为空");
            }
            return;
        }
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            if (showType == SHOW_TYPE_SENDER) {
                UIUtil.showToast("寄件电话不可为空");
            } else if (showType == SHOW_TYPE_RECEIVER) {
                UIUtil.showToast("收件电话不可为空");
            }
            return;
        }
        if (TextUtils.isEmpty(cityTv.getText().toString())) {
            if (showType == SHOW_TYPE_SENDER) {
                UIUtil.showToast("寄件省市区不完整");
            } else if (showType == SHOW_TYPE_RECEIVER) {
                UIUtil.showToast("收件省市区不完整");
            }
            return;
        }
        if (TextUtils.isEmpty(addressInfoEdit.getText().toString())) {
            if (showType == SHOW_TYPE_SENDER) {
                UIUtil.showToast("寄件详细地址不可为空");
            } else if (showType == SHOW_TYPE_RECEIVER) {
                UIUtil.showToast("收件详细地址不可为空");
            }
            return;
        }
        // Builds a new QArea instead of changing the one passed in. Company, monthly number and
        // goods name are copied even when their rows are hidden.
        QArea qArea = new QArea();
        qArea.setName(nameEdit.getText().toString());
        qArea.setPhone(phoneEdit.getText().toString());
        qArea.setCompany(companyEdit.getText().toString());
        qArea.setProvince(province);
        qArea.setCity(city);
        qArea.setCounty(area);
        qArea.setAddressInfo(addressInfoEdit.getText().toString());
        qArea.setMonth(mouthEdit.getText().toString());
        qArea.setGoodsName(goodsNameEdit.getText().toString());
        // Writes the same marker that initData tests for when deciding whether to tick the box.
        qArea.setSms(smsCheck.isChecked() ? "\u662f" : "\u5426");
        if (!TextUtils.isEmpty(this.addressId)) {
            qArea.setAddressId(this.addressId);
        }
        // The edit path needs both the update flag and a non-empty id. Otherwise a ticked checkbox
        // saves a new address, and an unticked one returns the address directly below.
        if (isUpdataAddress && !TextUtils.isEmpty(this.addressId)) {
            editAddress(qArea);
            return;
        } else {
            if (checkBox.isChecked()) {
                //保存该地址，调用绑定地址接口
                saveAddress(qArea);
                return;
            }
        }
        // The caller reads the new QArea from the "address" extra.
        Intent intent = new Intent();
        intent.putExtra("address", qArea);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Looks up the region for an address through AmapApi and stores its province, city and
     * district. Unlike the other paths, it shows the three parts joined with no separator.
     */
    private void getAcceptCityFromAddress(String address) {
        amapApi = new AmapApi();
        amapApi.getCity(address, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                AMapdataBean.AddressInfo info = (AMapdataBean.AddressInfo) object;
                String dizhi = info.getProvince() + info.getCity() + info.getDistrict();
                cityTv.setText(dizhi);
                province = info.getProvince();
                city = info.getCity();
                area = info.getDistrict();

            }
        });
    }

    //保存地址
    private void saveAddress(final QArea qArea) {
        // The type label is chosen from showType, and any value other than SHOW_TYPE_SENDER counts
        // as receiver. Province, city, county and detail are joined into one address string for
        // the presenter.
        String type = "";
        if (showType == SHOW_TYPE_SENDER) {
            type = "寄件";
        } else {
            type = "收件";
        }
        String dizhi = qArea.getProvince() + qArea.getCity() + qArea.getCounty() + qArea.getAddressInfo();
        // The screen closes with the result only when the callback returns true. A null or false
        // result leaves the screen open with no message.
        k9Presenter.getSaveAddress(type, qArea.getName(), qArea.getPhone(), dizhi, qArea.getCompany(), new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                boolean result = (boolean) object;
                if (result) {
                    UIUtil.showToast("保存成功");
                    Intent intent = new Intent();
                    intent.putExtra("address", qArea);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    //编辑地址
    private void editAddress(final QArea qArea) {
        String type = "";
        if (showType == SHOW_TYPE_SENDER) {
            type = "寄件";
        } else {
            type = "收件";
        }
        String dizhi = qArea.getProvince() + qArea.getCity() + qArea.getCounty() + qArea.getAddressInfo();
        // Same flow as saveAddress, plus the stored address id so the presenter can update that
        // entry; success closes the screen with the edited QArea.
        k9Presenter.getEditAddress(type, qArea.getName(), qArea.getPhone(), dizhi, qArea.getCompany(), qArea.getAddressId(), new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                boolean result = (boolean) object;
                if (result) {
                    UIUtil.showToast("修改成功");
                    Intent intent = new Intent();
                    intent.putExtra("address", qArea);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes all cached images when the screen is destroyed, including the one picked for
        // recognition.
        FileUtil.deleteAllCacheImage(this);
    }
}
