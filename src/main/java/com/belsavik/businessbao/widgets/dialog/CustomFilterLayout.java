/*
 * Attaches a dropdown suggestion list to a CustomEditText. Typing, tapping the field's image or
 * calling showPop fills the list from a local greenDAO table chosen by the type constant, or from
 * AddressPresenter for contacts. Rows are turned into CustomFilterBean items and shown by a
 * CustomFilterAdapter in a PopupWindow under the field. The class is the field's TextWatcher:
 * afterTextChanged stores the query in serachInput and calls updateFilterListData, which refills
 * the single mCustomFilterList that the adapter was built with and is later given through setData.
 * Picking a row goes through iCallBackResultListener, which writes the field, sets isItemClick,
 * forwards the bean to any outside listener and closes the popup, which is built once and then
 * reused.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.belsavik.business.R;
import com.belsavik.businessbao.adpter.filter.CustomFilterAdapter;
import com.belsavik.businessbao.backgroundprinting.service.util.DensityUtil;
import com.belsavik.businessbao.beans.baseType.CustomFilterBean;
import com.belsavik.businessbao.beans.dao.EmpInfo;
import com.belsavik.businessbao.beans.dao.MonthCustomer;
import com.belsavik.businessbao.beans.dao.QueryRecords;
import com.belsavik.businessbao.beans.dao.SiteInfo;
import com.belsavik.businessbao.beans.dao.Transport;
import com.belsavik.businessbao.beans.resp.ContactsBean;
import com.belsavik.businessbao.dao.EmpInfoDao;
import com.belsavik.businessbao.dao.MonthCustomerDao;
import com.belsavik.businessbao.dao.QueryRecordsDao;
import com.belsavik.businessbao.dao.SiteInfoDao;
import com.belsavik.businessbao.dao.TransportDao;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.address.AddressPresenter;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.utils.EditViewUtils;
import com.belsavik.businessbao.widgets.editText.CustomEditText;

import java.util.ArrayList;
import java.util.List;

public class CustomFilterLayout implements TextWatcher {

    /**
     * These values select the data source in updateFilterListData; TYPE_CONTACTS also creates an
     * AddressPresenter in the constructor, and TYPE_MONTH makes a picked row write its code
     * instead of its name.
     */
    public static final int TYPE_SITE_EMP = 1001;
    public static final int TYPE_TRANSPORT = 1002;
    public static final int TYPE_SITE_INFO = 1003;
    public static final int TYPE_CONTACTS = 1004;
    public static final int TYPE_MONTH = 1005;
    public static final int TYPE_QUERY_RECORDS = 1006;


    private Context mContext;
    private CustomEditText mCustomEditText;
    private PopupWindow mFilterPopupWindow;
    private CustomFilterAdapter mCustomFilterAdapter;
    private List<CustomFilterBean> mCustomFilterList;
    private RecyclerView recyclerView;
    private int pullUpdateCount = 1;
    private AddressPresenter addressPresenter;
    /**
     * Current search text; when empty, most types list every row ordered by code, while
     * TYPE_QUERY_RECORDS lists nothing.
     */
    private String serachInput = "";
    private int mFilterType;
    private int argWidth = 0;
    /**
     * With value 1 the search text is sent to getContacts as messageCode; any other value sends it
     * as sendMan.
     */
    private int argFlag = 1;
    private ICallBackResultListener selectListener;
    /**
     * 设置点击或者输入在多少个字触发关联弹窗
     */
    public void setThreshold(int threshold) {
        // afterTextChanged closes the popup while the text is shorter than this; 0 or less turns
        // the check off, so with 3, "ab" closes it and "abc" queries.
        this.threshold = threshold;
    }
    private String type = "";

    /**
     * Set just before a picked row is written into the field, so that if the write raises
     * afterTextChanged, the popup closes instead of starting a new query; afterTextChanged clears
     * it again for any non-empty text.
     */
    private boolean isItemClick = false;

    private int threshold = 0;

    /**
     * 设置点击事件返回
     * @param selectListener
     */
    public void setonClickListener(ICallBackResultListener selectListener) {
        // The listener receives the picked CustomFilterBean after the field is updated, and it is
        // called even when the field has no focus.
        this.selectListener = selectListener;
    }

    public void setArgFlag(int argFlag) {
        this.argFlag = argFlag;
    }

    /**
     * Only TYPE_CONTACTS gets an AddressPresenter, and only getContacts uses it, so the other
     * types never need one.
     */
    public CustomFilterLayout(Context context, CustomEditText customEditText, int type) {
        this.mContext = context;
        this.mCustomEditText = customEditText;
        this.mFilterType = type;
        mCustomFilterList = new ArrayList<>();

        if(type == TYPE_CONTACTS){
            addressPresenter = new AddressPresenter(context);
        }
        customEditText.getEditText().addTextChangedListener(this);
        customEditText.setOnClickImageView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomEditText.requestFocus();
            }
        });
        // Tapping the image shows the full list: the search text is cleared so the query has no
        // filter, and the popup is shown first because that is where the adapter is created for
        // setData to reach.
        customEditText.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditViewUtils.setFocusable(customEditText.getEditText());
                pullUpdateCount = 1;
                serachInput = "";
                showFilterPopupWindow();
                updateFilterListData();
            }
        });
    }

    /**
     * 显示popu
     */
    public void showPop(){
        // Public form of the image tap: focuses the field, opens the popup and loads the
        // unfiltered list.
        EditViewUtils.setFocusable(mCustomEditText.getEditText());
        showFilterPopupWindow();
        pullUpdateCount = 1;
        serachInput = "";
        updateFilterListData();
    }

    private void showFilterPopupWindow() {
        // The context is used as an Activity; nothing is shown while it is finishing.
        if (mContext == null || mCustomEditText == null || ((Activity) mContext).isFinishing())
            return;
        try {
            if (mFilterPopupWindow == null) {
                //新建PopupWindow;
                int height = DensityUtil.dip2px(mContext, 155);
                int width = mCustomEditText.getWidth();
                if (argWidth != 0) width = DensityUtil.dip2px(mContext,argWidth);
                mFilterPopupWindow = new PopupWindow(mCustomEditText, width, height);
                //设置RecyclerView
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popwin_list1, null);
                recyclerView = (RecyclerView) contentView.findViewById(R.id.list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                //设置Adapter
                mCustomFilterAdapter = new CustomFilterAdapter(mContext, mCustomFilterList, mFilterType, type);
                mCustomFilterAdapter.setListener(iCallBackResultListener);
                recyclerView.setAdapter(mCustomFilterAdapter);

                contentView.setBackgroundColor(0xffffffff);
                //设置内容视图
                mFilterPopupWindow.setContentView(contentView);
                //设置背景
                ColorDrawable dw = new ColorDrawable(0x88000000);
                mFilterPopupWindow.setBackgroundDrawable(dw);
                // Not focusable, with the input method needed, so focus and the keyboard stay on
                // the field and typing can go on while the list is open; touches outside can close
                // it.
                mFilterPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                mFilterPopupWindow.setFocusable(false);
                mFilterPopupWindow.setOutsideTouchable(true);
                mFilterPopupWindow.setTouchable(true);
                // This show is posted and the check below may post a second one; the isShowing
                // test inside the Runnable stops the second from showing the window again.
                filterPopupWindowShow();
                mFilterPopupWindow.setTouchInterceptor(mOnTouchListener);
            }
            if (!mFilterPopupWindow.isShowing()) {
                filterPopupWindowShow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the activity's UI thread and checks null and showing inside the Runnable, because
     * the state can change between posting and running.
     */
    private void filterPopupWindowShow() {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFilterPopupWindow == null) {
                    return;
                }
                if (mFilterPopupWindow.isShowing()) {
                    return;
                }
                mFilterPopupWindow.showAsDropDown(mCustomEditText);
            }
        });
    }

    /**
     * Hides the window without dropping it, so the next show reuses the same adapter and
     * RecyclerView; nothing happens once the activity is finishing.
     */
    public void filterPopupWindowDismiss() {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mFilterPopupWindow != null
                        && mFilterPopupWindow.isShowing()
                        && (Activity)mContext != null && !((Activity) mContext).isFinishing()){
                    mFilterPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Returns false for every touch, so the window's default touch handling, including outside
     * dismissal, stays in effect.
     */
    View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };

    /**
     * Called by the adapter when a row is picked. The field is written only while its edit text
     * has focus: TYPE_MONTH writes the code, and every other type writes the name and keeps the
     * code in the view tag.
     */
    private ICallBackResultListener iCallBackResultListener = new ICallBackResultListener() {
        @Override
        public void onCallBack(Object obj) {
            if (obj == null)
                return;
            CustomFilterBean customFilterBean = (CustomFilterBean) obj;
            if(mCustomEditText.getEditText().isFocused()){
                setIsItemClick(true);
                if (TYPE_MONTH == mFilterType){  // 包月
                    mCustomEditText.setText(customFilterBean.getCode());
                } else {
                    mCustomEditText.setText(customFilterBean.getName());
                    mCustomEditText.setTag(customFilterBean.getCode());
                }
            }
            if(selectListener != null){ //外部设置点击事件回调
                selectListener.onCallBack(customFilterBean);
            }
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                filterPopupWindowDismiss();
            }
        }
    };

    /**
     * Refills mCustomFilterList for the current type and search text and then hands it to the
     * adapter. An invalid database returns before anything changes; an empty result returns after
     * clearing the list, so setData is not reached.
     */
    private void updateFilterListData() {

        if(!GreenDaoPresenter.getInstance().isDBValid()){
            return;
        }

        mCustomFilterList.clear();
        List mDaoList;
        switch (mFilterType){
            case TYPE_SITE_EMP:
                EmpInfoDao empInfoDao = GreenDaoPresenter.getInstance().getDaoSession().getEmpInfoDao();
                // Detaching drops the session's cached entities, so the query returns rows read
                // fresh from the database.
                empInfoDao.detachAll();
                if(TextUtils.isEmpty(serachInput)){
                    mDaoList = empInfoDao.queryBuilder().orderAsc(EmpInfoDao.Properties.EmployeeCode).build().list();
                }else {
                    // Matches the text anywhere in code or name, so "12" finds code "A120" and any
                    // name containing "12"; because the text goes into the LIKE pattern as typed,
                    // % and _ act as wildcards.
                    mDaoList = empInfoDao.queryBuilder()
                            .whereOr(EmpInfoDao.Properties.EmployeeCode.like("%" + serachInput + "%"),
                                    EmpInfoDao.Properties.EmployeeName.like("%" + serachInput + "%"))
                            .orderAsc(EmpInfoDao.Properties.EmployeeCode).build().list();
                }
                if(mDaoList == null || mDaoList.isEmpty()){
                    return;
                }
                for (Object object : mDaoList){
                    EmpInfo empInfo = (EmpInfo) object;
                    CustomFilterBean bean = new CustomFilterBean();
                    bean.setName(empInfo.getEmployeeName());
                    bean.setCode(empInfo.getEmployeeCode());
                    mCustomFilterList.add(bean);
                }
                break;
            case TYPE_TRANSPORT:
                TransportDao transportDao = GreenDaoPresenter.getInstance().getDaoSession().getTransportDao();
                transportDao.detachAll();
                if(TextUtils.isEmpty(serachInput)){
                    mDaoList = transportDao.queryBuilder().orderAsc(TransportDao.Properties.ClassCode).build().list();
                }else {
                    mDaoList = transportDao.queryBuilder()
                            .whereOr(TransportDao.Properties.ClassCode.like("%" + serachInput + "%"),
                                    TransportDao.Properties.ClassName.like("%" + serachInput + "%"))
                            .orderAsc(TransportDao.Properties.ClassCode).build().list();
                }
                if(mDaoList == null || mDaoList.isEmpty()){
                    return;
                }
                for (Object object : mDaoList){
                    Transport transport = (Transport) object;
                    CustomFilterBean bean = new CustomFilterBean();
                    bean.setName(transport.getClassName());
                    bean.setCode(transport.getClassCode());
                    mCustomFilterList.add(bean);
                }
                break;
            case TYPE_SITE_INFO:
                SiteInfoDao siteInfoDao = GreenDaoPresenter.getInstance().getDaoSession().getSiteInfoDao();
                siteInfoDao.detachAll();
                if(TextUtils.isEmpty(serachInput)){
                    mDaoList = siteInfoDao.queryBuilder().orderAsc(SiteInfoDao.Properties.SiteCode).build().list();
                }else {
                    // Search results here have no orderAsc, so they are not sorted by code the way
                    // the unfiltered list is.
                    mDaoList = siteInfoDao.queryBuilder()
                            .whereOr(SiteInfoDao.Properties.SiteCode.like("%" + serachInput + "%"),
                                    SiteInfoDao.Properties.Site.like("%" + serachInput + "%"))
                            .build().list();
                }
                if(mDaoList == null || mDaoList.isEmpty()){
                    return;
                }
                for (Object object : mDaoList){
                    SiteInfo siteInfo = (SiteInfo) object;
                    CustomFilterBean bean = new CustomFilterBean();
                    bean.setName(siteInfo.getSite());
                    bean.setCode(siteInfo.getSiteCode());
                    mCustomFilterList.add(bean);
                }
                break;
            case TYPE_CONTACTS:
               // Contacts fill the list in getContacts' own callback, which calls setData itself.
               getContacts();
                break;
            case TYPE_MONTH:
                MonthCustomerDao monthCustomerDao = GreenDaoPresenter.getInstance().getDaoSession().getMonthCustomerDao();
                monthCustomerDao.detachAll();
                if(TextUtils.isEmpty(serachInput)){
                    mDaoList = monthCustomerDao.queryBuilder().orderAsc(MonthCustomerDao.Properties.CuId).build().list();
                }else {
                    // As with sites, search results are left unsorted.
                    mDaoList = monthCustomerDao.queryBuilder()
                            .whereOr(MonthCustomerDao.Properties.CuId.like("%" + serachInput + "%"),
                                    MonthCustomerDao.Properties.CuName.like("%" + serachInput + "%"))
                            .build().list();
                }
                if(mDaoList == null || mDaoList.isEmpty()){
                    return;
                }
                for (Object object : mDaoList){
                    MonthCustomer monthCustomer = (MonthCustomer) object;
                    CustomFilterBean bean = new CustomFilterBean();
                    bean.setName(monthCustomer.getCuName());
                    bean.setCode(monthCustomer.getCuId());
                    mCustomFilterList.add(bean);
                }
                break;
            case TYPE_QUERY_RECORDS:
                QueryRecordsDao queryRecordsDao = GreenDaoPresenter.getInstance().getDaoSession().getQueryRecordsDao();
                queryRecordsDao.detachAll();
                // Bill records are only searched with non-empty text; empty text returns with the
                // list already cleared.
                if(!TextUtils.isEmpty(serachInput)){
                    mDaoList = queryRecordsDao.queryBuilder()
                            .where(QueryRecordsDao.Properties.BillCode.like("%" + serachInput + "%"))
                            .build().list();
                }else {
                    return;
                }
                if(mDaoList == null || mDaoList.isEmpty()){
                    return;
                }
                for (Object object : mDaoList){
                    QueryRecords records = (QueryRecords) object;
                    CustomFilterBean bean = new CustomFilterBean();
                    bean.setName(records.getBillCode());
                    // Records have no code, so an empty one is stored.
                    bean.setCode("");
                    mCustomFilterList.add(bean);
                }
                break;
        }
        if(mCustomFilterAdapter != null){
            mCustomFilterAdapter.setData(mCustomFilterList);
        }
    }

    /**
     * 获取联系人
     */
    private void getContacts() {
        String sendMan = "";
        String messageCode = "";
        if (argFlag == 1){
            messageCode = serachInput;
        }else {
            sendMan = serachInput;
        }
        // Captured so a late reply can be recognised: a reply for "13" that comes after the user
        // typed "138" fails the equals check and is ignored.
        final String query = serachInput;
        addressPresenter.getContacts(sendMan, messageCode, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object obj) {
                if (!TextUtils.equals(query, serachInput)) {
                    return;
                }
                if (obj == null) {
                    // The list is never null here; the popup closes only when there are no rows
                    // left to show.
                    if(mCustomFilterList == null || mCustomFilterList.size() <= 0){  //无数据时隐藏页面
                        filterPopupWindowDismiss();
                    }
                    return;
                }
                List<ContactsBean.ContactsInfo> lists = (List<ContactsBean.ContactsInfo>) obj;
                if (lists != null && !lists.isEmpty()) {
                    // Existing rows are replaced only when the reply has data; an empty reply
                    // leaves them in place.
                    mCustomFilterList.clear();
                    for (int i = 0; i < lists.size(); i++) {
                        CustomFilterBean bean = new CustomFilterBean();
                        ContactsBean.ContactsInfo info = lists.get(i);
                        bean.setName(info.getAcceptManPhone());
                        bean.setCode(info.getAcceptMan());   //联系人名称
                        bean.setBlAllowAgentMoney(info.getAcceptManAddress());  //联系人地址
                        bean.setBlAllowTopayment(info.getUseSite());
                        mCustomFilterList.add(bean);
                    }
                    if(mCustomFilterAdapter != null){
                        mCustomFilterAdapter.setData(mCustomFilterList);
                    }
                }else{
                    if(mCustomFilterList == null || mCustomFilterList.size() <= 0){  //无数据时隐藏页面
                        filterPopupWindowDismiss();
                    }
                }
            }
        });
    }

    public void setIsItemClick(boolean isItemClick) {
        this.isItemClick = isItemClick;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override
    public void afterTextChanged(Editable s) {
        // Empty text closes the popup and returns before isItemClick is reset. Otherwise a user
        // edit opens the popup, applies the threshold and runs the query, while text written by a
        // picked row only closes the popup.
        if (mContext == null) return;
        String textString = s.toString();
        if (TextUtils.isEmpty(textString)) {
            filterPopupWindowDismiss();
            return;
        }
        if (!isItemClick) {
            showFilterPopupWindow();
            if(TextUtils.isEmpty(textString)){
                filterPopupWindowDismiss();
            }else {
                if(textString.length() < threshold && threshold > 0){//设置触发关联弹窗字数
                    filterPopupWindowDismiss();
                    return;
                }
                // Clearing the rows and notifying before the query removes stale matches from the
                // open list, even when the new search finds nothing.
                serachInput = textString;
                pullUpdateCount = 1;
                mCustomFilterList.clear();
                if (null != mCustomFilterAdapter){
                    mCustomFilterAdapter.notifyDataSetChanged();
                }
                updateFilterListData();
            }
        } else {
            filterPopupWindowDismiss();
        }
        // Cleared here so the next user edit queries again.
        isItemClick = false;
    }
}
