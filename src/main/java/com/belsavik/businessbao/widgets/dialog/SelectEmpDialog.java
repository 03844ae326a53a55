/*
 * A bottom popup, half the screen high, that lists employees from the local greenDAO database and
 * filters them by the text typed into the search box. Each openPopupWindow builds a new
 * PopupWindow and view, then initView attaches a fresh adapter and a text watcher. Each text
 * change clears the list and reruns updateFilterListData, which queries the EmpInfo table. Confirm
 * passes the adapter's selection to the listener, and both confirm and cancel close the popup and
 * restore the window alpha.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.pop.EmpTypeAdapter;
import com.belsavik.businessbao.beans.dao.EmpInfo;
import com.belsavik.businessbao.dao.EmpInfoDao;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.widgets.editText.ClearEditText;
import com.jcameraview.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 自定义员工选择弹窗
 */
public class SelectEmpDialog implements PopupWindow.OnDismissListener, View.OnClickListener {
    private View view;
    private int navigationHeight;
    private TextView cancelTv;
    private TextView sureTv;
    private RecyclerView recyclerView;
    private ClearEditText searchEdit;
    private EmpTypeAdapter typeAdapter;
    private PopupWindow popupWindow;
    private Context context;
    private ICallBackResultListener listener;
    private String searchInput;
    private List<EmpInfo> dataList = new ArrayList<>();

    /**
     * The listener is fixed at construction. The context must be a CoreActivity for the background
     * dimming.
     */
    public SelectEmpDialog(Context context, ICallBackResultListener iCallBackResultListener) {
        this.context = context;
        this.listener = iCallBackResultListener;
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        navigationHeight = context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Does nothing while the popup is showing. Opening loads no rows by itself; the list fills
     * once the search text changes or updateFilterListData is called.
     */
    public void openPopupWindow(View showView) {
        if (popupWindow != null && popupWindow.isShowing()) return;
        // Reset so that a query run before any typing lists every employee.
        searchInput = "";
        view = LayoutInflater.from(context).inflate(R.layout.dialog_select_problem_type, null);
        cancelTv = view.findViewById(R.id.dialog_select_cancel);
        sureTv = view.findViewById(R.id.dialog_select_sure);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchEdit = view.findViewById(R.id.search_edit);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //监听弹窗消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.et_shape_frame_gray_bg_white_1));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setHeight(ScreenUtils.getScreenHeight(context) / 2);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, navigationHeight);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(this);
        // Dims after 200 ms, and only if the popup is still showing.
        sureTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && popupWindow.isShowing()) setBackgroundAlpha(0.5f);
            }
        }, 200);
        // Runs after the popup is shown; the adapter and the text watcher are new for each
        // opening.
        initView();
    }

    /**
     * pop窗口关闭事件处理
     */
    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        typeAdapter = new EmpTypeAdapter(context);
        recyclerView.setAdapter(typeAdapter);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString();
                searchInput = inputStr;
                // The list is emptied and shown empty before the query, so no stale rows remain
                // when the database is unavailable or nothing matches.
                dataList.clear();
                setData(dataList);
                updateFilterListData();
            }
        });
    }


    private void setData(List<EmpInfo> dataList) {
        if (typeAdapter != null) {
            typeAdapter.setData(dataList);
        }
    }

    /**
     * 根据搜索过滤条件更新列表数据
     */
    public void updateFilterListData() {
        if (!GreenDaoPresenter.getInstance().isDBValid()) {
            return;
        }
        dataList.clear();
        EmpInfoDao empManageDao = GreenDaoPresenter.getInstance().getDaoSession().getEmpInfoDao();
        // detachAll clears the DAO's identity scope, so the query builds entities from current
        // rows instead of returning cached objects.
        empManageDao.detachAll();
        List<EmpInfo> empManageBeans = null;
        // An empty search lists all employees. Otherwise only rows whose code or name contains the
        // text are listed; for example, "12" matches code "A120". Both cases are ordered by code.
        if (TextUtils.isEmpty(searchInput)) {
            empManageBeans = empManageDao.queryBuilder().orderAsc(EmpInfoDao.Properties.EmployeeCode).build().list();
        } else {
            empManageBeans = empManageDao.queryBuilder().whereOr(EmpInfoDao.Properties.EmployeeCode.like("%" + searchInput + "%"),
                    EmpInfoDao.Properties.EmployeeName.like("%" + searchInput + "%"))
                    .orderAsc(EmpInfoDao.Properties.EmployeeCode).build().list();
        }
        // When there are no results, the list stays as cleared above and setData is not called
        // again.
        if (empManageBeans != null && !empManageBeans.isEmpty()) {
            dataList.addAll(empManageBeans);
            setData(dataList);
        }
    }

    /**
     * 设置界面透明背景
     *
     * @param alpha 设置界面的透明度
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = ((CoreActivity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((CoreActivity) context).getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Only the sure button reports a result; every other click, such as cancel, falls through
        // to the dismissal.
        if (v.getId() == R.id.dialog_select_sure) {
            searchInput = "";
            if (listener != null) {
                // Passes whatever the adapter holds as selected, after the search text is reset
                // for the next opening.
                listener.onCallBack(typeAdapter.getSelectData());
            }
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        onDismiss();
    }

}
