/*
 * Shows the saved send or receive addresses as a list and returns the one the user taps to the
 * calling activity. The intent extra requestCode picks the mode, which sets both the title and the
 * type string sent to K9Presenter. The list is fetched shortly after setup. The adapter's click
 * callback converts the chosen record into a QArea, puts it in the result under the key address
 * and finishes with RESULT_OK.
 */
package com.belsavik.businessbao.activitys.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.address.AddressRecordAdapter;
import com.belsavik.businessbao.beans.baseType.QArea;
import com.belsavik.businessbao.beans.resp.k9.AddressRecordData;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.presenter.K9Presenter;

import java.util.List;

/**
 * 收件/寄件地址列表
 *
 */
public class AddressListActivity extends CoreActivity {
    /**
     * Values of the requestCode extra; any other value leaves type empty and sets no title.
     */
    public static final int REQUEST_SEND = 0;//寄件
    public static final int REQUEST_RECEIVE = 1;//收件

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linear_note)
    LinearLayout emptyLayout;
    private AddressRecordAdapter recordAdapter;
    private K9Presenter k9Presenter;
    private int requestCode;
    /**
     * Address type sent to the presenter, filled from requestCode in initView; it stays empty for
     * an unknown code.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        k9Presenter = new K9Presenter(this);
        // A missing extra defaults to 0, so the screen opens in send mode: an intent without
        // requestCode gives type 寄件 and the title 寄件地址.
        requestCode = getIntent().getIntExtra("requestCode", 0);
        if (requestCode == REQUEST_SEND) {
            type = "寄件";
            initTitle("寄件地址");
        } else if (requestCode == REQUEST_RECEIVE) {
            type = "收件";
            initTitle("收件地址");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new AddressRecordAdapter(this, true);
        recordAdapter.setModel(requestCode);
        recyclerView.setAdapter(recordAdapter);
        recordAdapter.setOnClickListener(new ViewClickListener() {
            @Override
            public void onClick(int position, Object data) {
                // A null record is ignored, which leaves the screen open with no result set.
                AddressRecordData.AddressRecord record = (AddressRecordData.AddressRecord) data;
                if (record == null)
                    return;
                Intent intent = new Intent();
                intent.putExtra("address", transformation(record));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The first fetch is posted to run 50 ms later on the main thread instead of running
        // inside onCreate.
        emptyLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getAddressData();
            }
        }, 50);
    }

    private void getAddressData() {
        // Only the type filter is set; the other four filter arguments are empty strings.
        k9Presenter.getSendOrReceiveAddress(type, "", "", "", "", new ICallBackResultListener() {
            @Override
            public void onCallBack(Object data) {
                // A null reply returns before touching the views, so the list and the empty
                // placeholder keep their previous visibility.
                if (data == null)
                    return;
                List<AddressRecordData.AddressRecord> dataList = (List<AddressRecordData.AddressRecord>) data;
                if (dataList == null || dataList.isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // The list is handed to the adapter even when it is empty, so an earlier list is
                // replaced.
                recordAdapter.setData(dataList);
            }
        });
    }

    /**
     * Copies name, phone, address text, id and company into a new QArea; any other QArea fields
     * keep whatever the constructor sets.
     */
    private QArea transformation(AddressRecordData.AddressRecord record) {
        if (record == null)
            return null;

        QArea area = new QArea();
        area.setName(record.getSendorreceiptName());
        area.setPhone(record.getSendorreceiptPhone());
        area.setAddressInfo(record.getSendOrreceiptAddress());
        area.setAddressId(record.getAddressId());
        area.setCompany(record.getSendOrreceiptCompany());
        return area;
    }

}
