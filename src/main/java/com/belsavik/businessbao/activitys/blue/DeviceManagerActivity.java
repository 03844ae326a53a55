/*
 * Shows the Bluetooth printer device manager screen. onCreate finishes with a toast when the
 * device has no Bluetooth adapter, asks the adapter to turn on if it is off, then inflates the
 * layout, binds views, sets the title and builds the pager. The pager holds the root view of a
 * PrinterDeviceManagerView, which initView creates and onDestroy releases. The intent's type extra
 * picks the starting page, and the page listener routes later page changes back through initLabel.
 */
package com.belsavik.businessbao.activitys.blue;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.common.ViewPagerAdapter;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.view.blue.PrinterDeviceManagerView;
import com.belsavik.businessbao.widgets.NoScrollViewPager;

public class DeviceManagerActivity extends CoreActivity {


    /**
     * Default value of the type extra; it maps to page 0 through initLabel(true).
     */
    public final static int TYPE_PRINTER = 0;

    /**
     * Intent extra key for the screen type; a missing extra reads as TYPE_PRINTER.
     */
    public final static String INTENT_TYPE_STRING = "intent_type_string";
    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;

    private PrinterDeviceManagerView printerDeviceManagerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int intentType = intent.getIntExtra(INTENT_TYPE_STRING,TYPE_PRINTER);
        //如果没打开蓝牙就打开蓝牙
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth; returning before
        // setContentView means viewPager is never bound on this path.
        if (mBluetoothAdapter == null) {
            UIUtil.showToast(R.string.not_check_ble_drivar);
            finish();
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            // enable() only starts turning the radio on and returns at once, so the adapter may
            // still be off while the rest of onCreate runs.
            mBluetoothAdapter.enable();
        }
        setContentView(R.layout.activity_blue_manager);
        // Binding must follow setContentView so view_pager exists, and it must precede initView
        // and initLabel, which both use viewPager.
        ButterKnife.bind(this);
        initTitle(getString(R.string.blue_device_manager));
        initView();
        initLabel(intentType == TYPE_PRINTER);
    }

    @Override
    public void initView() {
        super.initView();
        // Created here and released in onDestroy; the activity owns this instance for its
        // lifetime.
        printerDeviceManagerPresenter = new PrinterDeviceManagerView(this);
        viewPager.setScroll(true);
        viewPager.setAdapter(new ViewPagerAdapter(printerDeviceManagerPresenter.getRootView()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to true and every other page to false, which initLabel turns back
                // into item 0 or 1.
                initLabel(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the activity finished early for lack of Bluetooth, because initView never ran.
        if (printerDeviceManagerPresenter != null) {
            printerDeviceManagerPresenter.release();
        }
        printerDeviceManagerPresenter = null;
    }

    /**
     * true selects item 0 and false selects item 1, both with a smooth scroll.
     */
    private void initLabel(boolean first) {
        viewPager.setCurrentItem(first ? 0 : 1, true);
    }
}
