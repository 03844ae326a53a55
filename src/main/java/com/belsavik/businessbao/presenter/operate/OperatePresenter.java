/*
 * Supplies the operation item lists for four menus: shortcuts, net scan, net reach and common
 * search. Each getter prefers the matching list inside an OperateBean stored as JSON in the app
 * preferences under a key built from the logged-in user's site and employee codes. When there is
 * no user, no saved value, unparseable JSON or no such list, the getter builds defaults from
 * paired string-array resources instead. A single lazily created instance is shared through
 * getIntance.
 */
package com.belsavik.businessbao.presenter.operate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belsavik.business.R;
import com.belsavik.businessbao.beans.operate.OperateBean;
import com.belsavik.businessbao.beans.operate.OperateItem;
import com.belsavik.businessbao.beans.resp.LoginDataBean;
import com.belsavik.businessbao.config.BMSApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OperatePresenter {
    /**
     * Created on the first getIntance call and reused afterwards.
     */
    private static OperatePresenter operatePresenter;

    /**
     * Prefix of the preference key; getDataString and setDataString append "_", the site code and
     * the employee code to it.
     */
    public final static String SAVE_OPERATE = "save_operate";

    /**
     * The null check is repeated under the class lock, so two threads racing on the first call
     * still produce one instance.
     */
    public static OperatePresenter getIntance() {
        if (operatePresenter == null) {
            synchronized (OperatePresenter.class) {
                if (operatePresenter == null) {
                    operatePresenter = new OperatePresenter();
                }
            }
        }
        return operatePresenter;
    }


    /**
     * 获取快捷操作项目
     */
    public List<OperateItem> getShortcutOperate(){
        // Each getOperationFromSP call reads the preference again and parses it again. A null
        // result covers no user, nothing saved and bad JSON, and all of these give the resource
        // defaults.
        if (getOperationFromSP()==null||getOperationFromSP().getSelected() == null){
            return generateShortcutOperate();
        }
        return getOperationFromSP().getSelected();
    }


    /**
     * 获取网件扫描选项
     */
    public List<OperateItem> getNetScanList(){
        // The fallback is decided per list: a stored bean that lacks only this list still gets
        // defaults here, while the other getters read their lists from storage.
        if (getOperationFromSP() == null || getOperationFromSP().getNetScanList() == null){
            return generateNetScan();
        }
        return getOperationFromSP().getNetScanList();
    }


    /**
     * 获取网点到货扫描
     */
    public List<OperateItem> getNetReachList(){
        if (getOperationFromSP() == null || getOperationFromSP().getNetReachList() == null){
            return generateNetReach();
        }
        return getOperationFromSP().getNetReachList();
    }

    /**
     * 获取普通查询列表
     */
    public List<OperateItem> getCommonSearch(){
        if (getOperationFromSP() == null || getOperationFromSP().getCommonSearchList() == null){
            return generateCommonSearch();
        }

        return getOperationFromSP().getCommonSearchList();
    }
    //=============================================生成默认的数据
    private List<OperateItem> generateNetScan(){
        List<OperateItem> netScanList = new ArrayList<>();
        List<String> netScanTitles = new ArrayList<>();
        netScanTitles.addAll(Arrays.asList(BMSApplication.sBMSApplication.getApplicationContext()
                .getResources().getStringArray(R.array.net_scan)));
        List<String> netScanChoose = new ArrayList<>();
        netScanChoose.addAll(Arrays.asList(BMSApplication.sBMSApplication.getApplicationContext()
                .getResources().getStringArray(R.array.net_scan_choose)));

        // Titles and choose flags pair by index, so the choose array needs at least as many
        // entries as the titles array or get(i) throws. Example: titles [A, B] with choose ["1",
        // "0"] give A operId 0 with isSelect "1", and B operId 1 with isSelect "2".
        for (int i = 0; i < netScanTitles.size(); i++) {
            OperateItem item = new OperateItem();
            item.setOperId(i);
            if (netScanChoose.get(i).equalsIgnoreCase("1")){
                item.setIsSelect("1");
            }else item.setIsSelect("2");
            item.setTitle(netScanTitles.get(i));
            // Every item in this list carries the same net-scan type string.
            item.setType(BMSApplication.sBMSApplication.getApplicationContext().getResources().getString(R.string.operate_net_scan));
            netScanList.add(item);
        }
        return netScanList;
    }

    private List<OperateItem> generateNetReach(){
        List<OperateItem> netReachList = new ArrayList<>();
        List<String> netReachTitles = new ArrayList<>();
        netReachTitles.addAll(Arrays.asList(BMSApplication.sBMSApplication.getApplicationContext()
                .getResources().getStringArray(R.array.net_reach)));
        List<String> netReachChoose = new ArrayList<>();
        netReachChoose.addAll(Arrays.asList(BMSApplication.sBMSApplication.getApplicationContext()
                .getResources().getStringArray(R.array.net_reach_choose)));

        // Same index pairing and "1"/"2" selection rule as the net-scan defaults, using the
        // net_reach arrays.
        for (int i = 0; i < netReachTitles.size(); i++) {
            OperateItem item = new OperateItem();
            item.setOperId(i);
            if (netReachChoose.get(i).equalsIgnoreCase("1")){
                item.setIsSelect("1");
            }else item.setIsSelect("2");
            item.setTitle(netReachTitles.get(i));
            item.setType(BMSApplication.sBMSApplication.getApplicationContext().getResources().getString(R.string.operate_net_reach));
            netReachList.add(item);
        }
        return netReachList;
    }

    private List<OperateItem> generateCommonSearch(){
        List<OperateItem> commonSearchList = new ArrayList<>();
        List<String> commonSearchTitles = new ArrayList<>();
        commonSearchTitles.addAll(Arrays.asList(BMSApplication.sBMSApplication.getApplicationContext()
                .getResources().getStringArray(R.array.common_query)));
        List<String> commonSearchChoose = new ArrayList<>();
        commonSearchChoose.addAll(Arrays.asList(BMSApplication.sBMSApplication.getApplicationContext()
                .getResources().getStringArray(R.array.common_query_choose)));

        // Same pairing and selection rule again, using the common_query arrays and the
        // common-query type.
        for (int i = 0; i < commonSearchTitles.size(); i++) {
            OperateItem item = new OperateItem();
            item.setOperId(i);
            if (commonSearchChoose.get(i).equalsIgnoreCase("1")){
                item.setIsSelect("1");
            }else item.setIsSelect("2");
            item.setTitle(commonSearchTitles.get(i));
            item.setType(BMSApplication.sBMSApplication.getApplicationContext().getResources().getString(R.string.operate_common_query));
            commonSearchList.add(item);
        }
        return commonSearchList;
    }

    private List<OperateItem> generateShortcutOperate(){
        List<OperateItem> results = new ArrayList<>();
        List<String> systemTitles = new ArrayList<>();
        systemTitles.addAll(Arrays.asList(BMSApplication.sBMSApplication.getApplicationContext()
                .getResources().getStringArray(R.array.shortcut_operation)));
        List<String> systemTypes = new ArrayList<>();
        systemTypes.addAll(Arrays.asList(BMSApplication.sBMSApplication.getApplicationContext().getResources().getStringArray(R.array.shortcut_oper_type)));

        // Shortcut defaults are all marked selected "1" and are numbered through setId rather than
        // setOperId. Each type comes per index from shortcut_oper_type, which must be at least as
        // long as the titles array.
        for (int i = 0; i < systemTitles.size(); i++) {
            OperateItem item = new OperateItem();
            item.setId(i);
            item.setIsSelect("1");
            item.setTitle(systemTitles.get(i));
            item.setType(systemTypes.get(i));
            results.add(item);
        }
        return results;
    }

    //================================保存到本地操作
    private OperateBean getOperationFromSP() {
        String jsonString = getDataString();
        // An empty string comes back both when no user is logged in and when nothing has been
        // saved yet.
        if (TextUtils.isEmpty(jsonString)) return null;
        OperateBean operateBean = null;
        // Any parse exception is swallowed, so a corrupt value shows up as null and the callers
        // fall back to defaults.
        try {
            Gson gson = new Gson();
            operateBean = gson.fromJson(jsonString, OperateBean.class);
        } catch (Exception e) {
            // 解析失败时返回 null
        }

        return operateBean;
    }

    private void saveOperateToSP(OperateBean operateBean){
        // A null bean writes nothing, so the stored value stays as it was.
        if (operateBean == null) return;
        Gson gson = new Gson();
        String json = gson.toJson(operateBean);
        setDataString(json);
    }




    private String getDataString() {
        LoginDataBean.UserInfo loginUser = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        if (loginUser == null) return "";
        // There is no separator between the two codes: site "S1" and employee "E2" give the key
        // "save_operate_S1E2". This keeps one saved layout per user.
        String localDatas = BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue(SAVE_OPERATE+"_"+loginUser.getSiteCode()+loginUser.getEmpCode(), "");
        return localDatas;
    }


    private void setDataString(String dataString) {
        LoginDataBean.UserInfo loginUser = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo();
        // With no logged-in user the write is dropped without notice.
        if (loginUser == null) return;
        BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue(SAVE_OPERATE+"_"+loginUser.getSiteCode()+loginUser.getEmpCode(), dataString);
    }
}
