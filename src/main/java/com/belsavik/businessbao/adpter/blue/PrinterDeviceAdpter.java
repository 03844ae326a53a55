/*
 * Fills the Bluetooth device rows from a list of BleDevice, showing each device's name and
 * address. Tapping a row that is not already the default device opens the confirm dialog. On
 * confirm, the device is passed to PrinterDeviceManagerView.initDefaultDevice and any open
 * connection on the shared printer instance is closed.
 */
package com.belsavik.businessbao.adpter.blue;

import android.content.Context;
import android.view.View;

import com.belsavik.business.R;
import com.belsavik.businessbao.backgroundprinting.service.blue.core.BleDevice;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.view.blue.PrinterDeviceManagerView;
import com.printer.sdk.PrinterInstance;

import java.util.List;

/**
 * 后台打印
 */
public class PrinterDeviceAdpter extends BlueDeviceAdpter {

    private List<BleDevice> bleDevices;

    private PrinterDeviceManagerView printerDeviceManagerPresenter;

    public PrinterDeviceAdpter(Context context, PrinterDeviceManagerView presenter) {
        super(context);
        this.printerDeviceManagerPresenter=presenter;
    }


    /**
     * Only stores the list, so the caller must notify the adapter to redraw. A null list gives
     * zero rows.
     */
    public void setData(List<BleDevice> bleDevices){
        this.bleDevices=bleDevices;
    }

    @Override
    public int getItemCount() {
        return bleDevices!=null?bleDevices.size():0;
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder deviceViewHolder, int i) {
        // Shows the divider before the row text is filled.
        super.onBindViewHolder(deviceViewHolder, i);
        // Final so the click listener created below refers to this row's device.
        final BleDevice bleDevice = bleDevices.get(i);

        deviceViewHolder.deviceNameTextView.setText(bleDevice.getBluetoothDevice().getName());
        deviceViewHolder.deviceAddressTextView.setText(bleDevice.getBluetoothDevice().getAddress());
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current default device is ignored, so no dialog is shown.
                if (PrinterDeviceManagerView.isDefaultBle(bleDevice.getAddress())) return;
                showConfirmCancelDialog(context.getString(R.string.please_connect_blue), new ICallBackListener() {
                    @Override
                    public void onCallBack() {
                       // The new default is recorded first, then the previous printer connection
                       // is closed.
                       printerDeviceManagerPresenter.initDefaultDevice(bleDevice);
                        //断开原先蓝牙
                        if(PrinterInstance.mPrinter!=null){
                            PrinterInstance.mPrinter.closeConnection();
                        }
                    }
                });
            }
        };

        deviceViewHolder.rootView.setOnClickListener(clickListener);
    }


}
