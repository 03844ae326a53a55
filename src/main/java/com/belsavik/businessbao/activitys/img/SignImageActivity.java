/*
 * Records a picture signature for a waybill and uploads it as a sign record. The number comes from
 * typing or from a barcode scan, and a scan opens the camera straight away under request code 21.
 * Picking from the picture view uses the same code, so both paths end in onActivityResult, which
 * stores the path in imgstr and as the view's tag and shows a preview. submit checks the number,
 * the picture and the local database, builds an UploadBaseData from the logged-in user, queues it
 * in uploadBaseDataList and sends the whole list through UploadDataPresenter. Each non-null
 * callback result is saved as uploaded in the local database and dropped from the list, and the
 * form is reset.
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
import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.beans.resp.LoginDataBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.presenter.upload.UploadDataPresenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.FileUtil;
import com.belsavik.businessbao.utils.PictureSelector;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;
import com.jph.takephoto.model.TImage;
import com.thinkcore.activity.TActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 签收界面
 */

public class SignImageActivity extends CoreActivity {

    @BindView(R.id.open_waybill_code)
    NumberLetterEditText wayBillCodeEditText;

    @BindView(R.id.open_scan_img)
    ImageView scanImg;

    @BindView(R.id.submit_btn)
    Button submitBtn;

    @BindView(R.id.view_photo_image1)
    ImageView imageView;

    private UploadDataPresenter uploadDataPresenter;
    /**
     * Lives as long as the activity; an entry leaves it only when the upload callback returns that
     * entry.
     */
    private List<UploadBaseData> uploadBaseDataList;

    /**
     * imgstr is null until a picture comes back and is set to an empty string after a successful
     * upload. submit tests it for null, not for empty.
     */
    private String imgstr, fileType;        // 图片路径, 图片类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the order-image layout, so the same view ids are bound here.
        setContentView(R.layout.activity_order_image);

        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void initView() {
        super.initView();

        initTitle(R.string.image_sign_page);

        uploadBaseDataList = new ArrayList<>();
        uploadDataPresenter = new UploadDataPresenter(this);
    }

    @OnClick({R.id.open_scan_img, R.id.submit_btn, R.id.view_photo_image1})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.open_scan_img:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.image_sign_page));
                CoreActivity.goToActivityCamera(this, ScanBarcodeActivity.class, bundle,
                        new TActivityUtils.IActivityResult() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                switch (resultCode) {
                                    case RESULT_OK:
                                        String orderCode = data.getStringExtra("code");
                                        if (!TextUtils.isEmpty(orderCode)) wayBillCodeEditText.setText(orderCode);

                                        // This call sits outside the empty-code check, so after
                                        // RESULT_OK the camera opens even when no code came back.
                                        PictureSelector.create(SignImageActivity.this, 21).openCamera(false);
                                        break;
                                }
                            }
                        });
                break;
            case R.id.view_photo_image1:
                PictureSelector.create(this, 21).selectPicture(false);
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21:
                if (data != null) {
                    PictureBean bean = data.getParcelableExtra("picture_result");
                    final TImage tImage = new TImage(bean.getPath(), TImage.FromType.OTHER);
                    tImage.setCompressPath(bean.getPath());
                    imgstr = bean.getPath();
                    // The type is set to jpg for every picture, whether it was taken or picked.
                    fileType = "jpg";
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(BitmapFactory.decodeFile(tImage.getCompressPath()));
                            // The tag keeps the original path, which submit checks before it
                            // builds the record.
                            imageView.setTag(tImage.getOriginalPath());
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    private Handler mHandler = new Handler();

    /**
     * 点击提交
     */
    public void submit() {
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

        // If the local database is unusable, submit stops without a message, since a successful
        // upload has to be written to it.
        boolean isDBValid = GreenDaoPresenter.getInstance().isDBValid();
        if (!isDBValid) return;

        // 封装数据
        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        UploadBaseData uploadBaseData = new UploadBaseData();
        uploadBaseData.setId(UUID.randomUUID().toString());     // id
        uploadBaseData.setScanSite(userInfo.getSiteName());     // 扫描站点
        uploadBaseData.setScanSiteCode(userInfo.getSiteCode());     // 扫描站点编码
        uploadBaseData.setRecManCode("");   // 代签收人编号
        uploadBaseData.setRecMan("");       // 代签收人
        uploadBaseData.setBillCode(orderCode);      //运单号
        // For example, a code that isMainCode accepts is sent with "1", and any other valid code
        // is sent with "2".
        if (ValidateCodeUtil.isMainCode(orderCode)) {
            uploadBaseData.setIsMainCode("1");
        } else {
            uploadBaseData.setIsMainCode("2");
        }
        uploadBaseData.setScanType("签收");
        uploadBaseData.setScanDate(DateTimeUtil.getDateTimeString());
        uploadBaseData.setScanMan(userInfo.getEmpName());
        uploadBaseData.setScanCode(userInfo.getEmpCode());
        uploadBaseData.setOpTime(DateTimeUtil.getDateTimeString());
        uploadBaseData.setOptDate(DateTimeUtil.getDateString());
        // Marked as not uploaded with a current upload time for now; the callback sets both again
        // after a successful send.
        uploadBaseData.setIsupload("0");
        uploadBaseData.setUploadtime(DateTimeUtil.getDateTimeString());
        uploadBaseData.setDispachName(userInfo.getEmpName());   // 派件员
        uploadBaseData.setDispachNameCode(userInfo.getEmpCode());   // 派件员编码
        uploadBaseData.setRecordName(userInfo.getEmpName());    // 录入员
        uploadBaseData.setRecordCode(userInfo.getEmpCode());    // 录入员编码
        uploadBaseData.setSite(userInfo.getSiteName());         // 所处部门
        uploadBaseData.setSiteCode(userInfo.getSiteCode());     // 所处部门编号
        uploadBaseData.setSignSite(userInfo.getSiteName());     // 签收部门
        uploadBaseData.setSignSiteCode(userInfo.getSiteCode());     // 签收部门编号
        uploadBaseData.setSignDate(DateTimeUtil.getDateTimeString());   // 签收时间
        uploadBaseData.setWeight("");           // 重量
        uploadBaseData.setToPayMent("");        // 到付
        uploadBaseData.setRemark("");
        uploadBaseData.setQryType("1");         // 运单、图片 类型
        uploadBaseData.setImgstr(imgstr);       // 图片路径
        uploadBaseData.setFileType(fileType);   // 图片类型

        // imgstr is null only when no picture has come back since the activity opened. After a
        // reset it is "" and passes this check, but the empty tag checked above already stops
        // submit.
        if (imgstr != null) {
            uploadBaseData.setSignName("图片签收");      // 签收人
            uploadBaseData.setRemark("图片签收");        // 备注
            // The whole list is sent, so records still held from earlier failed submits go out
            // again with this one. A held record of the same bill is replaced by this one.
            for (int i = uploadBaseDataList.size() - 1; i >= 0; i--) {
                UploadBaseData queued = uploadBaseDataList.get(i);
                if (orderCode.equals(queued.getBillCode())) {
                    uploadBaseDataList.remove(i);
                }
            }
            // For example, if the list holds an unsent record for bill A, submitting A again
            // leaves one record for A, while submitting B sends both A and B.
            uploadBaseDataList.add(uploadBaseData);

            // Disabled until the callback arrives, so a tap cannot start a second send while the
            // list is going out.
            submitBtn.setEnabled(false);
            uploadDataPresenter.startUpload("k8uploadSign", uploadBaseDataList, new ICallBackResultListener() {
                @Override
                public void onCallBack(Object object) {
                    // Re-enabled before the null check, so a null result still lets the user try
                    // again.
                    submitBtn.setEnabled(true);
                    if (object == null) return;

                    UploadBaseData uploadData = (UploadBaseData) object;
                    // The returned record is marked uploaded and stamped with the current time.
                    // insertOrReplace then overwrites any stored row that has the same key.
                    uploadData.setIsupload("1");
                    uploadData.setUploadtime(DateTimeUtil.getDateTimeString());

                    // 存入本地数据库，标记为已经上传
                    GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().insertOrReplace(uploadData);
                    // Dropping the returned record keeps it out of later sends. Queued records
                    // that are not returned stay in the list for the next submit.
                    uploadBaseDataList.remove(uploadData);

                    // The file at imgstr is deleted and the form is reset on every non-null
                    // result.
                    if (!TextUtils.isEmpty(imgstr)) FileUtil.deleteFileByPath(imgstr);
                    wayBillCodeEditText.setText("");
                    imgstr = "";
                    imageView.setImageResource(R.mipmap.czjc_005);
                    imageView.setTag("");
                }
            });
        } else {
            UIUtil.showToast("请输入签收人");
        }
    }

}
