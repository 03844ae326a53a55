/*
 * Continuous scanning screen that records each valid bill code as a pending upload row in the
 * local GreenDao database instead of returning it. The launch intent supplies the title, a numeric
 * scan type (receive, send, reach, dispatch, reach-plus-dispatch or fast sign) and a ScanParams
 * with employee, site, station and transport details. A missing scan type closes the screen at
 * once. processBarcode throttles and validates each code. insertDB then skips the code if a
 * not-yet-uploaded row with the same bill code and scan-type label exists; otherwise it builds and
 * inserts a row, and reach-plus-dispatch also adds a dispatch row. Back and the title bar's left
 * image return RESULT_OK with no data.
 */
package com.belsavik.businessbao.activitys.barcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belsavik.business.R;
import com.belsavik.businessbao.beans.baseType.ScanParams;
import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.beans.resp.LoginDataBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.dao.UploadBaseDataDao;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.utils.VibratorUtil;

import java.util.List;
import java.util.UUID;

/**
 * 连续扫描条码
 */
public class ScanContinuityBarCodeActivity extends ScanBarcodeBase {
    public static final String SCAN_TYPE = "scan_type";
    public static final int CONTINUITY_TYPE_RECEIVE = 1;
    public static final int CONTINUITY_TYPE_SEND = 2;
    public static final int CONTINUITY_TYPE_REACH = 3;
    public static final int CONTINUITY_TYPE_DISPATCH = 4;
    public static final int CONTINUITY_TYPE_REACH_DISPATCH = 5;
    public static final int CONTINUITY_TYPE_FAST_SIGN = 6;
    public static final String SCAN_DATA = "scan_data";
    /**
     * Operator, site and station details copied into each new row; null when the intent has no
     * such extra.
     */
    private ScanParams scanParams;
    /**
     * -1 marks a missing scan-type extra, in which case onCreate finishes the activity.
     */
    private int scanType = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(KEY_TITLE);
        scanType = getIntent().getIntExtra(SCAN_TYPE, -1);
        scanParams = (ScanParams) getIntent().getSerializableExtra(SCAN_DATA);
        if (scanType == -1) {
            finish();
            return;
        }
        initTitle(title);
    }

    @Override
    public void initTitle(String name) {
        super.initTitle(name);
        // The listener covers the whole title bar but only acts when the clicked view is its left
        // image, which then ends the page the same way Back does.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == titleBar.getLeftImageView()) {
                    finishPage();
                }
            }
        });
    }

    @Override
    protected boolean processBarcode(String result) {
        // Throttled scans, and scans while isActivityByStatus is false, are dropped before any
        // feedback.
        if (isFast() || !isActivityByStatus()) {
            return false;
        }

        // Every scan that passes the throttle vibrates here, before validation.
        VibratorUtil.Vibrate(this, 300);
        // Empty codes and codes that ValidateCodeUtil.validateStr2 rejects get a toast and the
        // error sound.
        if (TextUtils.isEmpty(result) || !ValidateCodeUtil.validateStr2(result)) {
            UIUtil.showToast(R.string.scan_failed);
            playBeepSoundAndVibrate(false);
            return false;
        }

        return insertDB(result);
    }

    /**
     * Returns true only when a new row is inserted; an invalid database or a duplicate gives
     * false.
     */
    private boolean insertDB(String result) {
        if (!GreenDaoPresenter.getInstance().isDBValid()) {
            return false;
        }

        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        List<UploadBaseData> uploadBaseDataList;
        // Reach-plus-dispatch rows are stored under the reach label, so duplicates are looked up
        // under that label too. For example, type 5 queries for 到件, not 到派件.
        if (scanType == CONTINUITY_TYPE_REACH_DISPATCH) { //到派
            uploadBaseDataList = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(result), UploadBaseDataDao.Properties.Isupload.eq("0"),
                    UploadBaseDataDao.Properties.ScanType.eq(getScanTypeByNum(CONTINUITY_TYPE_REACH))).build().list();
        } else {
            uploadBaseDataList = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(result), UploadBaseDataDao.Properties.Isupload.eq("0"),
                    UploadBaseDataDao.Properties.ScanType.eq(getScanTypeByNum(scanType))).build().list();
        }

        // No pending row has this bill code and label, so the success sound plays and a new row is
        // built. Each date and time field is stamped by its own DateTimeUtil call.
        if (uploadBaseDataList == null || uploadBaseDataList.isEmpty()) {
            playBeepSoundAndVibrate(true);
            UploadBaseData uploadBaseData = new UploadBaseData();
            if (scanParams != null && !TextUtils.isEmpty(scanParams.getEmpCode())) {
                uploadBaseData.setRecManCode(scanParams.getEmpCode());
            }
            uploadBaseData.setRecMan(scanParams.getEmpName());
            uploadBaseData.setId(UUID.randomUUID().toString());
            uploadBaseData.setScanSite(scanParams.getSiteName());
            uploadBaseData.setScanSiteCode(scanParams.getSiteCode());
            uploadBaseData.setBillCode(result);
            // The main-code flag is stored as the string "1" for a main code and "2" otherwise.
            if (ValidateCodeUtil.isMainCode(result)) {
                uploadBaseData.setIsMainCode("1");
            } else {
                uploadBaseData.setIsMainCode("2");
            }
            uploadBaseData.setScanDate(DateTimeUtil.getDateTimeString());
            uploadBaseData.setScanMan(scanParams.getEmpName());
            uploadBaseData.setScanCode(scanParams.getEmpCode());
            uploadBaseData.setOpTime(DateTimeUtil.getDateTimeString());
            uploadBaseData.setRemark("");
            uploadBaseData.setOptDate(DateTimeUtil.getDateString());
            // Isupload "0" marks the row as pending, which is also the value the duplicate query
            // matches.
            uploadBaseData.setIsupload("0");
            uploadBaseData.setUploadtime(DateTimeUtil.getDateTimeString());

            if (!TextUtils.isEmpty(scanParams.getNextStation())) {
                uploadBaseData.setPreOrNext(scanParams.getNextStation());
                uploadBaseData.setPreOrNextCode(scanParams.getNextStationCode());
            }
            // If both stations are given, the last station overrides the next station because it
            // is applied second.
            if (!TextUtils.isEmpty(scanParams.getLastStation())) {
                uploadBaseData.setPreOrNext(scanParams.getLastStation());
                uploadBaseData.setPreOrNextCode(scanParams.getLastStationCode());
            }
            if (!TextUtils.isEmpty(scanParams.getTransport())) {
                uploadBaseData.setClasss(scanParams.getTransport());
            }

            // 快速签收
            if (scanType == CONTINUITY_TYPE_FAST_SIGN) {
                uploadBaseData.setRecManCode("");
                uploadBaseData.setRecMan("");
                uploadBaseData.setDispachName(scanParams.getEmpName());
                uploadBaseData.setDispachNameCode(scanParams.getEmpCode());
                uploadBaseData.setRecordName(scanParams.getEmpName());
                uploadBaseData.setRecordCode(scanParams.getEmpCode());
                uploadBaseData.setSite(scanParams.getSiteName());
                uploadBaseData.setSiteCode(scanParams.getSiteCode());
                uploadBaseData.setSignSite(scanParams.getSiteName());
                uploadBaseData.setSignSiteCode(scanParams.getSiteCode());
                uploadBaseData.setSignDate(DateTimeUtil.getDateTimeString());
                uploadBaseData.setWeight("");
                uploadBaseData.setToPayMent("");
                uploadBaseData.setRemark("");
                uploadBaseData.setSignName("快速签收");
                uploadBaseData.setRemark("快速签收");
            }

            // The dispatch row is saved before the reach row is inserted, and its outcome does not
            // change the return value.
            if (scanType == CONTINUITY_TYPE_REACH_DISPATCH) { //到派
                uploadBaseData.setScanType(getScanTypeByNum(CONTINUITY_TYPE_REACH));
                saveDispatch(result, scanParams.getLastStation(), scanParams.getLastStationCode());
            } else {
                uploadBaseData.setScanType(getScanTypeByNum(scanType));
            }

            uploadBaseDataDao.insert(uploadBaseData);
            return true;
        } else {
            // Duplicate: a toast and the error sound, and nothing is written.
            UIUtil.showToast("当前操作重复");
            playBeepSoundAndVibrate(false);
        }
        return false;
    }


    /**
     * Adds a pending 派件 row unless one already exists for the bill code. Unlike insertDB, it takes
     * operator and site from the stored user info, and its station parameters receive the last
     * station from ScanParams. A duplicate only shows a toast, with no sound.
     */
    private void saveDispatch(String result, String nextStation, String nextStationCode) {
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        List<UploadBaseData> uploadBaseDataList = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(result), UploadBaseDataDao.Properties.Isupload.eq("0"),
                UploadBaseDataDao.Properties.ScanType.eq("派件")).build().list();
        if (uploadBaseDataList == null || uploadBaseDataList.isEmpty()) {

            LoginDataBean.UserInfo userInfo = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
            UploadBaseData uploadBaseData = new UploadBaseData();
            uploadBaseData.setId(UUID.randomUUID().toString());
            uploadBaseData.setScanSite(userInfo.getSiteName());
            uploadBaseData.setScanSiteCode(userInfo.getSiteCode());
            uploadBaseData.setRecManCode(userInfo.getEmpCode());
            uploadBaseData.setRecMan(userInfo.getEmpName());
            uploadBaseData.setBillCode(result);
            if (ValidateCodeUtil.isMainCode(result)) {
                uploadBaseData.setIsMainCode("1");
            } else {
                uploadBaseData.setIsMainCode("2");
            }
            uploadBaseData.setScanType("派件");
            uploadBaseData.setScanDate(DateTimeUtil.getDateTimeString());
            uploadBaseData.setScanMan(userInfo.getEmpName());
            uploadBaseData.setScanCode(userInfo.getEmpCode());
            uploadBaseData.setOpTime(DateTimeUtil.getDateTimeString());
            uploadBaseData.setPreOrNext(nextStation);
            // The station name is always set, even if empty; the station code only when it is
            // non-empty.
            if (!TextUtils.isEmpty(nextStationCode)) {
                uploadBaseData.setPreOrNextCode(nextStationCode);
            }

            uploadBaseData.setOptDate(DateTimeUtil.getDateString());
            uploadBaseData.setIsupload("0");
            uploadBaseData.setUploadtime(DateTimeUtil.getDateTimeString());
            uploadBaseDataDao.insert(uploadBaseData);
        } else {
            UIUtil.showToast("当前操作重复");
        }
    }

    @Override
    public void onBackPressed() {
        finishPage();
    }

    /**
     * The rows are already in the database, so the result intent carries no data.
     */
    private void finishPage() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * 获取扫描类型
     */
    private String getScanTypeByNum(int scanType) {
        // Unknown types map to an empty string; for example, 2 gives 发件 and -1 gives "".
        String scanTypeByNum = "";
        switch (scanType) {
            case CONTINUITY_TYPE_RECEIVE:
                scanTypeByNum = "收件";
                break;
            case CONTINUITY_TYPE_SEND:
                scanTypeByNum = "发件";
                break;
            case CONTINUITY_TYPE_REACH:
                scanTypeByNum = "到件";
                break;
            case CONTINUITY_TYPE_REACH_DISPATCH:
                scanTypeByNum = "到派件";
                break;
            case CONTINUITY_TYPE_DISPATCH:
                scanTypeByNum = "派件";
                break;
            case CONTINUITY_TYPE_FAST_SIGN:
                scanTypeByNum = "签收";
                break;
            default:
                break;
        }
        return scanTypeByNum;
    }
}
