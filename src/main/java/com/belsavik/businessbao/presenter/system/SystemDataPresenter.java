/*
 * Fetches reference data from the server and caches it on the device: the employee, site,
 * transport-class, problem-type and monthly-customer lists replace their greenDAO tables, and the
 * three bill-number rules and the superior sorting centre go into app preferences. requestBaseData
 * refreshes employees and sites only when the stored date or user differs from today's date or the
 * current user, and runs every other fetch on each call. upDateAllDate forces the seven base
 * fetches and skips the two K9 ones. Each request is asynchronous, so the fetches complete in no
 * fixed order, and results are written only from success callbacks.
 */
package com.belsavik.businessbao.presenter.system;

import android.content.Context;
import android.text.TextUtils;

import com.belsavik.businessbao.beans.resp.BillRuleBean;
import com.belsavik.businessbao.beans.resp.EmpDataBean;
import com.belsavik.businessbao.beans.resp.ProblemTypeBean;
import com.belsavik.businessbao.beans.resp.SiteDataBean;
import com.belsavik.businessbao.beans.resp.TransportBean;
import com.belsavik.businessbao.beans.resp.k9.DestinationCenterBean;
import com.belsavik.businessbao.beans.resp.k9.MonthCustomerBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.dao.EmpInfoDao;
import com.belsavik.businessbao.dao.MonthCustomerDao;
import com.belsavik.businessbao.dao.ProblemTypeDao;
import com.belsavik.businessbao.dao.SiteInfoDao;
import com.belsavik.businessbao.dao.TransportDao;
import com.belsavik.businessbao.https.api4_0.K9Api;
import com.belsavik.businessbao.https.api4_0.RestfulHttpCallback;
import com.belsavik.businessbao.https.api4_0.SystemBaseApi;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.UIUtil;

public class SystemDataPresenter {

    /**
     * The date of the last employee/site refresh is stored under this key and the user it was done
     * for under LAST_NAME; together they gate that refresh to once per day per user.
     */
    private static final String UPDATE_DATE = "update_date";
    private static final String LAST_NAME = "last_name";
    /**
     * This Context is passed only to the callbacks built with the two-argument constructor
     * (employees, sites, distribution centre); the other callbacks get none.
     */
    private Context coreActivity;
    private SystemBaseApi systemBaseApi = new SystemBaseApi();
    private K9Api k9Api = new K9Api();

    public SystemDataPresenter(Context context) {
        this.coreActivity = context;
    }

    /**
     * 每天更新一次基础数据
     */
    public void requestBaseData() {

        // The dates are compared as plain strings. If the stored date equals today's string and
        // the stored user equals key_user, the employee and site fetches are skipped for this
        // call.
        String updateTime = DateTimeUtil.getDateString();
        String updateTimeTemp = BMSApplication.sBMSApplication.getAppPreferencesUtil().
                getValue(UPDATE_DATE, "");
        String lastName = BMSApplication.sBMSApplication.getAppPreferencesUtil().
                getValue(LAST_NAME, "");
        String userName = BMSApplication.sBMSApplication.getAppPreferencesUtil().
                getValue("key_user", "");
        // Either a new day or a different user triggers the refresh. For example, on the same day,
        // a switch from user A to user B makes LAST_NAME differ from key_user, so both lists are
        // fetched again.
        if (!TextUtils.equals(updateTimeTemp, updateTime) ||
                !TextUtils.equals(lastName, userName)) {
            getEmpInfo();
            getSiteInfo();
            // The markers are saved as soon as the requests are started, before any reply arrives,
            // so a fetch that later fails is not repeated until the date or user changes.
            BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue(UPDATE_DATE, updateTime);
            BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue(LAST_NAME, userName);
        }
        //获取基本数据
        getProblemType();
        getClassType();
        getMainBillRule();
        getChildBillRule();
        getBackBillRule();

        //k9相关数据
        getMonthCustomerBySite();
        getCurrentFenBoBySite();
    }

    /**
     * 强制基本数据更新
     */
    public void upDateAllDate() {
        // Unlike requestBaseData, this neither reads nor updates the date/user markers.
        getEmpInfo();
        getSiteInfo();
        getProblemType();
        getClassType();
        getMainBillRule();
        getChildBillRule();
        getBackBillRule();
    }

    /**
     * 获取员工信息
     */
    public void getEmpInfo() {
        // Employees are requested for the logged-in user's site code; the second argument is
        // passed as an empty string.
        String siteCode = BMSApplication.sBMSApplication.getAppPreferencesUtil().
                getUserInfo().getSiteCode();
        systemBaseApi.requestSearchEmp(siteCode, "", new RestfulHttpCallback<EmpDataBean>(coreActivity, true) {
            @Override
            public void onSucess(EmpDataBean data) {
                super.onSucess(data);
                // Any other error code leaves the existing table untouched.
                if ("0000".equalsIgnoreCase(data.getErrorcode())) {
                    try {
                        EmpInfoDao empInfoDao = GreenDaoPresenter.getInstance().getDaoSession().getEmpInfoDao();
                        // Clearing before inserting makes the table mirror the latest reply: an
                        // empty list leaves it empty, and insertOrReplaceInTx writes all rows in
                        // one transaction, replacing rows with the same key.
                        empInfoDao.deleteAll();
                        if (data.getData().size() > 0) {
                            empInfoDao.insertOrReplaceInTx(data.getData());
                        }
                    } catch (Exception e) {

                    }
                }
            }

            // These overrides only delegate to the base callback; a cancelled or failed request
            // keeps whatever was cached before.
            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onFaile(Exception err) {
                super.onFaile(err);
            }
        });
    }

    /**
     * 获取运输方式数据
     */
    public void getClassType() {
        // Transport classes are not filtered by site; the whole returned list replaces the
        // TransportDao table.
        systemBaseApi.requestClassType(new RestfulHttpCallback<TransportBean>() {
            @Override
            public void onSucess(TransportBean data) {
                super.onSucess(data);
                if ("0000".equalsIgnoreCase(data.getErrorcode())) {
                    try {
                        TransportDao transportDao = GreenDaoPresenter.getInstance().getDaoSession().getTransportDao();
                        transportDao.deleteAll();
                        if (data.getData().size() > 0) {
                            transportDao.insertOrReplaceInTx(data.getData());
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onFaile(Exception err) {
                super.onFaile(err);
            }
        });
    }

    /**
     * 获取网点信息
     */
    public void getSiteInfo() {
        systemBaseApi.requestSiteInfo(new RestfulHttpCallback<SiteDataBean>(coreActivity, true) {
            @Override
            public void onSucess(SiteDataBean data) {
                super.onSucess(data);
                // Same replace-all pattern as the employee table, applied to SiteInfoDao with the
                // full site list.
                if ("0000".equalsIgnoreCase(data.getErrorcode())) {
                    try {

                        SiteInfoDao siteInfoDao = GreenDaoPresenter.getInstance().getDaoSession().getSiteInfoDao();
                        siteInfoDao.deleteAll();
                        if (data.getData().size() > 0) {
                            siteInfoDao.insertOrReplaceInTx(data.getData());
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onFaile(Exception err) {
                super.onFaile(err);
            }
        });
    }

    /**
     * 获取问题件类型
     */
    public void getProblemType() {
        // Problem types follow the same replace-all pattern into ProblemTypeDao.
        systemBaseApi.requestProblemType(new RestfulHttpCallback<ProblemTypeBean>() {
            @Override
            public void onSucess(ProblemTypeBean data) {
                super.onSucess(data);
                if ("0000".equalsIgnoreCase(data.getErrorcode())) {
                    try {
                        ProblemTypeDao problemTypeDao = GreenDaoPresenter.getInstance().getDaoSession().getProblemTypeDao();
                        problemTypeDao.deleteAll();
                        if (data.getData().size() > 0) {
                            problemTypeDao.insertOrReplaceInTx(data.getData());
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();

            }

            @Override
            public void onFaile(Exception err) {
                super.onFaile(err);

            }
        });
    }

    /**
     * 主运单规则
     */
    public void getMainBillRule() {
        // The main-bill rule is stored under code_rule_main. A blank rule keeps the previously
        // stored value. A non-"0000" code shows a toast, while a transport failure reaches only
        // onFaile and shows nothing here.
        systemBaseApi.requestBillRule("主运单", new RestfulHttpCallback<BillRuleBean>() {
            @Override
            public void onSucess(BillRuleBean data) {
                super.onSucess(data);
                if ("0000".equalsIgnoreCase(data.getErrorcode())) {
                    if (!TextUtils.isEmpty(data.getData().getRule())) {
                        BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue("code_rule_main", data.getData().getRule());
                    }
                } else {
                    UIUtil.showToast("主单号规则获取失败，请再试一次");
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();

            }

            @Override
            public void onFaile(Exception err) {
                super.onFaile(err);

            }
        });
    }

    /**
     * 子运单规则
     */
    public void getChildBillRule() {
        // The same flow as the main rule, but the stored key is code_rule_child.
        systemBaseApi.requestBillRule("子单", new RestfulHttpCallback<BillRuleBean>() {
            @Override
            public void onSucess(BillRuleBean data) {
                super.onSucess(data);
                if ("0000".equalsIgnoreCase(data.getErrorcode())) {
                    if (!TextUtils.isEmpty(data.getData().getRule())) {
                        BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue("code_rule_child", data.getData().getRule());
                    }
                } else {
                    UIUtil.showToast("子单号规则获取失败，请再试一次");
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();

            }

            @Override
            public void onFaile(Exception err) {
                super.onFaile(err);

            }
        });
    }

    /**
     * 回单规则
     */
    public void getBackBillRule() {
        // The same flow again, but the stored key is code_rule_back.
        systemBaseApi.requestBillRule("回单", new RestfulHttpCallback<BillRuleBean>() {
            @Override
            public void onSucess(BillRuleBean data) {
                super.onSucess(data);
                if ("0000".equalsIgnoreCase(data.getErrorcode())) {
                    if (!TextUtils.isEmpty(data.getData().getRule())) {
                        BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue("code_rule_back", data.getData().getRule());
                    }
                } else {
                    UIUtil.showToast("回单号规则获取失败，请再试一次");
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();

            }

            @Override
            public void onFaile(Exception err) {
                super.onFaile(err);

            }
        });
    }

    /**
     * 获取月结客户接口
     */
    public void getMonthCustomerBySite() {
        // Monthly customers are requested by the current user's site code.
        String siteCode = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteCode();
        k9Api.requestQryMonthCustomerBySite(siteCode, new RestfulHttpCallback<MonthCustomerBean>() {
            @Override
            public void onSucess(MonthCustomerBean data) {
                super.onSucess(data);
                // Only status 4 is acted on; any other status leaves the MonthCustomerDao table as
                // it was.
                if (data.getStauts() == 4) {

                    try {
                        MonthCustomerDao monthCustomerDao = GreenDaoPresenter.getInstance().getDaoSession().getMonthCustomerDao();

                        monthCustomerDao.deleteAll();
                        // The table has already been cleared at this point, so a reply with null
                        // data or an empty customer list leaves it empty.
                        if (data.getData() != null && data.getData().getCustomerList() != null && !data.getData().getCustomerList().isEmpty()) {
                            monthCustomerDao.insertOrReplaceInTx(data.getData().getCustomerList());
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFaile(Exception err) {
                super.onFaile(err);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * 获取上级分拨中心
     */
    public void getCurrentFenBoBySite() {
        // The superior centre is looked up by site name rather than by site code.
        String siteName = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteName();
        k9Api.requestDestinationBySite(siteName, new RestfulHttpCallback<DestinationCenterBean>(coreActivity, true) {
            @Override
            public void onSucess(DestinationCenterBean data) {
                super.onSucess(data);
                if (data.getStauts() == 4) {
                    // The superior-centre value is stored under fen_bo exactly as returned.
                    BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue("fen_bo", data.getData().getSuperiorCenter());
                }

            }

            @Override
            public void onFaile(Exception err) {
                super.onFaile(err);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }


}
