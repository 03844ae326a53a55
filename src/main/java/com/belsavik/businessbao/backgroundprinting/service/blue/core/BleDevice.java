/*
 * Wraps one Bluetooth device and the RFCOMM socket opened to it. startConnect blocks while it
 * connects and reports through IBleDeviceListener: Status_connect if already connected,
 * Status_start on a new connection, Status_stop on failure or close. isConnect asks the socket
 * directly, while isConnected reads a flag that only a successful startConnect sets and
 * stopConnect clears. getAuth needs that flag and caches the device's reply in auth. billCode,
 * status and error are plain holders for callers.
 */
package com.belsavik.businessbao.backgroundprinting.service.blue.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.text.TextUtils;

import com.belsavik.businessbao.backgroundprinting.service.blue.utils.BleUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

public class BleDevice {
    public static final int Status_start = 1;
    public static final int Status_stop = 2;
    public static final int Status_connect = 3;

    private BluetoothDevice bluetoothDevice;           //蓝牙类
    private BluetoothSocket bluetoothSocket;           //连接符

    private String billCode = "";                  //运单号
    private String auth = "";                      //连接状态验证码

    private volatile String status = "";               //发送返回状态
    private volatile String error = "";                //发送错误回调

    private volatile boolean isConnecting = false;     //正在连接中
    private volatile boolean isConnected = false;      //完成连接
    private IBleDeviceListener listener;

    public BleDevice(BluetoothDevice device) {
        this.bluetoothDevice = device;
    }

    /**
     * If the socket is already connected, this reports Status_connect and returns without touching
     * the isConnected flag.
     */
    public void startConnect(IBleDeviceListener listener) {
        this.listener = listener;
        this.isConnecting = true;
        if(isConnect()){
            this.isConnecting = false;
            if(listener != null){
                listener.onStatus(Status_connect);
            }
            return ;
        }

        // Closes any stale socket first. Because the listener is already set, it receives
        // Status_stop before this attempt's own result.
        stopConnect();

        UUID uuidSPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        try {
            if (Build.VERSION.SDK_INT < 15) {
                bluetoothSocket = this.bluetoothDevice.createRfcommSocketToServiceRecord(uuidSPP);
            } else {
                bluetoothSocket = this.bluetoothDevice.createInsecureRfcommSocketToServiceRecord(uuidSPP);
            }
            bluetoothSocket = this.bluetoothDevice.createInsecureRfcommSocketToServiceRecord(uuidSPP);
            bluetoothSocket.connect();
        } catch (Exception e) {
            // Closes the failed socket before building a fallback one.
            closeSocketQuietly();
            try {
                // The fallback gets the hidden createRfcommSocket(int) method by reflection and
                // opens channel 1.
                Method m = this.bluetoothDevice.getClass().getMethod("createRfcommSocket", new Class[]{Integer.TYPE});
                bluetoothSocket = (BluetoothSocket) m.invoke(this.bluetoothDevice, 1);
                bluetoothSocket.connect();
            } catch (Exception e2) {
                closeSocketQuietly();
                // Null makes isConnect return false, so the failure path below reports
                // Status_stop.
                bluetoothSocket = null;
            }
        }
        this.isConnecting = false;
        if (!isConnect()) {
            if (listener != null) {
                listener.onStatus(Status_stop);
            }
            return;
        }

        if (listener != null) {
            listener.onStatus(Status_start);
        }

        // Set after the callback, so a listener that checks isConnected() inside
        // onStatus(Status_start) still sees false.
        isConnected = true;
    }

    /**
     * Returns true at once if already bonded. Otherwise it returns the result of
     * BleUtils.createBond. A null device throws a plain Exception.
     */
    public boolean startBond() throws Exception {
        if (bluetoothDevice == null) {
            throw new Exception();
        }
        if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
            return true;
        }
        return BleUtils.createBond(bluetoothDevice.getClass(), bluetoothDevice);
    }

    /**
     * Notifies Status_stop whenever a listener is set, even if no socket was open.
     */
    public void stopConnect() {
        try {
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (Exception e) {

        }
        bluetoothSocket = null;
        if (listener != null) {
            listener.onStatus(Status_stop);
        }
        isConnected = false;
    }

    private void closeSocketQuietly() {
        try {
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (Exception ignored) {
        }
    }

    public void release() {
        // Clearing the listener first means the stopConnect call below notifies no one.
        listener = null;
        stopConnect();
    }

    public boolean isConnect() {
        if (bluetoothSocket != null && bluetoothSocket.isConnected()) {
            return true;
        }
        return false;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public BluetoothSocket getBluetoothSocket() {
        return bluetoothSocket;
    }

    /**
     * Returns null instead of throwing when the socket is null or the stream cannot be opened. The
     * same holds for getInputStream.
     */
    public OutputStream getOutputStream() {
        try {
            return bluetoothSocket.getOutputStream();
        } catch (Exception ex) {
            return null;
        }
    }

    public InputStream getInputStream() {
        try {
            return bluetoothSocket.getInputStream();
        } catch (Exception ex) {
            return null;
        }
    }

    public String getAddress() {
        if (bluetoothDevice != null) {
            return bluetoothDevice.getAddress();
        }
        return "";
    }

    public String getName() {
        if (bluetoothDevice != null) {
            return bluetoothDevice.getName();
        }
        return "";
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillCode() {
        return billCode;
    }

    /**
     * Returns "" unless isConnected is true, and returns a cached non-empty auth without any I/O.
     * Otherwise it writes a fixed three-byte command and reads up to 11 reply bytes into a String.
     * The result is cached whenever any bytes were available.
     */
    public String getAuth() {
        if(!isConnected()){
            return "";
        }

        if(!TextUtils.isEmpty(auth)){
            return auth;
        }

        byte[] command = new byte[]{0x1d, 0x49, 0x45};
        byte[] receivedData = new byte[11];
        try {
            getOutputStream().write(command);
            Thread.sleep(500);
            int len = 0;
            int count = 0;
            // Polls until 11 bytes are available or 8 polls have passed. Each poll sleeps 100 ms,
            // so the worst case is 500 + 8 × 100 = 1300 ms on the calling thread.
            do {
                len = getInputStream().available();
                count++;
                Thread.sleep(100);
            } while (count < 8 && len < 11);

            if (len > 0) {
                // With fewer than 11 bytes read, the unfilled buffer positions stay zero and still
                // go into the String.
                getInputStream().read(receivedData, 0, 11);
                auth = new String(receivedData);
                return auth;
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public boolean isBonded() {
        return bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    public boolean isBonding() {
        return bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDING;
    }

    public interface IBleDeviceListener {
        void onStatus(int status);
    }

}
