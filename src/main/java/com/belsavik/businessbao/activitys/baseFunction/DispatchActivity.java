/*
 * Records dispatch scans of waybill codes as pending rows in a local GreenDao table, shows them in
 * a list and uploads them. A waybill is saved when the soft keyboard closes over the code field.
 * It can also be gathered by a continuous scan screen, after which the pending rows are re-read
 * from the database. The field uploadBaseDataList mirrors the pending rows with scan type "派件" and
 * is shared by submit, the delete listener, saveData and finishPage, and each change to it is
 * followed by an adapter refresh. A row counts as pending while Isupload is "0" and is set to "1"
 * once uploaded.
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

public class DispatchActivity extends CoreActivity {

    //点击确认之后的数据提交
    private UploadDataPresenter uploadDataPresenter;
    /**
     * The same list object is handed to the adapter and to the uploader, and saveData appends to
     * it, so it must exist before any of them run.
     */
    private List<UploadBaseData> uploadBaseDataList;//已经扫描的数据
    @BindView(R.id.view_title_info_txt_station)
    TextView siteNameTv;

    @BindView(R.id.view_title_info_txt_name)
    TextView epmNameTv;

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
     * Built over personEdit, whose tag holds the employee code that is later read back as opCode
     * and RecManCode.
     */
    private CustomFilterLayout empCustom;

    private ScanRecordAdapter recordAdapter;//扫描记录适配器


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.dispatch_page);
        uploadDataPresenter = new UploadDataPresenter(this);
        //获取登录信息
        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        siteNameTv.setText(userInfo.getSiteName());
        epmNameTv.setText(userInfo.getEmpName());
        //自动填写登录的员工
        personEdit.setText(userInfo.getEmpName());
        personEdit.setTag(userInfo.getEmpCode());
        //设置员工自动查询
        empCustom = new CustomFilterLayout(this, personEdit, 1001);
        // Saving runs when the keyboard closes, not on each keystroke; an empty field still
        // reaches saveData, which then only shows a toast.
        EditViewUtils.listenSoftInput(wayBillCodeEditText, new EditViewUtils.ISoftInput() {

            @Override
            public void softInputStatus(boolean open) {
                if (open) {

                } else {
                    String waybillCode = wayBillCodeEditText.getText().toString();
                    saveData(waybillCode);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Filled from the database by initSQLData right after the adapter is attached to the
        // RecyclerView.
        uploadBaseDataList = new ArrayList<>();
        recordAdapter = new ScanRecordAdapter(this, uploadBaseDataList);
        recordAdapter.setListener(clickListener);
        recordAdapter.setShowType(2);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(recordAdapter);
        initSQLData();//初始SQL中的数据
    }

    @Override
    public void initTitle(int resourceId) {
        super.initTitle(resourceId);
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
                // A dispatcher name is required before scanning, because it becomes the operator
                // name passed to the scan screen.
                if (TextUtils.isEmpty(personEdit.getText().toString())) {
                    UIUtil.showToast("请输派收件员");
                    return;
                }
                LoginDataBean.UserInfo userinfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
                String opName = personEdit.getText().toString();
                String opCode = (String) personEdit.getTag();
                String site = userinfo.getSiteName();
                String siteCode = userinfo.getSiteCode();
                String remark = "";
                String flightId = "";
                String flightSeq = "";
                String planeNo = "";
                String planeTime = "";
                // Flight and plane fields are left empty for dispatch. The operator comes from
                // personEdit and its tag, while the site comes from the logged-in user.
                ScanParams bean = new ScanParams(opName,opCode,site,siteCode,remark,flightId,flightSeq,planeNo,planeTime);
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.dispatch_page));
                bundle.putInt("scan_type", 4);
                bundle.putSerializable("scan_data", bean);
                CoreActivity.goToActivityCamera(this, ScanContinuityBarCodeActivity.class,
                        bundle, new TActivityUtils.IActivityResult() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                // Any result other than RESULT_OK leaves the list untouched.
                                if (resultCode != Activity.RESULT_OK) {
                                    return;
                                }
                                // The list is rebuilt from pending database rows rather than from
                                // the returned Intent.
                                initSQLData();
                            }
                        });
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    //上传数据
    private void submit() {
        // An empty list stops here with a toast, so the uploader is never called with nothing to
        // send.
        if (uploadBaseDataList.isEmpty()) {
            UIUtil.showToast("没有要上传的数据");
            return;
        }
        // The callback receives one UploadBaseData. It is marked uploaded, written back with
        // insertOrReplace so the row with that id is overwritten, and then dropped from the list.
        uploadDataPresenter.startUpload("k8uploadRec", uploadBaseDataList, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object data) {
                if (data == null) {
                    return;
                }
                UploadBaseData baseData = (UploadBaseData) data;
                baseData.setIsupload("1");
                baseData.setUploadtime(DateTimeUtil.getDateTimeString());
                GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().insertOrReplace(baseData);
                uploadBaseDataList.remove(baseData);//从记录中删除本条数据
                recordAdapter.notifyDataSetChanged();//刷新列表
                // Both inputs are cleared after each successful callback, so the next scan needs
                // the dispatcher entered again.
                personEdit.setText("");
                wayBillCodeEditText.setText("");
            }
        });
    }


    /**
     * Deletes a listed row only while it is still pending. The database is queried for rows with
     * the same bill code, the clicked row's scan type and Isupload "0", and an empty result is
     * reported as already uploaded.
     */
    private ViewClickListener clickListener = new ViewClickListener() {//根据运单号码删除数据库中的数据
        @Override
        public void onClick(int position, Object data) {
            if (data == null) {
                return;
            }
            UploadBaseData baseData = (UploadBaseData) data;
            UploadBaseDataDao dataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
            List<UploadBaseData> uploadBaseData = dataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(baseData.getBillCode()), UploadBaseDataDao.Properties.Isupload.eq("0"), UploadBaseDataDao.Properties.ScanType.eq(((UploadBaseData) data).getScanType())).build().list();
            if (uploadBaseData == null || uploadBaseData.isEmpty()) {
                UIUtil.showToast("数据已上传，不能删除");
                return;
            }
            // Only the first match is deleted; saveData refuses a second pending dispatch row for
            // the same bill code.
            UploadBaseData baseDatas = uploadBaseData.get(0);
            dataDao.delete(baseDatas);
            // Removes the clicked entity itself from the in-memory list, not the row fetched from
            // the database.
            uploadBaseDataList.remove((UploadBaseData) data);//从本地数据中删除实体
            recordAdapter.notifyDataSetChanged();//刷新列表
        }
    };

    @Override
    public void onBackPressed() {
        finishPage();
    }

    /**
     * The checks run in order: non-empty code, code format, dispatcher name, database
     * availability, then duplicate. The first one that fails returns without saving.
     */
    private void saveData(String waybillCode) {
        if (TextUtils.isEmpty(waybillCode)) {
            UIUtil.showToast("请输入运单号");
            return;
        }
        if (!ValidateCodeUtil.validateStr2(waybillCode)) {//单号格式不正确
            UIUtil.showToast("请输入正确的运单编号");
            return;
        }
        String employeeName = personEdit.getText().toString();
        if (TextUtils.isEmpty(employeeName)) {
            UIUtil.showToast("请输派收件员");
            return;
        }

        // An unusable database returns silently, with no toast.
        if (!GreenDaoPresenter.getInstance().isDBValid()) {//数据库错误
            return;
        }
        UploadBaseDataDao baseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        // Only pending rows count as duplicates. For example, bill "A1" with a pending dispatch
        // row is refused, but once uploaded its Isupload is "1" and "A1" is accepted again.
        List<UploadBaseData> dataList = baseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(waybillCode), UploadBaseDataDao.Properties.Isupload.eq("0"), UploadBaseDataDao.Properties.ScanType.eq("派件")).build().list();
        if (dataList != null && !dataList.isEmpty()) {
            UIUtil.showToast("当前操作重复");
            return;
        }
        //获取登录信息
        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        UploadBaseData baseData = new UploadBaseData();//需要保存的实体类
        baseData.setId(UUID.randomUUID().toString());
        baseData.setScanSite(userInfo.getSiteName());//扫描网点
        baseData.setScanSiteCode(userInfo.getSiteCode());
        // When the tag is empty, RecManCode is left unset while RecMan still gets the typed name.
        String recEmpCode = (String) personEdit.getTag();
        if (!TextUtils.isEmpty(recEmpCode)){
            baseData.setRecManCode(recEmpCode);
        }
        baseData.setRecMan(employeeName);//接收人(用户名)
        baseData.setBillCode(waybillCode);//运单号
        // "1" is stored for codes that isMainCode accepts and "2" for all others.
        if (ValidateCodeUtil.isMainCode(waybillCode)) {//主单
            baseData.setIsMainCode("1");
        } else {//子单
            baseData.setIsMainCode("2");
        }
        baseData.setScanType("派件");
        baseData.setScanDate(DateTimeUtil.getDateTimeString());//扫描时间
        baseData.setScanMan(userInfo.getEmpName());//扫描用户
        baseData.setScanCode(userInfo.getEmpCode());
        baseData.setOpTime(DateTimeUtil.getDateTimeString());
        baseData.setRemark("");
        baseData.setOptDate(DateTimeUtil.getDateString());
        // Isupload "0" is what initSQLData, the duplicate check and the delete listener select on.
        baseData.setIsupload("0");
        // Filled at save time and overwritten with the actual upload time in submit.
        baseData.setUploadtime(DateTimeUtil.getDateTimeString());
        baseDataDao.insert(baseData);//保存到数据库
        uploadBaseDataList.add(baseData);
        recordAdapter.setData(uploadBaseDataList);
    }

    /**
     * Replaces the in-memory list with all pending dispatch rows. When none are found it returns
     * early, leaving the list and adapter as they were.
     */
    private void initSQLData() {
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        List<UploadBaseData> list = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.ScanType.eq("派件"), UploadBaseDataDao.Properties.Isupload.eq("0")).build().list();
        if (list == null || list.isEmpty()) {
            return;
        }
        uploadBaseDataList.clear();
        uploadBaseDataList.addAll(list);
        recordAdapter.setData(uploadBaseDataList);
    }

    /**
     * Asks for confirmation when pending rows remain, showing their count, and finishes directly
     * otherwise; onBackPressed and the title's back image both come here.
     */
    private void finishPage() {
        if (uploadBaseDataList.size() > 0){
            showConfirmCancelDialog(" 当前有" + uploadBaseDataList.size() + "条数据未上传,确认退出吗？", new ICallBackListener() {
                @Override
                public void onCallBack() {
                    finish();
                }
            });
        }else {
            finish();
        }
    }
}
