/*
 * Shows, for the period picked in a radio group, how many scans of each type are stored locally,
 * and the title bar's right text opens ScanDataDetailsActivity. onCreate sets the layout and calls
 * initView, which sets up the title, the list with its adapter, and the group's change listener.
 * loadRecords reads the checked button's text, passes it to ScanDataRecordsPresenter.getDataFromDB
 * and gives the result to the adapter. It runs on every resume and on every change of selection,
 * so the adapter must already exist when either happens.
 */
package com.belsavik.businessbao.activitys.scandata;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.scandata.ScanDataRecordsAdapter;
import com.belsavik.businessbao.presenter.ScanDataRecordsPresenter;
import com.thinkcore.activity.TActivityUtils;

/**
 * 扫描记录：按当天/三天/七天统计本地各扫描类型的条数，标题栏右侧进入明细
 */
public class ScanDataRecordsActivity extends CoreActivity {

    private RadioGroup mDateGroup;
    private ScanDataRecordsAdapter mRecordsAdapter;
    /**
     * Created with the activity and reused for every reload.
     */
    private ScanDataRecordsPresenter mRecordsPresenter = new ScanDataRecordsPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_data_records);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("扫描记录");
        getTitleBar().getRightTextView().setText("明细");
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        getTitleBar().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TActivityUtils.jumpToActivity(ScanDataRecordsActivity.this, ScanDataDetailsActivity.class);
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecordsAdapter = new ScanDataRecordsAdapter(this);
        recyclerView.setAdapter(mRecordsAdapter);

        // The button texts (当天/三天/七天) are the period names the presenter understands.
        mDateGroup = (RadioGroup) findViewById(R.id.scan_records_date);
        // Fires on every change of the checked button, including changes made from code, and each
        // one reloads the counts.
        mDateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                loadRecords();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts change while the background service uploads, so they are read again each time.
        loadRecords();
    }

    private void loadRecords() {
        // getCheckedRadioButtonId returns -1 when no button is checked, and findViewById then
        // returns null. In that case the method returns early and the adapter keeps its old rows.
        RadioButton checked = (RadioButton) findViewById(mDateGroup.getCheckedRadioButtonId());
        if (checked == null) {
            return;
        }
        mRecordsAdapter.setDataRecords(mRecordsPresenter.getDataFromDB(checked.getText().toString()));
    }
}
