/*
 * Records outgoing "发件" waybill scans as pending UploadBaseData rows in the local database and
 * uploads them in a batch. Records arrive in two ways: the operator types a code and closes the
 * soft keyboard, which runs saveData, or uses the continuous scanner screen, after which
 * initSQLData reloads the pending rows. The list uploadBaseDataList is shared by the adapter, the
 * delete listener, submit and finishPage, and each change to it is followed by an adapter refresh.
 * A row's Isupload flag is "0" while pending and becomes "1" when the upload callback reports it;
 * only pending rows can be deleted or count as duplicates.
 */
package com.belsavik.businessbao.activitys.baseFunction;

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
import com.belsavik.businessbao.activitys.barcode.ScanContinuityBarCodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.baseFunction.ScanRecordAdapter;
import com.belsavik.businessbao.beans.baseType.ScanParams;
import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.beans.resp.LoginDataBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.dao.UploadBaseDataDao;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.presenter.upload.UploadDataPresenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.EditViewUtils;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.widgets.dialog.CustomFilterLayout;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;
import com.thinkcore.activity.TActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 发件
 */
public class SendActivity extends CoreActivity {
    @BindView(R.id.view_title_info_txt_station)
    TextView siteNameTv;
    @BindView(R.id.view_title_info_txt_name)
    TextView epmNameTv;
    @BindView(R.id.open_waybill_person)
    CustomEditText personEdit;

    @BindView(R.id.send_transport)
    CustomEditText transportEdit;
    @BindView(R.id.open_waybill_code)
    NumberLetterEditText wayBillCodeEditText;

    @BindView(R.id.open_scan_img)
    ImageView scanImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Filter layouts attached in initView to the next-station and transport edit fields;
     * personEdit's tag is read elsewhere in this class as the next-site code.
     */
    private CustomFilterLayout empCustom;
    private CustomFilterLayout transportCustom;

    private UploadDataPresenter uploadDataPresenter;
    /**
     * The same list instance is handed to ScanRecordAdapter and is only cleared, added to or
     * removed from after initView, never reassigned, so the adapter and this class see the same
     * rows.
     */
    private List<UploadBaseData> uploadBaseDataList;//待上传的数据
    private ScanRecordAdapter recordAdapter;
    /**
     * Row-tap handler that deletes a pending record: it re-queries the database for a row with the
     * tapped bill code and scan type that is still "0"; if none is found the record has already
     * been uploaded, so it only shows a toast and keeps the row. Otherwise it deletes the first
     * match from the database and then removes the tapped object from the shared list.
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onClick(int position, Object data) {
            if (data == null) return;
            UploadBaseData uploadBaseData = (UploadBaseData) data;
            //从数据库删除data
            UploadBaseDataDao baseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
            List<UploadBaseData> valueList = baseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(uploadBaseData.getBillCode()),
                    UploadBaseDataDao.Properties.Isupload.eq("0"),
                    UploadBaseDataDao.Properties.ScanType.eq(uploadBaseData.getScanType())).build().list();
            if (valueList == null || valueList.isEmpty()) {
                UIUtil.showToast("数据已上传，不能删除");
                return;
            }
            baseDataDao.delete(valueList.get(0));
            uploadBaseDataList.remove(uploadBaseData);
            recordAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send);
        //绑定控件
        ButterKnife.bind(this);
        initView();
    }

    /**
     * ButterKnife.bind runs before this in onCreate, so the bound views are non-null here. The
     * list must be created before the adapter and before initSQLData, which fills it.
     */
    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.send_page);
        uploadDataPresenter = new UploadDataPresenter(this);
        //数据初始化
        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();

        siteNameTv.setText(userInfo.getSiteName());
        epmNameTv.setText(userInfo.getEmpName());
        // The transport field starts with "汽运" so saveData's transport check passes unless the
        // operator clears it.
        transportEdit.setText("汽运");

        empCustom = new CustomFilterLayout(this, personEdit, 1003);
        transportCustom = new CustomFilterLayout(this, transportEdit, 1002);

        // Only the keyboard-closing event saves; opening is ignored. The code text is not cleared
        // after saving, so closing the keyboard again with the same code hits the duplicate check
        // in saveData.
        EditViewUtils.listenSoftInput(wayBillCodeEditText, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isOpen) {
                if (isOpen) return;
                String billCode = wayBillCodeEditText.getText().toString();
                saveData(billCode);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        uploadBaseDataList = new ArrayList<>();
        recordAdapter = new ScanRecordAdapter(this, uploadBaseDataList);
        recordAdapter.setListener(clickListener);
        recordAdapter.setShowType(3);
        recyclerView.addItemDecoration(new DividerItemDecoration(SendActivity.this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(recordAdapter);
        initSQLData();
    }

    /**
     * Only a tap on the left image of the title bar leaves the page, and it goes through
     * finishPage so pending rows trigger a confirmation.
     */
    @Override
    public void initTitle(int name) {
        super.initTitle(name);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == titleBar.getLeftImageView()) {
                    finishPage();
                }
            }
        });
    }

    @OnClick({R.id.open_scan_img, R.id.submit_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.open_scan_img:
                // The scanner needs a next station, so it does not open while personEdit is empty.
                if (TextUtils.isEmpty(personEdit.getText().toString())) {
                    UIUtil.showToast("请输入下一站");
                    return;
                }
                LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
                String nextSiteString = transportEdit.getText().toString();
                String preSiteString = personEdit.getText().toString();
                String nextSiteCode = (String)personEdit.getTag();
                // The transport text is passed before the person text, and personEdit's tag is
                // passed as the next-site code.
                ScanParams scanData = new ScanParams(userInfo.getEmpName(), userInfo.getEmpCode(), userInfo.getSiteName(), userInfo.getSiteCode(), nextSiteString, preSiteString, "", nextSiteCode, "");
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.send_page));
                bundle.putInt("scan_type", 2);
                bundle.putSerializable("scan_data", scanData);

                goToActivityCamera(SendActivity.this, ScanContinuityBarCodeActivity.class, bundle, new TActivityUtils.IActivityResult() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Only RESULT_OK reloads the list from the database; any other result code
                        // leaves it unchanged.
                        switch (resultCode) {
                            case RESULT_OK:
                                //更新列表数据
                                initSQLData();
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
     * Uploads every pending row in the shared list under the key "k8uploadRec" and does nothing
     * when the list is empty.
     */
    private void submit() {
        if (uploadBaseDataList.isEmpty()) {
            UIUtil.showToast("没有要上传的数据");
            return;
        }
        uploadDataPresenter.startUpload("k8uploadRec", uploadBaseDataList, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object data) {
                // For each record object handed back, it marks the record "1", stamps the upload
                // time and writes it with insertOrReplace. Because the id is the same UUID set in
                // saveData, this overwrites the pending row instead of adding a new one, and the
                // record is then dropped from the shared list.
                if (data == null) return;
                UploadBaseData uploadBaseData = (UploadBaseData) data;
                uploadBaseData.setIsupload("1");
                uploadBaseData.setUploadtime(DateTimeUtil.getDateTimeString());
                GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().insertOrReplace(uploadBaseData);
                uploadBaseDataList.remove(uploadBaseData);
                recordAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Back goes through the same confirmation as the title-bar back image.
     */
    @Override
    public void onBackPressed() {
        finishPage();
    }

    /**
     * Checks run in this order, each stopping with a toast: empty code, code format via
     * validateStr2, empty next station, empty transport. A database that is not valid stops it
     * silently.
     */
    private void saveData(String billCode) {
        if (TextUtils.isEmpty(billCode)) {
            UIUtil.showToast("请输入运单号");
            return;
        }
        if (!ValidateCodeUtil.validateStr2(billCode)) {
            UIUtil.showToast("请输入正确的运单编号");
            return;
        }
        String nextSiteString = personEdit.getText().toString();
        if (TextUtils.isEmpty(nextSiteString)) {
            UIUtil.showToast("请输入下一站");
            return;
        }
        String class_ = transportEdit.getText().toString();
        if (TextUtils.isEmpty(class_)) {
            UIUtil.showToast("请输入运输方式");
            return;
        }

        if (!GreenDaoPresenter.getInstance().isDBValid()) return;
        //按照运单编号保存
        UploadBaseDataDao baseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();

        // This local list shadows the field of the same name, which is why the field is reached
        // through this. further down.
        List<UploadBaseData> uploadBaseDataList = baseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(billCode),
                UploadBaseDataDao.Properties.Isupload.eq("0"),
                UploadBaseDataDao.Properties.ScanType.eq("发件")).build().list();
        // A code counts as a duplicate only while a pending "发件" row exists for it. Once that row
        // is uploaded ("1"), the same code can be saved again.
        if (uploadBaseDataList != null && !uploadBaseDataList.isEmpty()) {
            UIUtil.showToast("当前操作重复");
            return;
        }

        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        UploadBaseData uploadBaseData = new UploadBaseData();
        // A random UUID keys the row, so the later insertOrReplace in submit targets exactly this
        // record.
        uploadBaseData.setId(UUID.randomUUID().toString());
        uploadBaseData.setScanSite(userInfo.getSiteName());//操作站
        uploadBaseData.setScanSiteCode(userInfo.getSiteCode());
        // The receiver fields are filled with the operator's own site name and code, the same
        // values as the scan site.
        uploadBaseData.setRecMan(userInfo.getSiteName());//收件人
        uploadBaseData.setRecManCode(userInfo.getSiteCode());
        uploadBaseData.setBillCode(billCode);
        // The flag is "1" when isMainCode accepts the code and "2" for any other code.
        if (ValidateCodeUtil.isMainCode(billCode)) {
            uploadBaseData.setIsMainCode("1");
        } else {//包裹号
            uploadBaseData.setIsMainCode("2");
        }
        uploadBaseData.setScanType("发件");
        uploadBaseData.setScanDate(DateTimeUtil.getDateTimeString());
        uploadBaseData.setScanMan(userInfo.getEmpName());
        uploadBaseData.setScanCode(userInfo.getEmpCode());
        uploadBaseData.setOpTime(DateTimeUtil.getDateTimeString());
        uploadBaseData.setPreOrNext(nextSiteString);//中文
        String nextSiteCode = (String)personEdit.getTag();
        uploadBaseData.setPreOrNextCode(nextSiteCode);//下一站
        uploadBaseData.setClasss(class_);
        uploadBaseData.setOptDate(DateTimeUtil.getDateString());
        uploadBaseData.setIsupload("0");
        uploadBaseData.setUploadtime(DateTimeUtil.getDateTimeString());
        // The row is inserted into the database before it is shown, so it is already stored if the
        // page is closed.
        baseDataDao.insert(uploadBaseData);

        this.uploadBaseDataList.add(uploadBaseData);
        recordAdapter.setData(this.uploadBaseDataList);
    }

    /**
     * The list is replaced only when the query returns rows; on an empty result the current
     * contents stay on screen.
     */
    private void initSQLData() {
        List<UploadBaseData> uploads = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().queryBuilder()
                .where(UploadBaseDataDao.Properties.ScanType.eq("发件"),
                        UploadBaseDataDao.Properties.Isupload.eq("0")).build().list();
        if (uploads != null && !uploads.isEmpty()) {
            uploadBaseDataList.clear();
            uploadBaseDataList.addAll(uploads);
            recordAdapter.setData(this.uploadBaseDataList);
        }
    }

    /**
     * With pending rows, the confirm dialog shows their count, for example " 当前有3条数据未上传,确认退出吗？"
     * for three rows, and only its confirm callback closes the page; with none, the page closes at
     * once.
     */
    private void finishPage() {
        if (uploadBaseDataList.size() > 0) {
            showConfirmCancelDialog(" 当前有" + uploadBaseDataList.size() + "条数据未上传,确认退出吗？", new ICallBackListener() {
                @Override
                public void onCallBack() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
