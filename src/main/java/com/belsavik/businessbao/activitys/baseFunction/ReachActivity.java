/*
 * Runs the arrival-scan screen. A waybill code typed into the code field is validated and stored
 * as a pending local record when the soft keyboard closes, and the list below shows the pending
 * records of the arrival scan type. The previous-station field must be filled before saving or
 * opening the continuous camera scanner; when the scanner returns RESULT_OK the list is reloaded
 * from the database. Submitting hands the whole list to the upload presenter, whose callback
 * delivers one record per call; each delivered record is marked uploaded and removed from the
 * list. Rows can be deleted only while their stored copy is still pending, and leaving asks for
 * confirmation whenever pending rows remain.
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
 * 到件页
 */
public class ReachActivity extends CoreActivity {

    /**
     * Title-bar labels filled with the logged-in user's site and employee name.
     */
    @BindView(R.id.view_title_info_txt_station)
    TextView siteNameTv;
    @BindView(R.id.view_title_info_txt_name)
    TextView epmNameTv;
    /**
     * Previous-station input: its text is the station name and its tag is read as that station's
     * code; both go into every saved record and into the scan parameters.
     */
    @BindView(R.id.open_waybill_person)
    CustomEditText personEdit;
    @BindView(R.id.open_waybill_code)
    NumberLetterEditText wayBillCodeEditText;
    @BindView(R.id.open_scan_img)
    ImageView scanImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Adapter built around uploadBaseDataList; it is refreshed after every add, removal or reload.
     */
    private ScanRecordAdapter recordAdapter;
    private CustomFilterLayout empCustom;
    private UploadDataPresenter uploadDataPresenter;
    /**
     * Pending arrival records on screen; the list is refilled in place rather than replaced, so
     * the adapter and the callbacks keep working on the same object.
     */
    private List<UploadBaseData> uploadBaseDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reach);
        // bind must follow setContentView so the layout's views exist, and precede initView, which
        // reads them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.reach_page);
        // Created before any click can arrive, since submit depends on it.
        uploadDataPresenter = new UploadDataPresenter(this);
        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        siteNameTv.setText(userInfo.getSiteName());
        epmNameTv.setText(userInfo.getEmpName());

        //设置联想检索View
        empCustom = new CustomFilterLayout(this, personEdit, 1003);

        /**
         * 监听软键盘
         */
        EditViewUtils.listenSoftInput(wayBillCodeEditText, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean show) {
                // Saving fires when the keyboard closes, not on each keystroke, so a code is
                // checked and stored once typing ends; an empty field still triggers the prompt
                // from saveData.
                if (!show) {
                    String code = wayBillCodeEditText.getText().toString();
                    //保存数据到数据库
                    saveData(code);
                }

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The list must exist before the adapter is built around it and before initSQLData fills
        // it.
        uploadBaseDataList = new ArrayList<>();
        recordAdapter = new ScanRecordAdapter(ReachActivity.this, uploadBaseDataList);
        recordAdapter.setListener(clickListener);
        recordAdapter.setShowType(4);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(recordAdapter);
        // Loads records left pending from earlier sessions so they reappear and can be submitted.
        initSQLData();
    }

    @Override
    public void initTitle(int titleId) {
        super.initTitle(titleId);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the left image triggers the exit path; clicks elsewhere on the title bar do
                // nothing.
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
                // Scanning is refused until the previous station is filled, because its name and
                // code go into the scan parameters.
                if (TextUtils.isEmpty(personEdit.getText().toString())) {
                    UIUtil.showToast("请输入上一站");
                    return;
                }
                LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();

                String preOrNext = personEdit.getText().toString();
                String preOrNextCode = (String) personEdit.getTag();
                ScanParams scanParams = new ScanParams(userInfo.getEmpName(), userInfo.getEmpCode(),
                        userInfo.getSiteName(), userInfo.getSiteCode(), "", "",
                        preOrNext, "", preOrNextCode);

                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.reach_page));
                bundle.putInt("scan_type", 3);
                bundle.putSerializable("scan_data", scanParams);
                goToActivityCamera(ReachActivity.this, ScanContinuityBarCodeActivity.class, bundle, new TActivityUtils.IActivityResult() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Cancelled or failed scans leave the list untouched; on success the list
                        // is rebuilt from the database, and the returned Intent is not read.
                        if (resultCode != RESULT_OK) {
                            return;
                        }
                        initSQLData();
                    }
                });

                break;
            case R.id.submit_btn:
                //上传数据
                submit();
                break;
            default:
                break;

        }
    }

    private void submit() {

        // With an empty list a prompt is shown and the presenter is never called.
        if (uploadBaseDataList.isEmpty()) {
            UIUtil.showToast("没有要上传的数据");
            return;
        }
        /**
         * 开调用上传数据接口
         */
        uploadDataPresenter.startUpload("k8uploadRec", uploadBaseDataList, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object data) {
                // A null result is ignored, leaving that record pending and still listed.
                if (data == null) {
                    return;
                }
                /**
                 * 上传成功修改数据库保存状态，移除列表中的当前对象，刷新适配器
                 */
                UploadBaseData uploadBaseData = (UploadBaseData) data;
                // Marks the record uploaded ("1") with a timestamp; insertOrReplace overwrites the
                // row with the same id, so it no longer matches the pending queries in
                // initSQLData, saveData or the delete handler.
                uploadBaseData.setIsupload("1");
                uploadBaseData.setUploadtime(DateTimeUtil.getDateTimeString());  //数据上传时间
                GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().insertOrReplace(uploadBaseData);
                // Removal plus notifyDataSetChanged drops the row from the screen; a later
                // initSQLData will not bring it back.
                uploadBaseDataList.remove(uploadBaseData);
                recordAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 数据删除事件监听
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onClick(int position, Object data) {
            // Re-queries by bill code, pending flag "0" and scan type; an empty result means the
            // stored copy is uploaded or gone, so deletion is refused with a prompt.
            if (data == null) {
                return;
            }
            UploadBaseData uploadBaseData = (UploadBaseData) data;
            UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
            List<UploadBaseData> baseList = uploadBaseDataDao.queryBuilder()
                    .where(UploadBaseDataDao.Properties.BillCode.eq(uploadBaseData.getBillCode()),
                            UploadBaseDataDao.Properties.Isupload.eq("0"),
                            UploadBaseDataDao.Properties.ScanType.eq(uploadBaseData.getScanType())).build().list();
            if (baseList == null || baseList.isEmpty()) {
                UIUtil.showToast("数据已上传，不能删除");
                return;
            }
            // Only the first match is deleted; saveData refuses a second pending arrival row for
            // the same code, so codes saved here have a single match.
            uploadBaseDataDao.delete(baseList.get(0));
            uploadBaseDataList.remove(uploadBaseData);
            recordAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the title-bar back button.
        finishPage();
    }

    /**
     * 数据存入数据库
     * @param code 运单号
     */
    private void saveData(String code) {

        // Checks run in order: code present, code format, previous station present, database
        // usable, no duplicate. The first failure stops the save with a prompt, except the
        // database check, which returns silently.
        if (TextUtils.isEmpty(code)) {
            UIUtil.showToast("请输入运单号");
            return;
        }
        if (!ValidateCodeUtil.validateStr2(code)) {
            UIUtil.showToast("请输入正确的运单编号");
            return;
        }

        String siteName = personEdit.getText().toString();
        if (TextUtils.isEmpty(siteName)) {
            UIUtil.showToast("请输入上一站");
            return;
        }

        if (!GreenDaoPresenter.getInstance().isDBValid()) {
            return;
        }
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        // Only pending arrival rows count as duplicates, so a code whose earlier arrival was
        // already uploaded can be saved again as a new record.
        List<UploadBaseData> baseList = uploadBaseDataDao.queryBuilder()
                .where(UploadBaseDataDao.Properties.BillCode.eq(code),
                        UploadBaseDataDao.Properties.Isupload.eq("0"),
                        UploadBaseDataDao.Properties.ScanType.eq("到件")).build().list();
        if (baseList != null && !baseList.isEmpty()) {
            UIUtil.showToast("当前操作重复");
            return;
        }

        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        UploadBaseData uploadBaseData = new UploadBaseData();
        // A random UUID is the primary key, so insert does not collide with existing rows, and
        // insertOrReplace in submit updates this same row.
        uploadBaseData.setId(UUID.randomUUID().toString());
        uploadBaseData.setScanSite(userInfo.getSiteName());
        uploadBaseData.setScanSiteCode(userInfo.getSiteCode());
        // The receiver fields take the logged-in user's site name and code, not the employee.
        uploadBaseData.setRecMan(userInfo.getSiteName());
        uploadBaseData.setRecManCode(userInfo.getSiteCode());
        uploadBaseData.setBillCode(code);
        // The main-code check is stored as "1" for a main code and "2" for any other.
        if (ValidateCodeUtil.isMainCode(code)) {
            uploadBaseData.setIsMainCode("1");
        } else {
            uploadBaseData.setIsMainCode("2");
        }
        uploadBaseData.setScanType("到件");  //到件扫描
        uploadBaseData.setScanDate(DateTimeUtil.getDateTimeString());  //到件日期
        uploadBaseData.setScanMan(userInfo.getEmpName());
        uploadBaseData.setScanCode(userInfo.getEmpCode());
        uploadBaseData.setOpTime(DateTimeUtil.getDateTimeString());  //操作时间
        uploadBaseData.setPreOrNext(siteName);  //上一站
        uploadBaseData.setPreOrNextCode((String) personEdit.getTag());  //上一站编码
        uploadBaseData.setOptDate(DateTimeUtil.getDateString());
        // Pending flag "0" is what initSQLData, the duplicate check and the delete handler query;
        // uploadtime is set now and overwritten when the upload succeeds.
        uploadBaseData.setIsupload("0");
        uploadBaseData.setUploadtime(DateTimeUtil.getDateTimeString());
        // The row is inserted before the list changes, so a listed record has a stored copy.
        uploadBaseDataDao.insert(uploadBaseData);
        uploadBaseDataList.add(uploadBaseData);
        recordAdapter.setData(uploadBaseDataList);
    }

    /**
     * 初始化本地数据
     */
    private void initSQLData() {
        // Reads every pending arrival row, old sessions included.
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        List<UploadBaseData> uploadBaseDataList = uploadBaseDataDao.queryBuilder()
                .where(UploadBaseDataDao.Properties.ScanType.eq("到件"),
                        UploadBaseDataDao.Properties.Isupload.eq("0")).build().list();
        // When nothing is pending the current list is left as it is rather than cleared.
        if (uploadBaseDataList == null || uploadBaseDataList.isEmpty()) {
            return;
        }
        // Clear-and-add keeps the list object shared with the adapter and the callbacks above.
        this.uploadBaseDataList.clear();
        this.uploadBaseDataList.addAll(uploadBaseDataList);
        recordAdapter.setData(this.uploadBaseDataList);
    }

    private void finishPage() {
        // The prompt states the pending count, e.g. three unsent rows give a message containing 3;
        // finish runs only if the user confirms.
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
