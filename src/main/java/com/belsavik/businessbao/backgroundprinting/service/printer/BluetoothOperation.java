/*
 * Connects to a Bluetooth label printer and tears the connection down, choosing a driver with
 * PrinterUtils checks. HM printers use a CPCL PrintPort when PrinterUtils.isQR accepts the
 * address, otherwise the HPRT A300 helper. JiQiang printers for this app use JQPrinter, and all
 * others use PrinterInstance. The constructor registers myReceiver for ACL disconnects, and the
 * static flag hasRegDisconnectReceiver lets whichever close method runs first unregister it.
 * Results go to the caller's Handler as message codes, and the static isConnected holds the latest
 * connection state. An unpaired device is bonded first, and the connection is then opened on a
 * background thread.
 */
package com.belsavik.businessbao.backgroundprinting.service.printer;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.andview.refreshview.utils.LogUtils;
import com.beeprtcpcl.print.PrintPort;
import com.example.hsprintlibrary.print.JiQiang.printer.JQPrinter;
import com.example.hsprintlibrary.print.JiQiang.printer.Printer_define;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.utils.PrinterUtils;
import com.belsavik.businessbao.utils.SharedPreferencesUtil;
import com.belsavik.businessbao.view.blue.PrinterDeviceManagerView;
import com.printer.sdk.PrinterInstance;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BluetoothOperation implements IPrinterOpertion {
	/**
	 * Default adapter taken in the constructor, used to resolve the remote device and to check
	 * whether Bluetooth is on.
	 */
	private BluetoothAdapter adapter;
	private Context mContext;
	private BluetoothDevice mDevice;
	/**
	 * Static, so every instance and caller sees the latest result; set by the open calls and
	 * cleared by the close methods.
	 */
	public static boolean isConnected;
	private static SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(BMSApplication.sBMSApplication);

	/**
	 * JiQiang driver built up front for the JLP351 model; the close methods set it to null.
	 */
	private JQPrinter mJQPrinter = new JQPrinter(Printer_define.PRINTER_MODEL.JLP351);
	private PrinterInstance mPrinter;
	/**
	 * CPCL port for addresses accepted by PrinterUtils.isQR; on a successful connect it is
	 * published as BMSApplication.QRprinter.
	 */
	private PrintPort printPP_cpcl = new PrintPort();
	/**
	 * Receives 101/102 after a JiQiang open succeeds or fails, 103 after a disconnect, the raw
	 * HPRT open status from connectHM, and 0/1 from connectQR.
	 */
	private Handler mHandler;
	public static final int CONNECT_DEVICE = 1;
	public static final int ENABLE_BT = 2;
	public static final int PRINT_ENABLE_BT_ING = 3;
	private IntentFilter filter;// 动态广播过滤器
	/**
	 * Address of the printer in use; ACL disconnect events for other addresses are ignored.
	 */
	private String mac;
	/**
	 * Registered only while an unpaired device is being bonded, and it unregisters itself once
	 * bonding ends either way.
	 */
	private BroadcastReceiver boundDeviceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String actionString = intent.getAction();
			if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(actionString)) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// mDevice is assigned in connect2BlueToothdevice before this receiver is
				// registered; bond events for other devices are skipped.
				if (!mDevice.equals(device)) {
					return;
				}
				switch (device.getBondState()) {
				case BluetoothDevice.BOND_BONDING:
					break;
				case BluetoothDevice.BOND_BONDED:
					mContext.unregisterReceiver(boundDeviceReceiver);
					// Bonding finished, so the connection is opened off the main thread, as it is
					// for a device that was already paired.
					new connectThread().start();
					break;
				case BluetoothDevice.BOND_NONE:
					// Bonding failed or was cancelled, so listening stops and no connection is
					// attempted.
					mContext.unregisterReceiver(boundDeviceReceiver);
					break;
				}
			}
		}
	};
	/**
	 * Static so that only the first close path calls unregisterReceiver; Android throws
	 * IllegalArgumentException when a receiver that is not registered is unregistered.
	 */
	public static boolean hasRegDisconnectReceiver = false;
	/**
	 * On an ACL disconnect it picks the close routine with the same PrinterUtils checks that open
	 * uses, then sends 103 to the handler.
	 */
	public BroadcastReceiver myReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
					// The address filter applies only when both the event device and mac are
					// known; a null on either side falls through to the close logic.
					if (device != null && mac != null && !mac.equalsIgnoreCase(device.getAddress())) {
						return;
					}
					if(PrinterUtils.isJiQiang() && PrinterUtils.isBelsaVikAppId()){
						closeJQ();
					}else if (PrinterUtils.isHM(mContext)){
						if (PrinterUtils.isQR(mac)) {
							closeQR();
						} else {
							closeHM();
						}
					} else if (device != null && mPrinter != null && isConnected && device.equals(mDevice)) {
						closeSPRT();
					}
				// Sent for every disconnect that passes the address check, even when no close
				// branch ran.
				mHandler.obtainMessage(103).sendToTarget();
			}
		}

		// Disconnects the CPCL port if it is open and clears the shared QRprinter; an exception is
		// only logged, and the receiver is unregistered afterwards anyway.
		private void closeQR() {
			try {
				if (printPP_cpcl.isConnected()) {
					printPP_cpcl.disconnect();
					BMSApplication.QRprinter = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (hasRegDisconnectReceiver) {
				mContext.unregisterReceiver(myReceiver);
				hasRegDisconnectReceiver = false;
			}
		}

	};

	/**
	 * myReceiver is registered here at once, so the context must stay valid until one of the close
	 * methods unregisters it.
	 */
	public BluetoothOperation(Context context, Handler handler) {
		adapter = BluetoothAdapter.getDefaultAdapter();
		mContext = context;
		mHandler = handler;
		filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		mContext.registerReceiver(myReceiver, filter);
		hasRegDisconnectReceiver = true;
	}

	@Override
	public void open(String mac) {
		this.mac = mac;
		if (PrinterUtils.isHM(mContext)) {
			this.mac = this.mac == null ? PrinterDeviceManagerView.getDefaultBle() : this.mac;
			if (PrinterUtils.isQR(this.mac)) {
				connectQR();
			} else {
				connectHM();
			}
		} else if(PrinterUtils.isJiQiang() && PrinterUtils.isBelsaVikAppId()){
			connectJiQiang();
		}else {// 思普瑞特
			connectSPRT();
			LogUtils.i("SPRT  思普瑞特");
		}
	}

	@Override
	public void btAutoConn(Context context, Handler handler) {
		if (PrinterUtils.isHM(mContext)) {
			this.mac = this.mac == null ? PrinterDeviceManagerView.getDefaultBle() : this.mac;
			if (PrinterUtils.isQR(this.mac)) {
				connectQR();
			} else {
				connectHM();
			}
		} else {// 思普瑞特
			connect2BlueToothdevice();
		}
	}

	@Override public void usbAutoConn(UsbManager mUsbManager) {
	}

	@Override
	public void close() {
		if (PrinterUtils.isHM(BMSApplication.sBMSApplication)) {
			if (PrinterUtils.isQR(mac) && printPP_cpcl.isConnected()) {
				printPP_cpcl.disconnect();
				printPP_cpcl = null;
				BMSApplication.QRprinter = null;
				isConnected = false;
			}
			try {
				// The HPRT port is closed even after the QR path; failures are only logged.
				HPRTPrinterHelper.PortClose();
				isConnected = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (mJQPrinter != null) {
			if (mJQPrinter.isOpen) {
				mJQPrinter.close();
			}
			mJQPrinter = null;// 使close后的内存得到释放
			isConnected = false;
		}
		
		if (mPrinter != null) {
			mPrinter.closeConnection();
			mPrinter = null;
			isConnected = false;
		}
		if (hasRegDisconnectReceiver) {
			mContext.unregisterReceiver(myReceiver);
			hasRegDisconnectReceiver = false;
		}
		Log.d("testPrint", "close");
	}
	
	@Override
	public void chooseDevice()
	{
		if (!adapter.isEnabled()) {
			Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			((Activity) mContext).startActivityForResult(enableBTIntent,
					ENABLE_BT);
		}
	}
	public void closeSPRT() {
		if (mPrinter != null) {
			mPrinter.closeConnection();
			mPrinter = null;
			isConnected = false;
		}
		if (hasRegDisconnectReceiver) {
			mContext.unregisterReceiver(myReceiver);
			hasRegDisconnectReceiver = false;
		}
	}

	public void closeHM() {
		try {
			HPRTPrinterHelper.PortClose();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (hasRegDisconnectReceiver) {
			mContext.unregisterReceiver(myReceiver);
			hasRegDisconnectReceiver = false;
		}
	}
	public void closeJQ() {
		if (mJQPrinter != null) {
			if (mJQPrinter.isOpen) {
				mJQPrinter.close();
			}
			mJQPrinter = null;
			isConnected = false;
		}
		if (hasRegDisconnectReceiver) {
			mContext.unregisterReceiver(myReceiver);
			hasRegDisconnectReceiver = false;
		}
	}

	@SuppressWarnings("unused") public BroadcastReceiver getMyReceiver() {
		return myReceiver;
	}

	@SuppressWarnings("unused") public BluetoothDevice getmDevice() {
		return mDevice;
	}

	public void connectSPRT() {
		connect2BlueToothdevice();
		Log.d("testPrint", "connectSPRT");
	}

	private void connect2BlueToothdevice() {
        // Always uses the saved default address, not any mac passed to open, and returns quietly
        // when none is saved.
        String address= PrinterDeviceManagerView.getDefaultBle();
		if (TextUtils.isEmpty(address)) {
			return;
		}
		mac = address;

		mDevice = adapter.getRemoteDevice(address);
		// JiQiang opens synchronously here and reports 101/102; other printers only get a
		// PrinterInstance, which connectThread opens later.
		if(PrinterUtils.isJiQiang() && PrinterUtils.isBelsaVikAppId()){
			if (mJQPrinter != null) {
				try {
					if (mJQPrinter != null) {
						mJQPrinter.close();
					}

					isConnected = mJQPrinter.open(address);

					if (isConnected) {
						BMSApplication.printer = mJQPrinter;
						mHandler.sendEmptyMessage(101);
					} else {
						mHandler.sendEmptyMessage(102);
					}
				} catch (Exception e) {
					LogUtils.e(e.getMessage());
				}
			}

		}else{
			mPrinter = PrinterInstance.getPrinterInstance(mDevice, mHandler);
		}

		// Unpaired devices are bonded first and boundDeviceReceiver starts connectThread on
		// BOND_BONDED; paired devices connect right away.
		if (mDevice.getBondState() == BluetoothDevice.BOND_NONE) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
			mContext.registerReceiver(boundDeviceReceiver, filter);
			PairOrConnect(true);//配对
		} else {
			PairOrConnect(false);//连接
		}
	}

	/**
	 * createBond is invoked by reflection; a failure is only logged, and no connection follows.
	 */
	private void PairOrConnect(boolean isPair) {
		if (isPair) {
			try {
				Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
				createBondMethod.invoke(mDevice);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		} else {
			new connectThread().start();
		}
	}

	/**
	 * Runs the blocking open off the caller's thread and sends no handler message, so success
	 * shows only in isConnected and BMSApplication.printer.
	 */
	private class connectThread extends Thread {
		@Override
		public void run() {
			if(PrinterUtils.isJiQiang() && PrinterUtils.isBelsaVikAppId()){
				if (mJQPrinter != null) {
					try {
						if (mJQPrinter != null) {
							mJQPrinter.close();
						}
						
						String address= PrinterDeviceManagerView.getDefaultBle();
						mac = address;
						isConnected = mJQPrinter.open(address);
						if (isConnected) {
							BMSApplication.printer = mJQPrinter;
						}
					} catch (Exception e) {
						LogUtils.e(e.getMessage());
					}
				}
			}else{
				if (mPrinter != null) {
					try {
						isConnected = mPrinter.openConnection();
					} catch (Exception e) {
						LogUtils.e(e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Opens the port with the string "Bluetooth," plus mac and forwards the raw status as the
	 * message's what; an exception sends nothing.
	 */
	public void connectHM() {
		try {
			HPRTPrinterHelper helper = new HPRTPrinterHelper(mContext, HPRTPrinterHelper.PRINT_NAME_A300);
			int intOpenStatus = helper.PortOpen("Bluetooth," + mac);
			Message m = new Message();
			m.what = intOpenStatus;
			mHandler.sendMessage(m);
			Log.d("testPrint", "connectHM");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void connectJiQiang(){
		try {
			// When open received no address, the saved default is used; any open session is closed
			// before reopening.
			mac = mac == null ? PrinterDeviceManagerView.getDefaultBle() : mac;
			if (mJQPrinter != null) {
				mJQPrinter.close();
			}
			isConnected = mJQPrinter.open(mac);
			if (isConnected) {
				BMSApplication.printer = mJQPrinter;
				mHandler.sendEmptyMessage(101);
			} else {
				mHandler.sendEmptyMessage(102);
			}
			Log.d("testPrint", "connectJiQiang");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Connects with the Bluetooth name stored in app preferences plus mac, and sends what 0 on
	 * success or 1 on failure; an exception sends no message.
	 */
	private void connectQR() {
		try {
			String blueToothName=BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("blueToothName", "");
			Message m = new Message();
			// An open port is disconnected first, so each connect starts from a closed port.
			if(printPP_cpcl.isConnected()){
				printPP_cpcl.disconnect();
				
			}
			boolean isC=(printPP_cpcl!=null);
			boolean isConnect=printPP_cpcl.connect(blueToothName, mac);
			if(isC & isConnect){
				BMSApplication.QRprinter=printPP_cpcl;
				m.what = 0;
			}else{
				m.what = 1;
			}
			mHandler.sendMessage(m);
			Log.d("testPrint", "connectQR");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
