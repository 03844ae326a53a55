/*
 * Lets a user attach one picture to a waybill number and upload it. The number is either typed or
 * filled in from the barcode scanner's result. The picture is picked through PictureSelector under
 * request code 21, and onActivityResult shows it in imageView and stores its file path as the
 * view's tag. submit reads the number and that tag, fills an OrderImageReq with the logged-in
 * user's site and employee data, and hands it to UploadDataPresenter. A non-null callback result
 * clears the form and deletes the local picture file.
 */
package com.belsavik.businessbao.activitys.img;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.barcode.ScanBarcodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.beans.baseType.PictureBean;
import com.belsavik.businessbao.beans.req.OrderImageReq;
import com.belsavik.businessbao.beans.resp.LoginDataBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.upload.UploadDataPresenter;
import com.belsavik.businessbao.utils.BitmapUtils;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.FileUtil;
import com.belsavik.businessbao.utils.PictureSelector;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;
import com.jph.takephoto.model.TImage;
import com.thinkcore.activity.TActivityUtils;

import java.util.UUID;

/**
 * 运单图片上传
 */

public class OrderImageActivity extends CoreActivity {

    @BindView(R.id.open_waybill_code)
    NumberLetterEditText wayBillCodeEditText;

    @BindView(R.id.open_scan_img)
    ImageView scanImg;

    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Besides showing the picture, its tag holds the chosen file's path. submit and the upload
     * callback both read it back, so an empty tag means no picture is chosen.
     */
    @BindView(R.id.view_photo_image1)
    ImageView imageView;
    /**
     * Created in initView, which onCreate calls after binding, so it exists before any click can
     * reach submit.
     */
    private UploadDataPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_image);

        // Must run after setContentView, because the bindings look views up in the inflated
        // layout, and initView then relies on them.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void initView() {
        super.initView();

        initTitle(R.string.order_image);

        presenter = new UploadDataPresenter(this);
    }

    @OnClick({R.id.open_scan_img, R.id.submit_btn, R.id.view_photo_image1})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.open_scan_img:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.order_image));
                // The scanner's result comes back through the callback below rather than through
                // onActivityResult. Only RESULT_OK with a non-empty code overwrites the number, so
                // a cancelled scan keeps what was typed.
                CoreActivity.goToActivityCamera(this, ScanBarcodeActivity.class, bundle,
                        new TActivityUtils.IActivityResult() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                switch (resultCode) {
                                    case RESULT_OK:
                                        String orderCode = data.getStringExtra("code");
                                        if (!TextUtils.isEmpty(orderCode)) wayBillCodeEditText.setText(orderCode);
                                        break;
                                }
                            }
                        });
                break;
            case R.id.view_photo_image1:          // 图片显示处点击
                // Request code 21 must match the case in onActivityResult that takes the picture.
                PictureSelector.create(this, 21).selectPicture(false);
                break;
            case R.id.submit_btn:               // 上传
                submit();
                break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21:
                if (data != null) {
                    final PictureBean bean = data.getParcelableExtra("picture_result");
                    // The original and compress paths are both the picked file, so the preview
                    // decodes that same file unscaled.
                    final TImage tImage = new TImage(bean.getPath(), TImage.FromType.OTHER);
                    tImage.setCompressPath(bean.getPath());
                    // Posted to mHandler, which is tied to the main thread, so the view update
                    // runs there.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(BitmapFactory.decodeFile(tImage.getCompressPath()));
                            imageView.setTag(tImage.getOriginalPath());
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so it is bound to that
     * thread's Looper.
     */
    private Handler mHandler = new Handler();

    /**
     * 点击提交
     */
    public void submit() {
        // Checks run in order: empty number, number format, then picture chosen. The first one
        // that fails shows its toast, and nothing is sent.
        String orderCode = wayBillCodeEditText.getText().toString();
        if (TextUtils.isEmpty(orderCode)) {
            UIUtil.showToast("请输入运单号");
            return;
        }
        if (!ValidateCodeUtil.validateStr2(orderCode)) {
            UIUtil.showToast("请输入正确的运单号");
            return;
        }

        String imgPath = (String) imageView.getTag();
        if (TextUtils.isEmpty(imgPath)) {
            UIUtil.showToast("请选择上传的图片");
            return;
        }

        OrderImageReq orderImageReq = new OrderImageReq();
        // 封装数据
        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        orderImageReq.setSiteCode(userInfo.getSiteCode());      // 扫描站点code编码
        orderImageReq.setScanSite(userInfo.getSiteName());      // 扫描站点名称
        orderImageReq.setScanManCode(userInfo.getEmpCode());
        orderImageReq.setScanMan(userInfo.getEmpName());
        orderImageReq.setOpTime(DateTimeUtil.getDateTimeString());          // 扫描时间
        orderImageReq.setBillCode(orderCode);   // 运单号
        // A fresh random id on every submit, so sending the same bill twice yields two distinct
        // records.
        orderImageReq.setId(UUID.randomUUID().toString());      // 唯一id
        orderImageReq.setPicType("0");
        orderImageReq.setPicFormat("png");
        // The picture is sent inline as text built from the file at imgPath, not as a path.
        orderImageReq.setImgstr(BitmapUtils.bitmapToBase64(imgPath));           // 图片的base64编码
        orderImageReq.setCustomerName("");
        orderImageReq.setModifyDate(DateTimeUtil.getDateTimeString());
        orderImageReq.setIsupload("0");
        orderImageReq.setUploadtime("");
        orderImageReq.setRemark("");
        orderImageReq.setOptDate(DateTimeUtil.getDateString());

        // A null result leaves the form as it was, so the user can submit again.
        presenter.startUploadOrderImage("k8uploadBillPic", orderImageReq, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) return;

                // The path is read from the tag again when the callback runs. The file is deleted
                // only after a non-null result.
                String path = (String) imageView.getTag();
                if (!TextUtils.isEmpty(path)) FileUtil.deleteFileByPath(path);

                wayBillCodeEditText.setText("");
                imageView.setImageResource(R.mipmap.czjc_005);
                // Clearing the tag makes the next submit refuse until a new picture is picked.
                imageView.setTag("");
            }
        });

    }
}
