/*
 * Records sign-for scans of waybills: the operator enters a signer name or picks a photo, plus a
 * waybill code. saveData checks these inputs and builds an UploadBaseData row; for main codes,
 * requestOrderInfo first fetches bill info and may ask the operator to confirm before saving.
 * Saved rows are stored with isupload "0" and mirrored in uploadBaseDataList, which the adapter
 * shows and submit passes to the upload presenter. Each upload callback marks one row uploaded,
 * drops it from the list and clears the inputs. Pending rows are reloaded from the database at
 * start, and leaving with pending rows asks for confirmation.
 */
package com.belsavik.businessbao.activitys.baseFunction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.barcode.ScanBarcodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.baseFunction.ScanRecordAdapter;
import com.belsavik.businessbao.beans.baseType.PictureBean;
import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.beans.resp.BillInfoBean;
import com.belsavik.businessbao.beans.resp.LoginDataBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.dao.UploadBaseDataDao;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.presenter.order.CheckBillPresenter;
import com.belsavik.businessbao.presenter.upload.UploadDataPresenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.EditViewUtils;
import com.belsavik.businessbao.utils.FileUtil;
import com.belsavik.businessbao.utils.PictureSelector;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.widgets.checkbox.SmoothCheckBox;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;
import com.thinkcore.activity.TActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 描述 :签收功能
 */
public class SignActivity extends CoreActivity {
    @BindView(R.id.view_title_info_txt_station)
    TextView siteNameTv;
    @BindView(R.id.view_title_info_txt_name)
    TextView epmNameTv;
    @BindView(R.id.sign_editext)
    FilterFaceEditText signEditText;
    @BindView(R.id.sign_scan_img)
    ImageView signScanImg;
    @BindView(R.id.open_waybill_code)
    NumberLetterEditText wayBillCodeEditText;
    @BindView(R.id.open_scan_img)
    ImageView scanImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(com.belsavik.lib.R.id.checkbox)
    SmoothCheckBox checkBox;

    /**
     * The adapter is given this same list instance, so adding or removing entries here and then
     * notifying the adapter is how the on-screen records change.
     */
    private ScanRecordAdapter recordAdapter;
    /**
     * Mirrors the stored sign rows whose isupload is "0": filled by initSQLData, added to by
     * saveInfoToSQl, and emptied entry by entry by the upload callback or the delete click.
     */
    private List<UploadBaseData> uploadBaseDataList;

    /**
     * Path of the picked proof photo; null until a photo is picked, reset to "" after an upload
     * callback, and written into every row saved while it is set.
     */
    private String imgstr;
    /**
     * Only ever set to "jpg", and only when a photo comes back from the picture selector.
     */
    private String fileType;

    private CheckBillPresenter checkBillPresenter;
    private UploadDataPresenter uploadDataPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Binding must happen before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.sign_page);
        checkBillPresenter = new CheckBillPresenter(this);
        uploadDataPresenter = new UploadDataPresenter(this);
        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        siteNameTv.setText(userInfo.getSiteName());
        epmNameTv.setText(userInfo.getEmpName());
        // Each time the keyboard for the signer field hides, a save without upload is tried; on a
        // blank form saveData returns silently, so hiding the keyboard then has no effect.
        EditViewUtils.listenSoftInput(signEditText, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean visible) {
                if (visible) {
                    return;
                }
                saveData(false);
            }
        });

        // The checkbox starts checked; its state picks the qrytype written into each saved row
        // ("1" when checked, "0" otherwise).
        checkBox.setChecked(true, true);
        // A click flips the state through setChecked.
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

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The list and adapter must exist before initSQLData runs, because it fills the list and
        // calls setData on the adapter.
        uploadBaseDataList = new ArrayList<>();
        recordAdapter = new ScanRecordAdapter(this, uploadBaseDataList);
        recordAdapter.setListener(clickListener);
        recordAdapter.setShowType(2);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(recordAdapter);

        initSQLData();

        // 进入软件 扫码
        String barCode = getIntent().getStringExtra("bill_code");
        // A bill_code extra only prefills the waybill field; the row is saved later, on keyboard
        // hide, a scan or a photo pick.
        if (!TextUtils.isEmpty(barCode)) {
            wayBillCodeEditText.setText(barCode);
        }
    }

    @Override
    public void initTitle(int resId) {
        super.initTitle(resId);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the title bar's left image leaves the page, and it goes through finishPage
                // so that pending rows trigger a confirmation.
                if (v == titleBar.getLeftImageView()) {
                    finishPage();
                }
            }
        });
    }

    @OnClick({R.id.sign_scan_img, R.id.open_scan_img, R.id.submit_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.sign_scan_img:
                // Request code 21 matches the check in onActivityResult, which reads the picked
                // picture and saves with upload.
                PictureSelector.create(this, 21)
                        .selectPicture(false);
                break;
            case R.id.open_scan_img:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.sign_page));
                goToActivityCamera(this, ScanBarcodeActivity.class, bundle,
                        new TActivityUtils.IActivityResult() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                switch (resultCode) {
                                    // Only RESULT_OK with a non-empty "code" extra fills the
                                    // waybill field and saves the row without uploading.
                                    case Activity.RESULT_OK:
                                        String barCode = data.getStringExtra("code");
                                        if (!TextUtils.isEmpty(barCode)) {
                                            wayBillCodeEditText.setText(barCode);
                                            saveData(false);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    /**
     * The button stays disabled until the presenter calls back. Each callback receives one
     * uploaded row, or null.
     */
    private void submit() {
        if (uploadBaseDataList.isEmpty()) {
            UIUtil.showToast("没有要上传的数据");
            return;
        }
        submitBtn.setEnabled(false);
        uploadDataPresenter.startUpload("k8uploadSign", uploadBaseDataList, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                submitBtn.setEnabled(true);
                // A null result re-enables the button and leaves the list, the database and the
                // inputs as they were.
                if (object == null) return;
                UploadBaseData uploadBaseData = (UploadBaseData) object;
                uploadBaseData.setIsupload("1");
                uploadBaseData.setUploadtime(DateTimeUtil.getDateTimeString());
                UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
                // insertOrReplace overwrites the stored row that has the same key, so the row now
                // has isupload "1" and no longer matches the pending queries in initSQLData,
                // saveInfoToSQl or the delete click.
                uploadBaseDataDao.insertOrReplace(uploadBaseData);
                uploadBaseDataList.remove(uploadBaseData);
                recordAdapter.notifyDataSetChanged();

                // The photo file is deleted once an upload has been reported, and the fields are
                // emptied for the next record.
                if (!TextUtils.isEmpty(imgstr)) {
                    FileUtil.deleteFileByPath(imgstr);
                }
                // 清空文本输入框
                signEditText.setText("");
                wayBillCodeEditText.setText("");
                imgstr = "";
            }
        });
    }

    /**
     * Deleting a record from the list requires a stored row with the same bill code and scan type
     * that is still not uploaded. Only then are both the stored row and the list entry removed;
     * otherwise a toast refuses the delete.
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onClick(int position, Object obj) {
            if (obj == null) return;
            final UploadBaseData baseData = (UploadBaseData) obj;
            // 查询记录 已上传则不让删除
            UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance()
                    .getDaoSession().getUploadBaseDataDao();
            List<UploadBaseData> queryList = uploadBaseDataDao.queryBuilder()
                    .where(
                            UploadBaseDataDao.Properties.BillCode.eq(baseData.getBillCode()),
                            UploadBaseDataDao.Properties.Isupload.eq("0"),
                            UploadBaseDataDao.Properties.ScanType.eq(baseData.getScanType())
                    ).build().list();
            if (queryList != null && !queryList.isEmpty()) {
                // Only the first match is deleted; saveInfoToSQl's duplicate check keeps a second
                // pending sign row for one bill code from being inserted from this page.
                uploadBaseDataDao.delete(queryList.get(0));
                uploadBaseDataList.remove(baseData);
                recordAdapter.notifyDataSetChanged();
            } else {
                UIUtil.showToast("数据已上传，不能删除");
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back goes through finishPage so that pending rows trigger the confirmation.
        finishPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored. Otherwise the photo path is kept and saveData(true) runs, so a
        // valid record is saved and then submitted at once.
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            String imgPath = pictureBean.getPath();
            imgstr = imgPath;
            fileType = "jpg";
            saveData(true);
        }
    }

    /**
     * Checks run in this order. Both fields empty: silent return. No signer and no photo: signer
     * toast. Signer of one character, e.g. "A": too-short toast. Waybill empty or failing
     * validateStr2: waybill toast. For example, signer empty, photo picked and waybill valid
     * passes every check, and the row is labelled as a picture sign.
     */
    private void saveData(boolean isUpload) {
        String editVal = signEditText.getText().toString().trim();
        String waybillCodeVal = wayBillCodeEditText.getText().toString();

        if (TextUtils.isEmpty(editVal) && TextUtils.isEmpty(waybillCodeVal)) {
            return;
        }

        // A picked photo can stand in for a typed signer name.
        if (TextUtils.isEmpty(editVal) && TextUtils.isEmpty(imgstr)) {
            UIUtil.showToast("请输入签收人");
            return;
        }
        if (!TextUtils.isEmpty(editVal)) {
            if (editVal.length() < 2) {
                UIUtil.showToast("签收人不合法最少输入两位字符");
                return;
            }
        }
        if (TextUtils.isEmpty(waybillCodeVal)) {
            UIUtil.showToast("请输入运单号");
            return;
        } else {
            if (!ValidateCodeUtil.validateStr2(waybillCodeVal)) {
                UIUtil.showToast("请输入正确的运单编号");
                return;
            }
        }

        // When the database is not valid, no row is built and nothing is shown.
        if (!GreenDaoPresenter.getInstance().isDBValid()) return;

        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();

        UploadBaseData baseData = new UploadBaseData();
        // A random UUID gives each save a new key, so repeated saves of one bill are stopped by
        // the pending-row query in saveInfoToSQl, not by the key.
        baseData.setId(UUID.randomUUID().toString());
        // 扫描站点
        baseData.setScanSite(userInfo.getSiteName()); // site_name
        baseData.setScanSiteCode(userInfo.getSiteCode());       // site_code

        baseData.setRecManCode("");// recMancode
        baseData.setRecMan("");// recman
        // 运单编号
        baseData.setBillCode(waybillCodeVal);       // billcode
        // Main codes get "1" and all others "2"; main codes also go through the bill-info lookup
        // at the end.
        if (ValidateCodeUtil.isMainCode(waybillCodeVal)) {
            baseData.setIsMainCode("1"); // 主单
        } else {
            baseData.setIsMainCode("2"); // 子单
        }
        baseData.setScanType("签收");// scantype
        //扫描时间
        baseData.setScanDate(DateTimeUtil.getDateTimeString()); // ScanDate
        baseData.setScanMan(userInfo.getEmpName());        // ScanMan
        baseData.setScanCode(userInfo.getEmpCode());             // ScanCode
        baseData.setOpTime(DateTimeUtil.getDateTimeString());           // OpTime

        // optDate
        baseData.setOptDate(DateTimeUtil.getDateString());

        baseData.setIsupload("0");      //isUpload

        // 上传时间
        baseData.setUploadtime(DateTimeUtil.getDateTimeString());       //uploadtime

        baseData.setDispachName(userInfo.getEmpName());       //dispach_name

        baseData.setDispachNameCode(userInfo.getEmpCode());    //dispach_name_code

        baseData.setRecordName(userInfo.getEmpName());       // recordname
        baseData.setRecordCode(userInfo.getEmpCode());         // recordcode

        baseData.setSite(userInfo.getSiteName());      //site

        baseData.setSiteCode(userInfo.getSiteCode());    //site_code

        baseData.setSignSite(userInfo.getSiteName());      //sign_site

        baseData.setSignSiteCode(userInfo.getSiteCode());    //sign_site_code

        baseData.setSignDate(DateTimeUtil.getDateTimeString());      //sign_date

        baseData.setWeight("");       //weight

        baseData.setToPayMent("");        //toPayMent

        // Blank for now; the remark is overwritten below by the signer name or the picture-sign
        // label.
        baseData.setRemark("");      //remark

        String qrtype;
        if (checkBox.isChecked()) {
            qrtype = "1";
        } else {
            qrtype = "0";
        }
        baseData.setQryType(qrtype);      //qrytype

        baseData.setImgstr(imgstr);       //imgstr

        baseData.setFileType(fileType);      //filetype

        // A typed signer name wins over a photo. The photo path is still stored in imgstr either
        // way.
        if (!TextUtils.isEmpty(editVal)) {
            baseData.setSignName(editVal);     // signname
            baseData.setRemark(editVal);     // remark
        } else {
            if (imgstr == null) {
                UIUtil.showToast("请输入签收人");
                return;
            } else {
                baseData.setSignName("图片签收");     // signname
                baseData.setRemark("图片签收");     // remark
            }
        }

        // Only main codes wait for bill info; other codes are saved at once.
        if (ValidateCodeUtil.isMainCode(waybillCodeVal)) {
            requestOrderInfo(baseData, isUpload);
        } else {
            saveInfoToSQl(baseData, isUpload);
        }
    }

    /**
     * Builds a warning from the bill info. Return receipt, collect payment and to-pay parts are
     * joined with "/", and an amount is shown only for a part that follows an earlier one.
     * Example: rBillcode set, goods payment "50" and to-pay "0" gives the receipt label, then "/"
     * plus the collect label with 50 and the yuan unit. If there is any warning, saving waits for
     * the dialog's confirm callback; a null bill info saves nothing.
     */
    private void requestOrderInfo(final UploadBaseData baseData, final boolean isUpload) {
        checkBillPresenter.getBillInfo(baseData.getBillCode(), new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) return;
                BillInfoBean.BillInfo billInfo = (BillInfoBean.BillInfo) object;
                String seal = "";
                if (!TextUtils.isEmpty(billInfo.getrBillcode())) {
                    seal = "回单";
                }

                if (!TextUtils.isEmpty(billInfo.getGoodsPayment()) && Double.valueOf(billInfo.getGoodsPayment()) > 0) {
                    if (TextUtils.isEmpty(seal)) {
                        seal = "代收货款";
                    } else {
                        seal = seal + "/代收货款" + billInfo.getGoodsPayment() + "元";
                    }
                }

                if (!TextUtils.isEmpty(billInfo.getToPayment()) && Double.valueOf(billInfo.getToPayment()) > 0) {
                    if (TextUtils.isEmpty(seal)) {
                        seal = "到付";
                    } else {
                        seal = seal + "/到付" + billInfo.getToPayment() + "元";
                    }
                }

                if (!TextUtils.isEmpty(seal)) {
                    showConfirmDialog("提示", "该票货物有" + seal, new ICallBackListener() {
                        @Override
                        public void onCallBack() {
                            saveInfoToSQl(baseData, isUpload);
                        }
                    });
                } else {
                    saveInfoToSQl(baseData, isUpload);
                }
            }
        });
    }

    // 保存数据
    private void saveInfoToSQl(UploadBaseData baseData, boolean isCanUpload) {
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        List<UploadBaseData> queryList = uploadBaseDataDao.queryBuilder()
                .where(UploadBaseDataDao.Properties.BillCode.eq(baseData.getBillCode()),
                        UploadBaseDataDao.Properties.Isupload.eq("0"),
                        UploadBaseDataDao.Properties.ScanType.eq("签收")
                )
                .build().list();
        if (queryList == null || queryList.isEmpty()) {
            uploadBaseDataDao.insert(baseData);
            uploadBaseDataList.add(baseData);
            recordAdapter.setData(uploadBaseDataList);
            if (isCanUpload) {
                submit();
            }
        } else {
            UIUtil.showToast("当前操作重复");
        }
    }

    /**
     * Loads the stored sign rows that are not uploaded yet. When there are none, the list is left
     * as it is.
     */
    private void initSQLData() {
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        List<UploadBaseData> uploadBaseData = uploadBaseDataDao.queryBuilder()
                .where(UploadBaseDataDao.Properties.ScanType.eq("签收"), UploadBaseDataDao.Properties.Isupload.eq("0"))
                .build().list();
        if (uploadBaseData == null || uploadBaseData.isEmpty()) {
            return;
        }
        uploadBaseDataList.clear();
        uploadBaseDataList.addAll(uploadBaseData);
        recordAdapter.setData(uploadBaseDataList);
    }

    // 页面退出
    private void finishPage() {
        if (uploadBaseDataList.size() > 0) {
            showConfirmCancelDialog(" 当前有" + uploadBaseDataList.size() + "条数据未上传,确认退出吗？", new ICallBackListener() {
                @Override
                public void onCallBack() {
                    SignActivity.this.finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes cached images only when no pending record may still reference a picked photo.
        if (uploadBaseDataList == null || uploadBaseDataList.isEmpty()) {
            FileUtil.deleteAllCacheImage(this);
        }
    }
}
