/*
 * Builds and drives a screen for choosing a default Bluetooth printer. It lists nearby devices
 * found by a BleEngine scan and shows the saved default device with its bonding status. The
 * constructor binds the views, then initView sets up the list, a pull view whose refresh does
 * nothing, and an activity state listener; initData then shows any saved default and starts a
 * scan. The default device's address is kept in shared preferences through static helpers, so
 * other code can check a device without an instance. release detaches the listener and drops the
 * engine when the screen is done.
 */
package com.belsavik.businessbao.view.blue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewHeader;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.blue.PrinterDeviceAdpter;
import com.belsavik.businessbao.backgroundprinting.service.blue.callback.IBleScanListener;
import com.belsavik.businessbao.backgroundprinting.service.blue.core.BleDevice;
import com.belsavik.businessbao.backgroundprinting.service.blue.core.BleEngine;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.utils.SharedPreferencesUtil;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.lib.activity.LibAppActivity;
import com.thinkcore.activity.TActivityUtils;

public class PrinterDeviceManagerView  {
    /**
     * Static and created when the class loads, so BMSApplication.sBMSApplication must already be
     * set by then.
     */
    private static  SharedPreferencesUtil  sharedPreferencesUtil=new SharedPreferencesUtil(BMSApplication.sBMSApplication);
    private  static final String KEY_PRINTER_STATUS="key_printer_status";

    private static final String PRINTER_KEY = "blue_success";

    private BleEngine bleEngine=new BleEngine();
    /**
     * Device currently shown as the default; it stays null until initDefaultDevice accepts one.
     */
    private BleDevice defaultBleDevice;

    @BindView(R.id.xrefreshview)
    protected XRefreshView xrefreshview;

	@BindView(R.id.recyclerView)
	protected RecyclerView recyclerView;
	@BindView(R.id.linear_note)
    protected View linearNoteView;
	@BindView(R.id.tv_default_device_status)
    public TextView defaultDeviceStatusTextView;
	@BindView(R.id.tv_device_name)
    public TextView deviceNameTextView;
	@BindView(R.id.tv_device_address)
    public TextView deviceAddressTextView;
	@BindView(R.id.linear_loading)
    public View loadingView;
    @BindView(R.id.tv_search_device)
    public View searchView;
	@BindView(R.id.btn_bonded)
	public View bondedView;

    protected PrinterDeviceAdpter printerDeviceAdpter;
    private CoreActivity coreActivity;
    protected View rootView;


    public PrinterDeviceManagerView( CoreActivity coreActivity) {
        this.coreActivity = coreActivity;
        rootView = LayoutInflater.from(coreActivity).inflate(R.layout.layout_blue_device_manager, null, false);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
    }
    public View getRootView(){
        return rootView;
    }

	public void initView(){
		recyclerView.setLayoutManager(new LinearLayoutManager(coreActivity));
        printerDeviceAdpter = new PrinterDeviceAdpter(coreActivity,this);
		recyclerView.setAdapter(printerDeviceAdpter);

		xrefreshview.setPinnedTime(0);
		xrefreshview.setMoveForHorizontal(true);
		XRefreshViewHeader optimusXRefreshViewHeader = new XRefreshViewHeader(coreActivity);
		xrefreshview.setCustomHeaderView(optimusXRefreshViewHeader);
		optimusXRefreshViewHeader.setVisibility(View.GONE);
		xrefreshview.setPullLoadEnable(false);
		xrefreshview.setAutoLoadMore(false);
		xrefreshview.enableReleaseToLoadMore(false);
		xrefreshview.enableRecyclerViewPullUp(false);
		xrefreshview.enablePullUpWhenLoadCompleted(false);
		xrefreshview.setAutoRefresh(false);
		xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
			public void onRefresh(boolean isPullDown) {
				// Ends any pull-to-refresh at once, so a pull gesture never starts a reload.
				xrefreshview.stopRefresh();
			}

			@Override
			public void onLoadMore(boolean isSilence) {

			}
        });
        xrefreshview.setVisibility(View.VISIBLE);

        // Registered under KEY_PRINTER_STATUS; release removes it using the same key.
        coreActivity.addStateListener(KEY_PRINTER_STATUS, new LibAppActivity.IStateListener() {
            @Override
            public void onState(int state) {
                // 2: bonding finished, refresh the default device
                if (state==2){
                    initDefaultDevice(defaultBleDevice);
                }
            }
        });
    }



    @OnClick({R.id.tv_search_device, R.id.btn_bonded})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_device:
            	// A tap during a scan only shows a toast and does not start another scan.
            	if (bleEngine.isScaning()){
					UIUtil.showToast(R.string.searching_);
					return;
				}
                searchDevice();
                break;
			case R.id.btn_bonded:
				// Opens the system Bluetooth settings only when a default device exists and is not
				// yet bonded.
				if(defaultBleDevice==null||defaultBleDevice.isBonded()){
					return;
				}
				TActivityUtils.jumpToActivity(coreActivity, new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
				break;
        }
    }

	public void release(){
	    coreActivity.removeStateListener(KEY_PRINTER_STATUS);
	    // Nulling the engine after releasing it makes searchDevice and any pending scan callbacks
	    // return early.
	    bleEngine.release();
	    bleEngine=null;
	}
    private void initData() {
        // With a saved address, Bluetooth is enabled and the engine's device for that address is
        // shown before the scan begins.
        if (!TextUtils.isEmpty(getDefaultBle())){
            bleEngine.enableBlue();
            initDefaultDevice(bleEngine.getDefaultBleDevice(getDefaultBle()));
        }

		searchDevice();
    }

    private void searchDevice(){
		if (bleEngine==null){
			return;
		}
		if (bleEngine.isScaning()){
			return;
		}
        bleEngine.enableBlue();

		bleEngine.startScanNearby(coreActivity, new IBleScanListener() {
			@Override
			public void onStatus(final int status) {
				// Status updates are posted to the UI thread before any view is touched. The
				// engine is checked again because release may run before the runnable does.
				coreActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (bleEngine==null){
							return;
						}
						// Status 3 reloads the list from the engine's devices, 1 shows the loading
						// view in place of the search button, and 2 restores the search button;
						// any other value changes nothing.
						if(status==3){
							printerDeviceAdpter.setData(bleEngine.getDevices());
							printerDeviceAdpter.notifyDataSetChanged();

						}else if(status==1){
							loadingView.setVisibility(View.VISIBLE);
							searchView.setVisibility(View.GONE);
						}else if(status==2){
							loadingView.setVisibility(View.GONE);
							searchView.setVisibility(View.VISIBLE);
						}

					}
				});
			}
		});
    }

    public void initDefaultDevice(BleDevice defaultDevice) {

        // Ignores a missing device, or one that has no underlying BluetoothDevice.
        if (defaultDevice==null||defaultDevice.getBluetoothDevice()==null){
            return;
        }

		// While the current default is still bonding, a new choice is refused with a toast and
		// nothing is saved.
		if (defaultBleDevice!=null&&defaultBleDevice.isBonding()){
			UIUtil.showToast(R.string.bonding_please_wait);
			return;
		}

        defaultBleDevice=defaultDevice;

        defaultDeviceStatusTextView.setVisibility(View.VISIBLE);
        defaultDeviceStatusTextView.setText(defaultDevice.isBonded()?R.string.had_bonded:R.string.no_bonded);
        deviceNameTextView.setText(defaultDevice.getBluetoothDevice().getName());
        deviceAddressTextView.setText(defaultDevice.getBluetoothDevice().getAddress());
        // Persists the address so getDefaultBle returns it from now on, including the next time
        // this view is built.
        setDefaultBle(defaultDevice.getBluetoothDevice().getAddress());

        // INVISIBLE rather than GONE keeps the button's space in the layout when the device is
        // already bonded.
        bondedView.setVisibility(defaultDevice.isBonded()?View.INVISIBLE:View.VISIBLE);

        // Marks the hosting activity's result as OK whenever a default device has been shown.
        coreActivity.setResult(Activity.RESULT_OK);
    }

    // Bluetooth address of the saved default printer
    public static String getDefaultBle(){
        // Returns an empty string when nothing has been saved.
        return sharedPreferencesUtil.getValue(PRINTER_KEY,"");
    }
    public static void setDefaultBle(String mac){
        sharedPreferencesUtil.setValue(PRINTER_KEY,mac);
    }


    public  static boolean isDefaultBle(String ble){
        // The comparison ignores case, so "ab" matches a saved "AB"; an empty argument or no saved
        // default gives false.
        if (TextUtils.isEmpty(ble)||TextUtils.isEmpty(getDefaultBle())){
            return false;
        }
        return  ble.equalsIgnoreCase(getDefaultBle());
    }

}
