/*
 * Records receipt scans of waybill codes for the logged-in site and a chosen receiving employee,
 * and stores each scan as a pending row in the local GreenDao table. It lists those pending rows
 * in a RecyclerView. A code typed by hand is saved when the soft keyboard hides. After the
 * continuous scanner screen returns OK, the list is reloaded from the database. The in-memory
 * uploadBaseDataList is shared by the adapter, the delete listener, submit and the exit check, so
 * each change to a row is mirrored in that list and then shown through the adapter. Submit passes
 * the list to the upload presenter, and each row its callback returns is marked uploaded and
 * dropped from the screen.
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
 * describe 基础功能 - 收件
 */
public class ReceiveActivity extends CoreActivity {

    @BindView(R.id.view_title_info_txt_station)
    TextView siteNameTv;

    @BindView(R.id.view_title_info_txt_name)
    TextView epmNameTv;

    @BindView(R.id.open_waybill_person)
    CustomEditText personEdit;
    private CustomFilterLayout empCustom;

    @BindView(R.id.open_waybill_code)
    NumberLetterEditText wayBillCodeEditText;

    @BindView(R.id.open_scan_img)
    ImageView scanImg;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.submit_btn)
    Button submitBtn;

    private ScanRecordAdapter recordAdapter;
    /**
     * Holds the receive rows not yet uploaded, in display order. Every change here is followed by
     * notifyDataSetChanged or setData on the adapter so the screen matches.
     */
    private List<UploadBaseData> uploadBaseDataList;
    private UploadDataPresenter uploadDataPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive);

        // Binding must come before initView, which reads the bound views at once.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.receive_page);

        uploadDataPresenter = new UploadDataPresenter(this);

        // Fills the header and makes the logged-in employee the default receiver. The employee
        // code goes into personEdit's tag, and the scan and save paths read it back from there.
        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        siteNameTv.setText(userInfo.getSiteName());
        epmNameTv.setText(userInfo.getEmpName());
        personEdit.setText(userInfo.getEmpName());
        personEdit.setTag(userInfo.getEmpCode());
        empCustom = new CustomFilterLayout(this, personEdit, 1001);

        // Each time the keyboard hides, the current text is passed to saveData. If the field is
        // empty, that call shows the enter-waybill toast instead of saving.
        EditViewUtils.listenSoftInput(wayBillCodeEditText, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean visible) {
                // 输入法隐藏时保存当前运单号
                if (visible) {
                    return;
                }
                saveData(wayBillCodeEditText.getText().toString());
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        // The list must exist before the adapter is built from it and before initSQLData fills it.
        uploadBaseDataList = new ArrayList<>();
        recordAdapter = new ScanRecordAdapter(this, uploadBaseDataList);
        recordAdapter.setListener(clickListener);
        recordAdapter.setShowType(1);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(recordAdapter);

        // Shows receive rows left pending from earlier sessions, so they can still be submitted or
        // deleted.
        initSQLData();
    }

    @Override
    public void initTitle(int titleResource) {
        super.initTitle(titleResource);

        // Only the left image reacts, and it goes through finishPage so the pending-count
        // confirmation still applies.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == titleBar.getLeftImageView()) {
                    finishPage();
                }
            }
        });
    }

    @OnClick({R.id.open_scan_img, R.id.submit_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // 启动扫描功能
            case R.id.open_scan_img:
                // Scanning needs a receiver name, because it is handed to the scanner in
                // ScanParams.
                if (TextUtils.isEmpty(personEdit.getText().toString())) {
                    UIUtil.showToast("请输入收件员");
                    return;
                }

                LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
                String empName = personEdit.getText().toString();
                String empCode = (String) personEdit.getTag();

                // Carries the receiver and the login site to the scanner. The other five fields
                // are empty strings.
                ScanParams scanParams = new ScanParams(empName, empCode, userInfo.getSiteName(),
                        userInfo.getSiteCode(), "", "", "",
                        "", "");
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.receive_page));
                bundle.putInt("scan_type", 1);
                bundle.putSerializable("scan_data", scanParams);
                // On RESULT_OK the list is rebuilt from the database rather than from the result
                // intent. Any other result code leaves the list as it was.
                goToActivityCamera(this, ScanContinuityBarCodeActivity.class, bundle, new TActivityUtils.IActivityResult() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        switch (resultCode) {
                            case RESULT_OK:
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

    @Override
    public void onBackPressed() {
        // Hardware back uses the same confirmation path as the title bar's back image.
        finishPage();
    }

    /**
     * describe 删除数据
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onClick(int position, Object bean) {
            // A null row is ignored.
            if (bean == null) {
                return;
            }

            UploadBaseData baseData = (UploadBaseData) bean;

            // Looks for a stored row with the same bill code and scan type that is still marked
            // "0". Only the first match is deleted from the database. If nothing matches, the row
            // is taken as already uploaded: it stays listed and a toast explains why.
            UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
            List<UploadBaseData> localData = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(baseData.getBillCode()),
                    UploadBaseDataDao.Properties.Isupload.eq("0"),
                    UploadBaseDataDao.Properties.ScanType.eq(baseData.getScanType())).build().list();
            if (localData != null && !localData.isEmpty()) {
                uploadBaseDataDao.delete(localData.get(0));
                uploadBaseDataList.remove(baseData);
                recordAdapter.notifyDataSetChanged();
            } else {
                UIUtil.showToast("数据已上传，不能删除");
            }
        }
    };

    /**
     * describe 提交数据
     */
    private void submit() {
        // With nothing pending, the upload is not started and a toast is shown.
        if (uploadBaseDataList.isEmpty()) {
            UIUtil.showToast("没有要上传的数据");
            return;
        }

        // The whole pending list is passed at once, and the callback runs with a row result. A
        // null result changes nothing.
        uploadDataPresenter.startUpload("k8uploadRec", uploadBaseDataList, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object objResult) {
                if (objResult == null) {
                    return;
                }

                UploadBaseData uploadBaseData = (UploadBaseData) objResult;
                // Marking the row "1" takes it out of every pending query. insertOrReplace then
                // overwrites the stored row that has the same key.
                uploadBaseData.setIsupload("1");
                uploadBaseData.setUploadtime(DateTimeUtil.getDateTimeString());
                GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().insertOrReplace(uploadBaseData);

                uploadBaseDataList.remove(uploadBaseData);
                recordAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * describe 存储收件记录至本地数据库
     */
    private void saveData(String wayCode) {
        // Checks run in this order: empty code, code format, receiver name, then database
        // availability. The database check fails silently. Any failed check stores nothing.
        if (TextUtils.isEmpty(wayCode)) {
            UIUtil.showToast("请输入运单号");
            return;
        }
        if (!ValidateCodeUtil.validateStr2(wayCode)) {
            UIUtil.showToast("请输入正确的运单编号");
            return;
        }

        String recManName = personEdit.getText().toString();
        if (TextUtils.isEmpty(recManName)) {
            UIUtil.showToast("请输入收件员");
            return;
        }

        if (!GreenDaoPresenter.getInstance().isDBValid()) {
            return;
        }

        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        // Duplicate guard. If code "A1" is already stored as a pending receive row, a second save
        // of "A1" shows a toast and inserts nothing. Once that row is uploaded, "A1" can be saved
        // again as a new row.
        List<UploadBaseData> localData = uploadBaseDataDao.queryBuilder()
                .where(UploadBaseDataDao.Properties.BillCode.eq(wayCode),
                        UploadBaseDataDao.Properties.Isupload.eq("0"),
                        UploadBaseDataDao.Properties.ScanType.eq("收件"))
                .build()
                .list();
        if (localData != null && !localData.isEmpty()) {
            UIUtil.showToast("当前操作重复");
            return;
        }

        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        UploadBaseData baseData = new UploadBaseData();
        // A random UUID gives each insert its own id, so repeated codes never clash on the key.
        baseData.setId(UUID.randomUUID().toString());
        baseData.setScanSite(userInfo.getSiteName());
        baseData.setScanSiteCode(userInfo.getSiteCode());

        String recManCode = (String) personEdit.getTag();
        // The receiver code is set only when personEdit carries a non-empty tag. The receiver name
        // is always set.
        if (!TextUtils.isEmpty(recManCode)) {
            baseData.setRecManCode(recManCode);
        }
        baseData.setRecMan(recManName);

        baseData.setBillCode(wayCode);
        // The flag is "1" when ValidateCodeUtil counts the code as a main code, otherwise "2".
        if (ValidateCodeUtil.isMainCode(wayCode)) {
            baseData.setIsMainCode("1");
        } else {
            baseData.setIsMainCode("2");
        }

        baseData.setScanType("收件");
        baseData.setScanDate(DateTimeUtil.getDateTimeString());
        baseData.setScanMan(userInfo.getEmpName());
        baseData.setScanCode(userInfo.getEmpCode());

        baseData.setOpTime(DateTimeUtil.getDateTimeString());
        baseData.setRemark("");
        baseData.setOptDate(DateTimeUtil.getDateString());
        // "0" means pending. The duplicate check, delete, and initSQLData all filter on this
        // value.
        baseData.setIsupload("0");
        baseData.setUploadtime(DateTimeUtil.getDateTimeString());

        // The row is stored before it is shown, so every listed row has a database row behind it.
        uploadBaseDataDao.insert(baseData);

        uploadBaseDataList.add(baseData);
        recordAdapter.setData(uploadBaseDataList);
    }

    /**
     * describe 初始化本机数据
     */
    private void initSQLData() {
        // Loads all pending receive rows. When the query returns none, the current list is left
        // unchanged rather than cleared.
        List<UploadBaseData> baseData = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().queryBuilder()
                .where(UploadBaseDataDao.Properties.ScanType.eq("收件"),
                        UploadBaseDataDao.Properties.Isupload.eq("0"))
                .build()
                .list();
        if (baseData != null && !baseData.isEmpty()) {
            uploadBaseDataList.clear();
            uploadBaseDataList.addAll(baseData);
            recordAdapter.setData(uploadBaseDataList);
        }
    }

    /**
     * describe 检查收件记录有无上传，有则提醒上传、否则直接退出
     */
    private void finishPage() {
        // With, say, 3 pending rows, the dialog names 3. Only confirming it finishes the activity;
        // otherwise the screen stays open.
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
