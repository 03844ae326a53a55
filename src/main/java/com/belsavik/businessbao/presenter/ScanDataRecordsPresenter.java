/*
 * Reads upload records (UploadBaseData) from the shared GreenDao session and either summarises
 * them by scan type or filters them by scan type, upload state and a time window. getTime turns
 * the window label passed as Condition into milliseconds, and completeTime turns that into a
 * cutoff string. Every query except the bill-code lookup uses that cutoff as a lower bound on
 * Uploadtime. No state is kept between calls, and each method fetches the DAO again.
 */
package com.belsavik.businessbao.presenter;

import android.text.TextUtils;

import com.belsavik.businessbao.beans.baseType.ScanDataRecords;
import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.dao.UploadBaseDataDao;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ScanDataRecordsPresenter {

    /**
     * Returns five summaries in the fixed order 收件, 发件, 到件, 派件, 签收. Each summary costs three
     * queries, so one call runs fifteen.
     */
    public List<ScanDataRecords> getDataFromDB(String Condition){
        List<ScanDataRecords> scanDataRecordsList = new ArrayList<>();

        scanDataRecordsList.add(getScanRecords("收件",Condition));
        scanDataRecordsList.add(getScanRecords("发件",Condition));
        scanDataRecordsList.add(getScanRecords("到件",Condition));
        scanDataRecordsList.add(getScanRecords("派件",Condition));
        scanDataRecordsList.add(getScanRecords("签收",Condition));

        return scanDataRecordsList;
    }

    public List<UploadBaseData> getDataFromDBByCondition(String Condition, String ScanType,String uploadType){
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        List<UploadBaseData>list = null;

        // With no scan type, rows are filtered by time alone or by time plus the upload flag.
        if(TextUtils.isEmpty(ScanType)){
            if(TextUtils.isEmpty(uploadType)){
                list = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.Uploadtime.ge(completeTime(Condition))).build().list();
            }else{
                // Any non-empty uploadType other than "已上传" maps to "0".
                String isupload = uploadType.equals("已上传")?"1":"0";
                list = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.Uploadtime.ge(completeTime(Condition)),UploadBaseDataDao.Properties.Isupload.eq(isupload)).build().list();
            }
        }else{
            // The literal comes first so a null uploadType does not throw here; the flag is only
            // used when uploadType is non-empty.
            String isupload = "已上传".equals(uploadType)?"1":"0";

            if(TextUtils.isEmpty(uploadType)){
                list = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.Uploadtime.ge(completeTime(Condition)),UploadBaseDataDao.Properties.ScanType.eq(ScanType)).build().list();
            }else{
                list = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.Uploadtime.ge(completeTime(Condition)),UploadBaseDataDao.Properties.Isupload.eq(isupload),UploadBaseDataDao.Properties.ScanType.eq(ScanType)).build().list();
            }
        }

        return list;
    }

    /**
     * Counts are stored as strings. The not-uploaded count is derived rather than queried: with 10
     * records of a type in the window and 7 flagged "1", it becomes "3".
     */
    private ScanDataRecords getScanRecords(String mtype,String Condition){
        ScanDataRecords scanDataRecords = new ScanDataRecords();
        scanDataRecords.setType(mtype);
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();

        List<UploadBaseData> allData  = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.ScanType.eq(mtype),UploadBaseDataDao.Properties.Uploadtime.ge(completeTime(Condition))).build().list();
        scanDataRecords.setAllCount(""+allData.size());

        // Counts only the records of this type whose IsMainCode is "1".
        List<UploadBaseData> mainData  = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.ScanType.eq(mtype),UploadBaseDataDao.Properties.IsMainCode.eq("1"),UploadBaseDataDao.Properties.Uploadtime.ge(completeTime(Condition))).build().list();
        scanDataRecords.setMainCount(""+mainData.size());

        List<UploadBaseData> compleData  = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.ScanType.eq(mtype),UploadBaseDataDao.Properties.Isupload.eq("1"),UploadBaseDataDao.Properties.Uploadtime.ge(completeTime(Condition))).build().list();
        scanDataRecords.setUploadCount(""+compleData.size());

        scanDataRecords.setNoUploadCount(""+(allData.size()-compleData.size()));

        return scanDataRecords;
    }

    /**
     * The mtype parameter is matched exactly against BillCode, with no time window.
     */
    public List<UploadBaseData> getDataFromDBByCode(String mtype){
        UploadBaseDataDao uploadBaseDataDao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        List<UploadBaseData> list = uploadBaseDataDao.queryBuilder().where(UploadBaseDataDao.Properties.BillCode.eq(mtype)).build().list();
        return list;
    }

    /**
     * Turns a window label into the earliest upload time to include: now minus the window,
     * formatted by DateTimeUtil.toYYYMMDD. For "三天" that is now minus 259,200,000 ms. An empty or
     * unknown label gets 0 from getTime and returns an empty cutoff.
     */
    private String completeTime(String menu){
        Long times = getTime(menu);
        if(times == 0){
            return "";
        }

        times = System.currentTimeMillis() - times;
        // Guards against a window longer than the current epoch time, which would give a negative
        // instant.
        if(times <= 0){
            return "";
        }
        return DateTimeUtil.toYYYMMDD(times);
    }

    /**
     * Maps "当天", "三天" and "七天" to one, three and seven days in milliseconds (86,400,000 ms per
     * day). Empty or any other label gives 0.
     */
    private Long getTime(String menu){
        Long time = 0L;
        if(TextUtils.isEmpty(menu)){
            time = 0L;
        }else if(TextUtils.equals(menu,"当天")){
            time = 1000*60*60*24L;//一天时间
        }else if(TextUtils.equals(menu,"三天")){
            time = 1000*60*60*24*3L;//三天
        }else if(TextUtils.equals(menu,"七天")){
            time = 1000*60*60*24*7L;//七天
        }

        return time;
    }
}
