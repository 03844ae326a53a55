/*
 * Lists the employee's item-level records for a date range and lets the user narrow them by two
 * spinner choices and by an exact bill code. initView sets both ends of the range to today, gives
 * the adapter an empty list and triggers the first fetch. Spinner changes and the end-date
 * callback refetch through getDate with the current startDate, endDate, feeType and scanType. Each
 * reply is cached in result1, and bindDates copies all of it, or only the entries matching
 * billCode, into dateDetailsBeans, which the adapter displays. Search, scan and clearing the
 * search box re-filter result1 locally without a new request.
 */
package com.belsavik.businessbao.activitys.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.barcode.ScanBarcodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.setting.StadeMentDeatailsItemAdapter;
import com.belsavik.businessbao.beans.resp.k9.StadeMentDetailsBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.listener.IGetTimeCallBackListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.widgets.TitleBar;
import com.belsavik.businessbao.widgets.dialog.SelectDateDialog;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText;
import com.thinkcore.activity.TActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应收应缴详情
 */
public class StadeMentDeatilsActivity extends CoreActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.order_date_text)
    TextView orderDateText;
    @BindView(R.id.img_scan)
    ImageView imgScan;

    @BindView(R.id.order_date_layout)
    LinearLayout orderDateLayout;
    @BindView(R.id.shuaxin)
    LinearLayout shuaxin;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linear_note)
    LinearLayout linearNote;
    @BindView(R.id.et_search_today)
    FilterFaceEditText etSearchToday;

    private SelectDateDialog dateDialog;
    /**
     * Query state shared by the listeners. An empty feeType or scanType sends no type restriction,
     * and an empty billCode shows every fetched row. startDate and endDate become today in
     * initView.
     */
    private String startDate = "", endDate = "", feeType = "", scanType = "", billCode = "";
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    private K9Presenter k9Presenter;
    /**
     * The one list instance given to the adapter. bindDates clears and refills it in place rather
     * than replacing it.
     */
    List<StadeMentDetailsBean.StadeMentDateDetailsBean> dateDetailsBeans;
    private StadeMentDeatailsItemAdapter adapter;
    @BindView(R.id.tv_note)
    TextView tvNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_stadementdetails);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("明细数据");
        k9Presenter = new K9Presenter(this);
        String today = DateTimeUtil.getDateString();
        orderDateText.setText(today);
        startDate = today;
        endDate = today;
        if ( dateDetailsBeans == null)
            dateDetailsBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StadeMentDeatailsItemAdapter(this);
        // The adapter holds this same list object, which bindDates later mutates.
        adapter.setData(dateDetailsBeans);
        recyclerView.setAdapter(adapter);

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the scantype string array, so the spinner's entries must be
                // that array in the same order.
                String[] paymentTypes = getResources().getStringArray(R.array.scantype);
                // The entry 全部 is sent as an empty string. Choosing it after another type
                // therefore drops the scan-type restriction on the next fetch.
                scanType = paymentTypes[i].equals("全部") ? "" : paymentTypes[i];
                // The other spinner's choice comes from the field, so the two filters combine in
                // one request.
                getDate(startDate, endDate, feeType, scanType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String[] paymentTypes = getResources().getStringArray(R.array.feetype);
                // Same mapping as spinner1, using the feetype array and writing feeType.
                feeType = paymentTypes[i].equals("全部") ? "" : paymentTypes[i];
                getDate(startDate, endDate, feeType, scanType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        etSearchToday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box restores the full list. A partial code does nothing until
                // search, scan or the next fetch.
                if (s.toString().equals("")) {
                    // 获取所有
                    billCode = "";
                    // Re-filters the cached result1 without making a request. If no reply has
                    // arrived yet, bindDates treats the list as empty.
                    bindDates(billCode, result1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The initial request uses today for both ends and no type restrictions.
        getDate(startDate, endDate, feeType, scanType);
    }

    private void getDate(String startDate, String endDate, String feeType, String scanType) {
        // The box text is read on every fetch. Even if search was never pressed, a non-empty box
        // narrows the reply to matching codes.
        billCode = etSearchToday.getText().toString();
        k9Presenter.searchYingSyingJDetail(BMSApplication
                        .sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode(),
                startDate, endDate, feeType, scanType,
                new ICallBackResultListener() {
                    @Override
                    public void onCallBack(Object object) {
                        // A null reply keeps the previous result1 and the rows on screen.
                        if (object == null) return;
                        // Cached for later local filtering by search, scan and clearing. The cast
                        // requires the presenter to deliver this list type.
                        result1 = (List<StadeMentDetailsBean.StadeMentDateDetailsBean>) object;
                        // This billCode is the field as it stands when the reply arrives, which
                        // the text watcher or search may have changed since the request.
                        bindDates(billCode, result1);
                    }
                });

    }

    private List<StadeMentDetailsBean.StadeMentDateDetailsBean> result1;

    /**
     * Rebuilds the shown rows from result: every entry when billCode is empty, otherwise only
     * entries whose bill code equals it exactly. The note layout appears whenever nothing is
     * shown. For example, entries coded A, B, A with billCode A give two rows, while billCode C
     * gives none and shows the note.
     */
    private void bindDates(String billCode, List<StadeMentDetailsBean.StadeMentDateDetailsBean> result) {
        // data may not have arrived yet
        if (result == null) {
            result = new ArrayList<>();
        }
        // Cleared in place because the adapter holds this very list.
        dateDetailsBeans.clear();
        if (billCode.equals("")) {
            dateDetailsBeans.addAll(result);
            if (dateDetailsBeans.size() == 0) {
                linearNote.setVisibility(View.VISIBLE);
                // Both branches pass the refilled list back to the adapter; only the note's
                // visibility differs.
                adapter.setData(dateDetailsBeans);
            } else {
                adapter.setData(dateDetailsBeans);
                linearNote.setVisibility(View.GONE);
            }
        } else {
            for (int i = 0; i < result.size(); i++) {
                StadeMentDetailsBean.StadeMentDateDetailsBean detailsBean = result.get(i);
                String code = detailsBean.getBillCode();
                // Matching is exact and case-sensitive. A null getBillCode() would throw at this
                // equals call.
                if (code.equals(billCode)) {
                    dateDetailsBeans.add(detailsBean);
                }
            }
            if (dateDetailsBeans.size() == 0) {
                linearNote.setVisibility(View.VISIBLE);
                adapter.setData(dateDetailsBeans);
            } else {
                adapter.setData(dateDetailsBeans);
                linearNote.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.order_date_layout, R.id.searchTv, R.id.img_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_date_layout:
                setSelectDate();
                break;
            case R.id.searchTv:
                // An empty box only shows a toast. Restoring the full list is left to the text
                // watcher.
                if (TextUtils.isEmpty(etSearchToday.getText().toString())) {
                    UIUtil.showToast("请输入要查询的内容");
                    return;
                }
                // Search filters the cached result1 only. It does not refetch with the current
                // range or spinner choices.
                billCode = etSearchToday.getText().toString();
                // 搜索
                bindDates(billCode, result1);
                break;
            case R.id.img_scan:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.my_order));
                // The scanner's outcome comes back through this callback, with the scanned text in
                // the "code" extra.
                goToActivityCamera(this, ScanBarcodeActivity.class, bundle, new TActivityUtils.IActivityResult() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Any result other than RESULT_OK leaves the box and the list unchanged.
                        switch (resultCode) {
                            case Activity.RESULT_OK:
                                String str = data.getStringExtra("code");
                                // Setting the text fires the text watcher, which acts only when
                                // the code is empty. The explicit bindDates below does the
                                // filtering.
                                etSearchToday.setText(str);
                                billCode = str;
                                bindDates(billCode, result1);
                                break;
                        }
                    }
                });
                break;
        }
    }

    // 设置日期
    private void setSelectDate() {
        // Only the end callback refetches, using whatever startDate holds at that moment.
        IGetTimeCallBackListener iGetTimeCallBackListener = new IGetTimeCallBackListener() {
            @Override
            public void oncallBackStartDate(String date) {
                StadeMentDeatilsActivity.this.startDate = date;
            }

            @Override
            public void oncallBackEndDate(String date) {
                StadeMentDeatilsActivity.this.endDate = date;
                getDate(startDate, endDate, feeType, scanType);

            }
        };

        // A new dialog is built on each tap. The shown date text comes from the separate
        // setOnClick callback, not from the start and end callbacks.
        dateDialog = new SelectDateDialog(this);
        dateDialog.setiGetTimeCallBackListener(iGetTimeCallBackListener);
        dateDialog.setOnClick(new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) return;
                String date = (String) object;
                orderDateText.setText(date);
            }
        });
        // rlRoot is the view passed to the dialog as the popup's parent.
        dateDialog.openPopupWindow(rlRoot);
    }

}
