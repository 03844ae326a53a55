/*
 * Records waybill numbers for quick sign-off as pending rows in the local database, lists them,
 * and uploads them as a batch. A code typed into the edit text is saved when the soft keyboard
 * hides. The scan icon opens a continuous barcode scanner, and pending rows are reloaded from the
 * database when it returns OK. uploadBaseDataList is shared with the adapter and holds database
 * rows whose scan type is "签收" and whose upload flag is "0". Saving, deleting and each upload
 * callback change the database and this list together, and leaving the page asks for confirmation
 * while the list still holds rows.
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
import com.belsavik.businessbao.widgets.editText.NumberLetterEditText;
import com.thinkcore.activity.TActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/*快速签收*/

public class FastSignActivity extends CoreActivity {

    @BindView(R.id.open_waybill_code)
    NumberLetterEditText wayBillCodeEditText;/*  运单编号*/
    @BindView(R.id.open_scan_img)
    ImageView scanImg;                         /*开始扫描*/
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;                 /*数据展示列表*/
    @BindView(R.id.submit_btn)
    Button submitBtn;                          /*提交数据*/
    /**
     * Draws uploadBaseDataList; setData or notifyDataSetChanged is called after each change to
     * that list.
     */
    private ScanRecordAdapter recordAdapter;
    private UploadDataPresenter uploadDataPresenter;
    /**
     * In-memory copy of the pending sign records, created in initView before the adapter, so
     * saveData, submit and the delete listener depend on initView having run.
     */
    private List<UploadBaseData> uploadBaseDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_sign);
        // Binding has to come before initView, which uses wayBillCodeEditText and recyclerView.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.fast_sign_page);
        uploadDataPresenter = new UploadDataPresenter(this);
        //监听软键盘的状态
        EditViewUtils.listenSoftInput(wayBillCodeEditText, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean show) {
                // Saving is triggered when the soft keyboard hides, not by a button, so each
                // dismissal makes one save attempt with the current text; showing the keyboard
                // does nothing.
                if (show) {
                    return;
                }
                saveData();     /*执行数据的保存操作*/
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The same list instance is handed to the adapter, so later add and remove calls on it are
        // what the adapter shows once notified.
        uploadBaseDataList = new ArrayList<>();
        recordAdapter = new ScanRecordAdapter(this, uploadBaseDataList);
        recordAdapter.setListener(clickListener);
        recordAdapter.setShowType(2);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(recordAdapter);
        // Loads rows left pending from earlier sessions so they appear when the page opens.
        initSQLData();
    }

    @Override
    public void initTitle(int id) {
        super.initTitle(id);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap on the left image closes the page, and it goes through the same
                // confirmation path as Back.
                if (v == titleBar.getLeftImageView()) {
                    finishPage();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishPage, so pending rows bring up a confirmation instead of an
        // immediate exit.
        finishPage();
    }

    @OnClick({R.id.open_scan_img, R.id.submit_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.open_scan_img:/*开始扫描*/
                // ScanParams gets the operator and site from the stored login info, and its
                // remaining five fields are empty strings.
                LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
                ScanParams scanParams = new ScanParams(userInfo.getEmpName(), userInfo.getEmpCode(), userInfo.getSiteName(), userInfo.getSiteCode(),
                        "", "", "", "", "");
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.fast_sign_page));
                // The scanner activity receives this page's title, scan_type 6 and the ScanParams
                // under "scan_data".
                bundle.putInt("scan_type", 6);
                bundle.putSerializable("scan_data", scanParams);
                CoreActivity.goToActivityCamera(this, ScanContinuityBarCodeActivity.class, bundle, new TActivityUtils.IActivityResult() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // A cancel or any other non-OK result leaves the list untouched; on OK the
                        // list is rebuilt from the database, so rows written during scanning show
                        // up here.
                        if (resultCode != Activity.RESULT_OK) {
                            return;
                        }
                        initSQLData();
                    }
                });
                break;
            case R.id.submit_btn:/*提交数据*/
                submit();
                break;
        }
    }

    private void submit() {
        // An empty list shows a toast and sends nothing.
        if (uploadBaseDataList.isEmpty()) {
            UIUtil.showToast("没有要上传的数据");
            return;
        }
        // The callback runs with whatever the presenter reports, and null results are ignored; a
        // non-null result is cast to UploadBaseData.
        uploadDataPresenter.startUpload("k8uploadSign", uploadBaseDataList, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object resultValue) {
                if (resultValue == null) {
                    return;
                }
                UploadBaseData data = (UploadBaseData) resultValue;
                // Setting the flag to "1" with a timestamp and writing the row back takes it out
                // of the pending queries in initSQLData, saveData and the delete listener.
                // List.remove then matches by equals, so the row leaves the display only if the
                // callback's object equals the one held in the list.
                data.setIsupload("1");
                data.setUploadtime(DateTimeUtil.getDateTimeString());
                GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().insertOrReplace(data);
                uploadBaseDataList.remove(data);
                recordAdapter.notifyDataSetChanged();
            }
        });
    }

    /*初始化本地数据*/
    private void initSQLData() {
        // A row counts as pending only when its scan type is "签收" and its upload flag is "0".
        List<UploadBaseData> list = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao()
                .queryBuilder()
                .where(UploadBaseDataDao.Properties.ScanType.eq("签收"),
                        UploadBaseDataDao.Properties.Isupload.eq("0")).build().list();
        // When no pending rows are found the method returns before clearing, so the list keeps
        // what it already held.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Clearing and refilling the same list instance keeps the adapter tied to the shared list.
        uploadBaseDataList.clear();
        uploadBaseDataList.addAll(list);
        recordAdapter.setData(uploadBaseDataList);
    }

    /*保存数据*/
    private void saveData() {
        String wayBillCode = wayBillCodeEditText.getText().toString();
        // The checks run in order: empty text, then ValidateCodeUtil.validateStr2, then database
        // availability; a failing database check returns without a toast.
        if (TextUtils.isEmpty(wayBillCode)) {
            UIUtil.showToast("请输入运单号");
            return;
        }
        if (!ValidateCodeUtil.validateStr2(wayBillCode)) {
            UIUtil.showToast("请输入正确的运单编号");
            return;
        }
        boolean dbValid = GreenDaoPresenter.getInstance().isDBValid();
        if (!dbValid) {
            return;
        }
        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        UploadBaseData data = new UploadBaseData();
        // A random UUID string is the row id, so duplicate waybills are caught by the bill-code
        // query below rather than by the key.
        data.setId(UUID.randomUUID().toString());
        data.setScanSite(userInfo.getSiteName());
        data.setScanSiteCode(userInfo.getSiteCode());
        data.setRecManCode("");
        data.setRecMan("");
        data.setBillCode(wayBillCode);
        // The main-code flag is "1" when ValidateCodeUtil.isMainCode accepts the code, otherwise
        // "2".
        if (ValidateCodeUtil.isMainCode(wayBillCode)) {
            data.setIsMainCode("1");
        } else {
            data.setIsMainCode("2");
        }
        // Scan type "签收" and upload flag "0" are exactly what initSQLData and the duplicate check
        // query on; changing either would hide the row from this page.
        data.setScanType("签收");
        // Each DateTimeUtil call reads the clock on its own, so these timestamps can differ
        // slightly from one another.
        data.setScanDate(DateTimeUtil.getDateTimeString());
        data.setScanMan(userInfo.getEmpName());
        data.setScanCode(userInfo.getEmpCode());
        data.setOpTime(DateTimeUtil.getDateTimeString());
        data.setOptDate(DateTimeUtil.getDateString());
        data.setIsupload("0");
        data.setUploadtime(DateTimeUtil.getDateTimeString());
        data.setDispachName(userInfo.getEmpName());
        data.setDispachNameCode(userInfo.getEmpCode());
        data.setRecordName(userInfo.getEmpName());
        data.setRecordCode(userInfo.getEmpCode());
        data.setSite(userInfo.getSiteName());
        data.setSiteCode(userInfo.getSiteCode());
        data.setSignSite(userInfo.getSiteName());
        data.setSignSiteCode(userInfo.getSiteCode());
        data.setSignDate(DateTimeUtil.getDateTimeString());
        data.setWeight("");
        data.setToPayMent("");
        data.setRemark("");
        data.setSignName("快速签收");
        data.setRemark("快速签收");
        UploadBaseDataDao daoDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        // A pending sign row with the same bill code blocks the insert. A row already marked
        // uploaded does not, so the same waybill can be signed again after an upload.
        List<UploadBaseData> list = daoDao.queryBuilder()
                .where(UploadBaseDataDao.Properties.BillCode.eq(data.getBillCode()), UploadBaseDataDao.Properties.Isupload.eq("0"),
                        UploadBaseDataDao.Properties.ScanType.eq("签收")
                ).build().list();
        if (list != null && !list.isEmpty()) {
            UIUtil.showToast("当前操作重复");
            return;
        }
        // The row is stored first, then added to the list, then drawn, so the display only shows
        // rows that were inserted.
        daoDao.insert(data);
        uploadBaseDataList.add(data);
        recordAdapter.setData(uploadBaseDataList);
        //清空当前运单编号
        wayBillCodeEditText.setText("");
    }

    private void finishPage() {
        // For example, with 3 pending rows the dialog reads " 当前有3条数据未上传,确认退出吗？" and finish runs
        // only on confirm; with none the page closes at once.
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

    /**
     * Tapping a row deletes it from both the database and the list, but only while it is still
     * pending.
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onClick(int position, Object object) {
            if (object == null) return;
            UploadBaseData data = (UploadBaseData) object;
            UploadBaseDataDao daoDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
            // Looks the row up by bill code and by the item's own scan type instead of using the
            // tapped object. An empty result means no pending row matches, so it is reported as
            // already uploaded and kept.
            List<UploadBaseData> list = daoDao.queryBuilder()
                    .where(UploadBaseDataDao.Properties.BillCode.eq(data.getBillCode()), UploadBaseDataDao.Properties.Isupload.eq("0"),
                            UploadBaseDataDao.Properties.ScanType.eq(data.getScanType())
                    ).build().list();
            if (list == null || list.isEmpty()) {
                UIUtil.showToast("数据已上传，不能删除");
                return;
            }
            // Only the first matching database row is deleted.
            daoDao.delete(list.get(0));
            uploadBaseDataList.remove(data);
            recordAdapter.notifyDataSetChanged();
        }
    };
}
