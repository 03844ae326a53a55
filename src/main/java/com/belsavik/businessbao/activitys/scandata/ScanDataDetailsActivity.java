/*
 * Lists scan records fetched from a presenter and filters them in one of two ways: by three pop-up
 * choices (time range, operation type, upload status) or by a waybill number that is typed or
 * scanned. onCreate binds the views and calls initView. initView builds the presenter, sets up the
 * RecyclerView as a vertical list with dividers, fills the three option lists and runs a first
 * filtered query. Each pop-up choice writes its title into the matching TextView and reruns
 * findDataByCondition, which reads the filters back from those TextViews rather than from the
 * lists. A waybill lookup instead replaces the shown list with the records for that number.
 */
package com.belsavik.businessbao.activitys.scandata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.barcode.ScanBarcodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.scandata.ScanDataDetailAdapter;
import com.belsavik.businessbao.beans.baseType.PopItem;
import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.presenter.ScanDataRecordsPresenter;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.widgets.dialog.PopWinList;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText;
import com.thinkcore.activity.TActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanDataDetailsActivity extends CoreActivity {

    @BindView(R.id.detail_date_text)
    TextView dataTv;
    @BindView(R.id.detail_type_text)
    TextView typeTv;
    @BindView(R.id.detail_status_text)
    TextView statusTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.order_date_layout)
    LinearLayout dateLayout;
    @BindView(R.id.order_desc_layout)
    LinearLayout typeLayout;
    @BindView(R.id.order_status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.et_search_today)
    FilterFaceEditText editText;

    /**
     * Both query methods call it directly on the UI thread and hand its returned list straight to
     * the adapter as the new content.
     */
    private ScanDataRecordsPresenter dataRecordsPresenter;
    private ScanDataDetailAdapter detailAdapter;

    //日期popWin
    private PopWinList dateWinList;
    /**
     * Options for the date pop-up. initPopList marks the first item selected, and the pop-up
     * handler keeps exactly one item marked after every pick.
     */
    private List<PopItem> dateItemList = new ArrayList<>();
    //类型popWin
    private PopWinList typeWinList;
    /**
     * The first entry, "类型", is a placeholder meaning no type filter. findDataByCondition turns it
     * into an empty string.
     */
    private List<PopItem> typeItemList = new ArrayList<>();
    //状态popWin
    private PopWinList statusWinList;
    /**
     * The first entry, "状态", works the same way: it becomes an empty status string in the query.
     */
    private List<PopItem> statusItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_data_detail);
        // Binding must follow setContentView so the ids resolve. initView must come after binding
        // because it uses recyclerView and, through findDataByCondition, the bound TextViews.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.scan_data_detail);
        dataRecordsPresenter = new ScanDataRecordsPresenter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        detailAdapter = new ScanDataDetailAdapter(this);
        recyclerView.setAdapter(detailAdapter);
        initPopList();
        // The first load uses whatever the three TextViews show at this point. If any of them is
        // empty, a toast appears and the adapter keeps its initial content.
        findDataByCondition();
    }

    @OnClick({R.id.order_date_layout, R.id.order_desc_layout, R.id.order_status_layout, R.id.searchTv, R.id.img_scan})
    public void onClickView(View v) {
        // Dispatches on the view id. Every id in the @OnClick list has a case here.
        switch (v.getId()) {
            case R.id.img_scan:
                // Opens the barcode scanner with a title and waits for the outcome in the callback
                // below.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.way_bill_query));
                CoreActivity.goToActivityCamera(this, ScanBarcodeActivity.class, bundle, new TActivityUtils.IActivityResult() {
                    @Override
                    public void onActivityResult(int requestCode, Intent data) {
                        // The value compared here is the scanner's result code. Only RESULT_OK is
                        // handled, so a cancelled scan changes nothing.
                        switch (requestCode) {
                            case Activity.RESULT_OK:
                                String barCode = data.getStringExtra("code");
                                if (TextUtils.isEmpty(barCode)) {
                                    UIUtil.showToast("请输入运单号");
                                    return;
                                }
                                // The scanned code goes into the search box first, because
                                // findDataByBillCode reads the code from editText. The code then
                                // passes through the same empty and format checks as typed input.
                                editText.setText(barCode);
                                findDataByBillCode();
                                break;
                        }
                    }
                });
                break;
            case R.id.order_date_layout:
                setDateSelectPop();
                break;
            case R.id.order_desc_layout:
                setTypeSelectPop();
                break;
            case R.id.order_status_layout:
                setStatusSelectPop();
                break;
            case R.id.searchTv:
                //根据运单号查询
                findDataByBillCode();
                break;
        }
    }

    /**
     * 弹出日期选择列表
     */
    private void setDateSelectPop() {
        // Created on the first tap, when the anchor has already been laid out, so getWidth()
        // returns its measured width. That width stays fixed for later openings.
        if (dateWinList == null) {
            dateWinList = new PopWinList(this, dateLayout, dateLayout.getWidth(), 100);
        }
        dateWinList.show(dateItemList, new ViewClickListener() {
            @Override
            public void onClick(int pos, Object obj) {
                // Clears the old mark before setting the new one. Example: picking position 1
                // unmarks "当天", marks "三天", shows "三天" in dataTv and reloads the list.
                for (PopItem item : dateItemList) {
                    if (item.getSelected()) {
                        item.setSelected(false);
                    }
                }
                PopItem item = dateItemList.get(pos);
                item.setSelected(true);
                dataTv.setText(item.getTitle());
                // The title must be in dataTv before this call, because the query reads the date
                // from that TextView and not from the list.
                findDataByCondition();
                dateWinList.dismiss();
            }
        });
    }

    /**
     * 根据运单号查询
     */
    private void findDataByBillCode() {
        // Example: an empty box stops at the first toast, text that fails validateStr2 stops at
        // the second, and only valid text reaches the presenter.
        String code = editText.getText().toString();
        if (TextUtils.isEmpty(code)) {
            UIUtil.showToast("请输入单号");
            return;
        }
        if (!ValidateCodeUtil.validateStr2(code)) {
            UIUtil.showToast("请输入正确的单号");
            return;
        }
        // Replaces the whole adapter content. The three pop-up filters are not applied on this
        // path.
        List<UploadBaseData> dataRecords = dataRecordsPresenter.getDataFromDBByCode(code);
        detailAdapter.setDataRecords(dataRecords);
    }

    /**
     * 弹出类型选择列表
     */
    private void setTypeSelectPop() {
        if (typeWinList == null) {
            typeWinList = new PopWinList(this, typeLayout, typeLayout.getWidth(), 180);
        }
        typeWinList.show(typeItemList, new ViewClickListener() {
            @Override
            public void onClick(int pos, Object obj) {
                // Follows the same single-selection rule as the date pop-up. Choosing "类型" puts
                // the placeholder back and so removes the type filter.
                for (PopItem item : typeItemList) {
                    if (item.getSelected()) {
                        item.setSelected(false);
                    }
                }
                PopItem item = typeItemList.get(pos);
                item.setSelected(true);
                typeTv.setText(item.getTitle());
                findDataByCondition();
                typeWinList.dismiss();
            }
        });
    }

    /**
     * 弹出状态选择列表
     */
    private void setStatusSelectPop() {
        if (statusWinList == null) {
            statusWinList = new PopWinList(this, statusLayout, statusLayout.getWidth(), 100);
        }
        statusWinList.show(statusItemList, new ViewClickListener() {
            @Override
            public void onClick(int pos, Object obj) {
                // Follows the same single-selection rule. Choosing "状态" puts the placeholder back
                // and so removes the status filter.
                for (PopItem item : statusItemList) {
                    if (item.getSelected()) {
                        item.setSelected(false);
                    }
                }
                PopItem item = statusItemList.get(pos);
                item.setSelected(true);
                statusTv.setText(item.getTitle());
                findDataByCondition();
                statusWinList.dismiss();
            }
        });
    }

    /**
     * 根据条件查询
     */
    private void findDataByCondition() {
        // The three filters are read in order. The first empty one stops the query with its own
        // toast and leaves the current list unchanged.
        String date = dataTv.getText().toString();
        if (TextUtils.isEmpty(date)) {
            UIUtil.showToast("请选择要查看的日期");
            return;
        }
        String type = typeTv.getText().toString();
        if (TextUtils.isEmpty(type)) {
            UIUtil.showToast("请选择要查看的类型");
            return;
        }
        // Placeholder titles become empty strings. Example: with date "当天", type "类型" and status
        // "已上传", the presenter receives ("当天", "", "已上传").
        if (type.equals("类型")) {
            type = "";
        }
        String status = statusTv.getText().toString();
        if (TextUtils.isEmpty(status)) {
            UIUtil.showToast("请选择要查看的状态");
            return;
        }
        if (status.equals("状态")) {
            status = "";
        }
        // The date is passed as the option title itself, for example "三天", and not as a computed
        // date.
        List<UploadBaseData> dataRecords = dataRecordsPresenter.getDataFromDBByCondition(date, type, status);
        detailAdapter.setDataRecords(dataRecords);
    }

    /**
     * 初始化日期、类型、状态选择列表
     */
    private void initPopList() {
        // Each list is cleared before it is filled, so a repeated call does not duplicate options
        // or leave old selection marks.
        dateItemList.clear();
        PopItem item = new PopItem();
        item.setTitle("当天");
        item.setSelected(true);
        PopItem item2 = new PopItem();
        item2.setTitle("三天");
        item2.setSelected(false);
        PopItem item3 = new PopItem();
        item3.setTitle("七天");
        item3.setSelected(false);
        dateItemList.add(item);
        dateItemList.add(item2);
        dateItemList.add(item3);

        typeItemList.clear();
        PopItem item4 = new PopItem();
        item4.setTitle("类型");
        item4.setSelected(true);
        PopItem item5 = new PopItem();
        item5.setTitle("收件");
        item5.setSelected(false);
        PopItem item6 = new PopItem();
        item6.setTitle("发件");
        item6.setSelected(false);
        PopItem item7 = new PopItem();
        item7.setTitle("到件");
        item7.setSelected(false);
        PopItem item8 = new PopItem();
        item8.setTitle("派件");
        item8.setSelected(false);
        PopItem item9 = new PopItem();
        item9.setTitle("签收");
        item9.setSelected(false);
        typeItemList.add(item4);
        typeItemList.add(item5);
        typeItemList.add(item6);
        typeItemList.add(item7);
        typeItemList.add(item8);
        typeItemList.add(item9);

        statusItemList.clear();
        PopItem item10 = new PopItem();
        item10.setTitle("状态");
        item10.setSelected(true);
        PopItem item11 = new PopItem();
        item11.setTitle("已上传");
        item11.setSelected(false);
        PopItem item12 = new PopItem();
        item12.setTitle("未上传");
        item12.setSelected(false);
        statusItemList.add(item10);
        statusItemList.add(item11);
        statusItemList.add(item12);

    }
}
