/*
 * Contract for a printer connection: open by mac, choose or enable a device, auto-connect over
 * Bluetooth or USB, and close; BluetoothOperation implements it.
 */
package com.belsavik.businessbao.backgroundprinting.service.printer;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.os.Handler;

public interface IPrinterOpertion {
	/**
	 * 启动连接设备
	 * 
	 * @param mac
	 */
	void open(String mac);

	/**
	 * 选择设备
	 */
    void chooseDevice();
    /**
     * 蓝牙自动连接
     */
    void btAutoConn(Context mContext, Handler mHandler);

    /**
     * USB自动连接
     */
    void usbAutoConn(UsbManager usbManager);

    /**
     * 关闭连接
     */
    void close();

}
