/*
 * Shows a list of saved sender or receiver address records inside an inflated layout, with an
 * empty-state panel when the list is empty. Both constructors inflate the layout, bind its views
 * with ButterKnife and then wire the RecyclerView and adapter in initView. setData replaces the
 * held list, switches between the empty panel and the list, and hands the list to the adapter.
 * Delete and edit taps coming back from the adapter are forwarded to the hosting
 * AddressRecordActivity.
 */
package com.belsavik.businessbao.view.address;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.address.AddressRecordActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.address.AddressRecordAdapter;
import com.belsavik.businessbao.beans.resp.k9.AddressRecordData;
import com.belsavik.businessbao.listener.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddressRecordView extends View {

    @BindView(R.id.linear_note)
    LinearLayout emptyLayout;

    @BindView(R.id.recyclerView)
    RecyclerView  recyclerView;
    private   AddressRecordAdapter  recordAdapter;
    protected View                  rootView;

    /**
     * Handed to the adapter through setModel in initView, so it must be set before initView runs,
     * as both constructors do.
     */
    private int type = TYPE_SEND;       // 0 寄件人   1 收件人

    public static final int TYPE_SEND    = 0;
    public static final int TYPE_RECEIVE = 1;

    /**
     * Owned copy of the last list given to setData; the adapter receives this same list object.
     */
    private List<AddressRecordData.AddressRecord> dataList = new ArrayList<>();


    private CoreActivity coreActivity;

    public AddressRecordView(Context context, @Nullable AttributeSet attrs, CoreActivity mactivity, int type) {
        super(context, attrs);
        this.coreActivity = mactivity;
        this.type = type;

        // Inflated without a parent, so the caller must add the view from getRootView to a
        // container for it to appear; binding must come after this because the ids are looked up
        // in this root.
        rootView = LayoutInflater.from(coreActivity).inflate(R.layout.layout_address_record, null, false);
        ButterKnife.bind(this, rootView);

        initView();
    }

    public AddressRecordView(Context context, CoreActivity mactivity, int type) {
        super(context);
        this.coreActivity = mactivity;
        this.type = type;

        rootView = LayoutInflater.from(coreActivity).inflate(R.layout.layout_address_record, null, false);
        ButterKnife.bind(this, rootView);

        initView();
    }

    /**
     * Overrides View.getRootView to return the inflated layout rather than the root of the view
     * hierarchy.
     */
    public View getRootView(){
        return rootView;
    }

    // 当前有 历史记录 返回 true
    public boolean hadData() {
        return dataList.size() > 0;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(coreActivity));
        recordAdapter = new AddressRecordAdapter(coreActivity, false);
        recordAdapter.setModel(type);
        recyclerView.setAdapter(recordAdapter);

        recordAdapter.setOnClickListener(new ViewClickListener() {
            @Override
            public void onClick(int code, Object o) {
                // The adapter passes the tapped record as the object; the casts below require the
                // host to be an AddressRecordActivity, and codes other than 1 and 2 are ignored.
                AddressRecordData.AddressRecord addressRecord = (AddressRecordData.AddressRecord) o;

                // 删除列表
                if (code == 1) {
                    ((AddressRecordActivity) coreActivity).deleteBill(addressRecord.getAddressId());
                }

                // 编辑收件人
                else if (code == 2) {
                    ((AddressRecordActivity) coreActivity).editAddress(addressRecord);
                }
            }
        });
    }

    public void setData(List<AddressRecordData.AddressRecord> list) {
        // Clearing and then copying keeps dataList the same object across calls; a null argument
        // would throw in addAll.
        dataList.clear();
        dataList.addAll(list);

        if (dataList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        recordAdapter.setData(dataList);
    }
}
