/*
 * Records paired arrival ("到件") and dispatch ("派件") scans for waybill codes, keeps the ones not
 * yet uploaded in the local database, and uploads them together. Hiding the soft keyboard after a
 * code is typed calls saveData. saveData inserts an arrival row, then saveDispatch inserts a
 * dispatch row, and both rows get Isupload "0". Only dispatch rows are shown in the list,
 * uploadBaseDataList. Arrival rows wait in uploadReachList until submit merges them into that list
 * and hands it to UploadDataPresenter. initSQLData rebuilds both lists from the database on start
 * and whenever the continuous-scan page returns RESULT_OK, and each upload callback marks its row
 * uploaded and drops it from the list.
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

public class ReachDispatchActivity extends CoreActivity {


    @BindView(R.id.view_title_info_txt_station)
    TextView siteNameTv;
    @BindView(R.id.view_title_info_txt_name)
    TextView epmNameTv;
    @BindView(R.id.site_edit)
    CustomEditText siteEdit;
    @BindView(R.id.person_edit)
    CustomEditText personEdit;
    private CustomFilterLayout empCustom;
    private CustomFilterLayout personCustom;
    @BindView(R.id.open_waybill_code)
    NumberLetterEditText wayBillCodeEditText;
    @BindView(R.id.open_scan_img)
    ImageView scanImg;

    private ScanRecordAdapter recordAdapter;

    /**
     * Rows given to recordAdapter: the pending dispatch rows, plus arrival rows only after submit
     * merges them in for upload. Its size decides whether finishPage asks for confirmation before
     * closing.
     */
    private List<UploadBaseData> uploadBaseDataList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    private UploadDataPresenter uploadDataPresenter;
    /**
     * Pending arrival rows kept out of the display. submit moves them into uploadBaseDataList and
     * empties this list, and initSQLData refills it from the database.
     */
    private List<UploadBaseData> uploadReachList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reach_dispatch);
        // Binding must happen before initView, which reads and writes the bound views; without it
        // those fields would still be null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.reach_dispatch_page);
        uploadDataPresenter = new UploadDataPresenter(this);
        LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        siteNameTv.setText(userInfo.getSiteName());
        epmNameTv.setText(userInfo.getEmpName());

        // The person field starts as the logged-in employee, and its tag holds the employee code
        // that onViewClick passes to the scan page.
        personEdit.setText(userInfo.getEmpName());
        personEdit.setTag(userInfo.getEmpCode());

        empCustom = new CustomFilterLayout(this, siteEdit, 1003);
        personCustom = new CustomFilterLayout(this, personEdit, 1001);

        EditViewUtils.listenSoftInput(wayBillCodeEditText, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isShow) {
                // Saving happens when the keyboard closes, not when it opens. Every close triggers
                // a save attempt, so closing it twice on the same code reaches the duplicate check
                // and shows the repeat toast the second time.
                if (isShow) return;
                //保存到本地数据库中
                saveData(wayBillCodeEditText.getText().toString());

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The adapter is built on uploadBaseDataList, and after each change to that list the code
        // calls setData or notifyDataSetChanged to refresh the display.
        uploadBaseDataList = new ArrayList<>();
        uploadReachList = new ArrayList<>();
        recordAdapter = new ScanRecordAdapter(this, uploadBaseDataList);
        recordAdapter.setListener(clickListener);
        recordAdapter.setShowType(5);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(recordAdapter);
        // Loads rows left pending from earlier sessions so that they are shown and can be
        // submitted.
        initSQLData();
    }


    @Override
    public void initTitle(int titleRes) {
        super.initTitle(titleRes);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached to the whole title bar, so clicks are filtered to the
                // left image, which leaves through finishPage and its pending-data confirmation.
                if (v != titleBar.getLeftImageView()) return;
                finishPage();
            }
        });
    }


    @OnClick({R.id.open_scan_img, R.id.submit_btn})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.open_scan_img:
                String pressionName = personEdit.getText().toString();
                // A person must be filled in before the scan page opens. The site field is not
                // checked here and may be passed on empty.
                if (TextUtils.isEmpty(pressionName)) {
                    UIUtil.showToast("请输入收件员");
                    return;
                }
                LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();

                String settingSite = siteEdit.getText().toString();
                // getTag returns null when no tag was set, and a null code then goes into
                // ScanParams as it is.
                String settingSiteCode = (String) siteEdit.getTag();

                String pression = personEdit.getText().toString();
                String pressionCode = (String) personEdit.getTag();

                ScanParams scanParams = new ScanParams(pression, pressionCode,
                        userInfo.getSiteName(), userInfo.getSiteCode(), "", "", settingSite, "", settingSiteCode);

                //进入下一页
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.reach_dispatch_page));
                bundle.putInt("scan_type", 5);
                bundle.putSerializable("scan_data", scanParams);

                // On RESULT_OK the returned Intent is ignored and both lists are rebuilt from the
                // database with initSQLData; any other result code leaves the lists unchanged.
                goToActivityCamera(ReachDispatchActivity.this, ScanContinuityBarCodeActivity.class, bundle, new TActivityUtils.IActivityResult() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode != Activity.RESULT_OK)
                            return;
                        //重新从数据库加载未上传的数据
                        initSQLData();
                    }
                });
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    /**
     * 上传数据
     *
     */
    private void submit() {
        // Only the displayed dispatch list is checked: when it is empty the method returns, even
        // if uploadReachList still holds arrival rows.
        if (uploadBaseDataList.isEmpty()) {
            UIUtil.showToast("没有要上传的数据");
            return;
        }
        /**
         * 将到件和派件的数据放到一起
         */
        uploadBaseDataList.addAll(uploadReachList);
        // Clearing right after the merge keeps a second submit from adding the same arrival rows
        // again. For example, 3 dispatch plus 3 arrival rows make a 6-row upload, and all 6 stay
        // in the list until their callbacks remove them.
        uploadReachList.clear();
        uploadDataPresenter.startUpload("k8uploadRec", uploadBaseDataList, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object o) {
                // Called once for each uploaded row, and a null result is ignored. Setting
                // Isupload to "1" and writing the row back with insertOrReplace takes it out of
                // every query in this class that filters on "0".
                if (o == null) return;
                UploadBaseData uploadBaseData = (UploadBaseData) o;
                uploadBaseData.setUploadtime(DateTimeUtil.getDateTimeString());
                uploadBaseData.setIsupload("1");
                UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
                uploadBaseDataDao.insertOrReplace(uploadBaseData);
                // 更新都成功了,就将本条记录取出
                uploadBaseDataList.remove(uploadBaseData);
                recordAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishPage();
    }

    private void saveData(String text) {
        //保存两条记录 : 到件 派件
        if (TextUtils.isEmpty(text)) {
            UIUtil.showToast("请输入运单号");
            return;
        }
        //校验运单号
        boolean checkCode = ValidateCodeUtil.validateStr2(text);
        if (!checkCode) {
            UIUtil.showToast("请输入正确的运单编号");
            return;
        }
        String preText = siteEdit.getText().toString();
        if (TextUtils.isEmpty(preText)) {
            UIUtil.showToast("请输入上一站");
            return;
        }
        String personText = personEdit.getText().toString();
        if (TextUtils.isEmpty(personText)) {
            UIUtil.showToast("请输入派件员");
            return;
        }
        // Returns without a toast when the database is not usable.
        if (!GreenDaoPresenter.getInstance().isDBValid()) return;
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        // A bill counts as a duplicate only while an arrival row for it is still pending. For
        // example, saving code X twice before submit shows the repeat toast the second time, but
        // once X is uploaded with Isupload "1" it can be saved again.
        List<UploadBaseData> data = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(text),
                UploadBaseDataDao.Properties.Isupload.eq("0"), UploadBaseDataDao.Properties.ScanType.eq("到件"))
                .build().list();
        if (data == null || data.isEmpty()) {
            //保存到本地数据库中
            LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
            UploadBaseData uploadBaseData = new UploadBaseData();
            uploadBaseData.setId(UUID.randomUUID().toString());
            uploadBaseData.setScanSite(userInfo.getSiteName());
            uploadBaseData.setScanSiteCode(userInfo.getSiteCode());
            uploadBaseData.setRecManCode(userInfo.getEmpCode());
            uploadBaseData.setRecMan(userInfo.getEmpName());
            uploadBaseData.setBillCode(text);
            //判断是否是主联
            if (ValidateCodeUtil.isMainCode(text)) {
                uploadBaseData.setIsMainCode("1");// 是主联
            } else {
                uploadBaseData.setIsMainCode("2");
            }
            uploadBaseData.setScanType("到件");
            uploadBaseData.setScanDate(DateTimeUtil.getDateTimeString());
            uploadBaseData.setScanMan(userInfo.getEmpName());
            uploadBaseData.setScanCode(userInfo.getEmpCode());
            uploadBaseData.setOpTime(DateTimeUtil.getDateTimeString());
            uploadBaseData.setPreOrNext(preText);
            // The previous-station code comes from the site field's tag and is left unset when
            // that tag is null or empty.
            String preCode = (String) siteEdit.getTag();
            if (!TextUtils.isEmpty(preCode))
                uploadBaseData.setPreOrNextCode(preCode);
            uploadBaseData.setOptDate(DateTimeUtil.getDateString());
            uploadBaseData.setIsupload("0");
            // Uploadtime is filled at save time and overwritten in submit's callback when the row
            // is actually uploaded.
            uploadBaseData.setUploadtime(DateTimeUtil.getDateTimeString());
            uploadBaseDataDao.insert(uploadBaseData);
            //保存派件
            saveDispatch(text, preText);
            //保存到list中
            uploadReachList.add(uploadBaseData);
        } else {
            UIUtil.showToast("当前操作重复");
        }

    }

    /**
     * Stores the dispatch half of the pair with the same fields as the arrival row except
     * ScanType, and appends it to the displayed list. It does not call isDBValid, so it depends on
     * saveData having checked that first.
     */
    private void saveDispatch(String text, String preText) {
        //保存到本地数据库中
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        List<UploadBaseData> data = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(text),
                UploadBaseDataDao.Properties.Isupload.eq("0"), UploadBaseDataDao.Properties.ScanType.eq("派件"))
                .build().list();
        if (data == null || data.isEmpty()) {
            LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
            UploadBaseData uploadBaseData = new UploadBaseData();
            uploadBaseData.setId(UUID.randomUUID().toString());
            uploadBaseData.setScanSite(userInfo.getSiteName());
            uploadBaseData.setScanSiteCode(userInfo.getSiteCode());
            uploadBaseData.setRecManCode(userInfo.getEmpCode());
            uploadBaseData.setRecMan(userInfo.getEmpName());
            uploadBaseData.setBillCode(text);
            //判断是否是主联
            if (ValidateCodeUtil.isMainCode(text)) {
                uploadBaseData.setIsMainCode("1");// 是主联
            } else {
                uploadBaseData.setIsMainCode("2");

            }
            uploadBaseData.setScanType("派件");
            uploadBaseData.setScanDate(DateTimeUtil.getDateTimeString());
            uploadBaseData.setScanMan(userInfo.getEmpName());
            uploadBaseData.setScanCode(userInfo.getEmpCode());
            uploadBaseData.setOpTime(DateTimeUtil.getDateTimeString());
            uploadBaseData.setPreOrNext(preText);
            String preCode = (String) siteEdit.getTag();
            if (!TextUtils.isEmpty(preCode))
                uploadBaseData.setPreOrNextCode(preCode);
            uploadBaseData.setOptDate(DateTimeUtil.getDateString());
            uploadBaseData.setIsupload("0");
            uploadBaseData.setUploadtime(DateTimeUtil.getDateTimeString());
            uploadBaseDataDao.insert(uploadBaseData);
            uploadBaseDataList.add(uploadBaseData);
            // Refreshes the adapter so the new dispatch row appears at once.
            recordAdapter.setData(uploadBaseDataList);

        } else {
            UIUtil.showToast("当前操作重复");
        }
    }

    /**
     * 将未上传的数据重新放入列表中
     */
    private void initSQLData() {
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        List<UploadBaseData> data = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.ScanType.eq("派件"),
                UploadBaseDataDao.Properties.Isupload.eq("0"))
                .build().list();

        List<UploadBaseData> reachData = uploadBaseDataDao.queryBuilder().where(
                UploadBaseDataDao.Properties.Isupload.eq("0"),
                UploadBaseDataDao.Properties.ScanType.eq("到件"))
                .build().list();
        // The arrival list is always replaced, even with an empty query result.
        uploadReachList.clear();
        uploadReachList.addAll(reachData);
        // The displayed list is replaced only when pending dispatch rows exist. When none are
        // found, rows already in the list stay as they are.
        if (data != null && !data.isEmpty()) {
            uploadBaseDataList.clear();
            uploadBaseDataList.addAll(data);
            recordAdapter.setData(uploadBaseDataList);
        }
    }

    /**
     * 删除
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onClick(int position, Object o) {
            // Whether a row may be deleted is decided by the database, not the list: a row already
            // marked Isupload "1" is refused with a toast.
            if (o == null) return;
            UploadBaseData uploadBaseData = (UploadBaseData) o;
            UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
            List<UploadBaseData> data = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(uploadBaseData.getBillCode()),
                    UploadBaseDataDao.Properties.Isupload.eq("0"), UploadBaseDataDao.Properties.ScanType.eq(uploadBaseData.getScanType()))
                    .build().list();
            if (data == null || data.isEmpty()) {
                UIUtil.showToast("数据已上传，不能删除");
            } else {
                // Deletes the first match of this scan type. A dispatch row also takes the bill's
                // pending arrival row, which the list does not show and which blocks a new scan.
                uploadBaseDataDao.delete(data.get(0));
                if ("派件".equals(uploadBaseData.getScanType())) {
                    List<UploadBaseData> paired = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(uploadBaseData.getBillCode()),
                            UploadBaseDataDao.Properties.Isupload.eq("0"), UploadBaseDataDao.Properties.ScanType.eq("到件"))
                            .build().list();
                    // Pending arrival rows for the bill are removed from the database and from
                    // both lists, because after a submit merge they can also be in
                    // uploadBaseDataList.
                    uploadBaseDataDao.deleteInTx(paired);
                    removePaired(uploadReachList, uploadBaseData.getBillCode(), "到件");
                    removePaired(uploadBaseDataList, uploadBaseData.getBillCode(), "到件");
                }
                uploadBaseDataList.remove(uploadBaseData);
                recordAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Removes every row with the given bill code and scan type, walking backwards so that each
     * removal does not shift items still to be checked. For three matching rows it removes indices
     * 2, 1 and 0. TextUtils.equals treats two nulls as equal.
     */
    private void removePaired(List<UploadBaseData> list, String billCode, String scanType) {
        for (int i = list.size() - 1; i >= 0; i--) {
            UploadBaseData item = list.get(i);
            if (TextUtils.equals(item.getBillCode(), billCode) && TextUtils.equals(item.getScanType(), scanType))
                list.remove(i);
        }
    }

    /**
     * 退出页面
     */
    private void finishPage() {
        // Only uploadBaseDataList is counted, so pending arrival rows alone close the page without
        // asking. With 2 listed rows the dialog reports 2 records not uploaded, and confirming
        // calls finish.
        if (uploadBaseDataList.size() > 0) {
            //还有未上传的数据,确认后再退出
            showConfirmCancelDialog(" 当前有" + uploadBaseDataList.size() + "条数据未上传,确认退出吗？",
                    new ICallBackListener() {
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
