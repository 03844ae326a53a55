/*
 * Runs Bluetooth discovery for printers and keeps the found devices in one shared list of
 * BleDevice wrappers. A start method registers a broadcast receiver for found-device, bond,
 * adapter-state and pairing-request broadcasts and starts discovery. A Timer then calls stopScan,
 * which unregisters the receiver, cancels discovery and reports Status_stop. Every route into the
 * list goes through addDevice, which drops unnamed devices and merges same-named dual-mode
 * entries. Progress reaches the caller only as the three Status_ codes on IBleScanListener; the
 * caller reads the list itself through getDevices.
 */
package com.belsavik.businessbao.backgroundprinting.service.blue.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.belsavik.businessbao.backgroundprinting.service.blue.callback.IBleScanListener;
import com.belsavik.businessbao.backgroundprinting.service.blue.utils.BleUtils;
import com.belsavik.businessbao.view.blue.PrinterDeviceManagerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class BleEngine {
    /**
     * The status codes passed to IBleScanListener.onStatus: start after discovery begins, stop
     * whenever stopScan runs or the adapter cannot be used, and devices each time the list may
     * have grown.
     */
    public static final int Status_start = 1;
    public static final int Status_stop = 2;
    public static final int Status_devices = 3;// 设备回调可能会比较繁杂，这个里只做通知，不做具体获取

    /**
     * Set by each start method and cleared by stopScan, so later calls fetch the default adapter
     * again.
     */
    BluetoothAdapter bluetoothAdapter;

    /**
     * Stores the address of the default device first, so the seeding thread of the two-argument
     * overload adds that device even if discovery never reports it.
     */
    public void startScan(Context context, IBleScanListener listener, String defaultMac) {
        this.defaultAddress = defaultMac;
        startScan(context, listener);
    }

    /**
     * 开启搜索
     */
    public void startScan(Context context, final IBleScanListener listener) {
        // Tears down any earlier scan first, so only one receiver and one timer are live. The
        // Status_stop this sends goes to the listener of the previous scan, because the new
        // listener is stored only below.
        stopScan();
        if (context == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        this.context = context;
        this.listener = listener;
        // Get local Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Android's enable() is asynchronous, so isEnabled() can still be false right after it. In
        // that case the scan gives up with Status_stop and the caller must start again.
        bluetoothAdapter.enable();

        if (bluetoothAdapter.isEnabled() == false) {
            this.listener.onStatus(Status_stop);
            return;
        }
        // Not reset by the early returns above, which leave it false from the stopScan call.
        bScaning = true;
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context arg0, Intent intent) {
                String action = intent.getAction();

                // Adapter state and scan-mode broadcasts carry no device extra, so device is null
                // for them and the found-device branch below ignores them.
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 部分手机自动配对
                if (action.equals("android.bluetooth.device.action.PAIRING_REQUEST")) {
                    // Only the saved default printer, which the user picked, is paired without asking.
                    if (!PrinterDeviceManagerView.isDefaultBle(device.getAddress()))
                        return;
                    abortBroadcast();// 如果想终止广播, 但必须在我们的广播接收器中注册的优先级高于系统
                    // If the first confirmation call throws, the second form is tried. If both
                    // throw, the PIN step is skipped.
                    try {
                        //1.确认配对
                        BleUtils.setPairingConfirmation(device.getClass(), device, true);

                    } catch (Exception e) {
                        // 失败时改用另一种方式确认
                        try {
                            BleUtils.setPairingConfirmation(device);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            return;
                        }
                    }

                    // Tries the first PIN and falls back to the second only when setPin returns
                    // false. An exception from either attempt is only logged.
                    try {
                        //3.调用setPin方法进行配对
                        if (!BleUtils.setPin(device.getClass(), device, "1234")) {
                            BleUtils.setPin(device.getClass(), device, "0000");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (device != null && device.getName() != null && !TextUtils.isEmpty(device.getName())
                        && !hasDevice(device.getAddress())) {// 搜到新设备
                    // addDevice applies its own filters, so Status_devices can fire even when
                    // nothing was actually added.
                    addDevice(device);
                    if (listener != null)
                        listener.onStatus(Status_devices);
                }
            }};

        // 先加入默认地址的设备和已配对的设备
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(defaultAddress)) {
                    // stopScan sets the adapter field to null, so a scan stopped before this
                    // thread runs skips seeding.
                    if (bluetoothAdapter == null) {
                        return;
                    }
                    try {
                        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(defaultAddress);
                        if (device != null) {
                            addDevice(device);
                            if (listener != null)
                                listener.onStatus(Status_devices);
                        }
                    } catch (Exception e) {
                    }
                }
                try {
                    if (bluetoothAdapter == null) {
                        return;
                    }
                    // Bonded devices are added whether they are in range or not, and one
                    // Status_devices is sent for the whole batch.
                    Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();// 已配对的设备
                    for (BluetoothDevice device : devices) {
                        addDevice(device);
                    }
                    if (listener != null)
                        listener.onStatus(Status_devices);
                } catch (Exception e) {
                }
            }
        }).start();

        // Discovery results arrive on the receiver only after this registration and the
        // startDiscovery call below.
        IntentFilter filterFound = new IntentFilter();
        filterFound.addAction(BluetoothDevice.ACTION_FOUND);
        filterFound.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filterFound.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filterFound.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filterFound.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
        //注册上面的广播接收器
        context.registerReceiver(receiver, filterFound);
        bluetoothAdapter.startDiscovery();

        //事件计划类,使用定时器,30秒后停止搜索.
        TimerTask task = new TimerTask() {
            public void run() {
                stopScan();
            }
        };
        // The task calls stopScan on the Timer's own thread, so listeners can get Status_stop off
        // the main thread.
        timer = new Timer();
        timer.schedule(task, 30000);// 30秒时结束
        //状态改变：开始
        this.listener.onStatus(Status_start);
    }

    private Timer timer;
    private IBleScanListener listener;
    private Context context;
    /**
     * Shared by all scan modes. startScan and startScanPair add to it without clearing, so entries
     * build up across scans. Only startScanNearby and release empty it.
     */
    private volatile List<BleDevice> devices = new ArrayList<>();
    private BroadcastReceiver receiver = null;
    private boolean bScaning = false;

    /**
     * Unlike startScan, this closes all current device connections, starts from an empty list,
     * adds no bonded or default devices, and stops after 15 seconds instead of 30.
     */
    public void startScanNearby(Context context, final IBleScanListener listener) {
        stopScan();
        if (context == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        this.context = context;
        this.listener = listener;
        // Get local Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothAdapter.enable();

        if (bluetoothAdapter.isEnabled() == false) {
            this.listener.onStatus(Status_stop);
            return;
        }
        // Connections are stopped before the wrappers are dropped from the list, because after the
        // clear they can no longer be reached through it.
        closeAllDevice();
        devices.clear();
        bScaning = true;
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context arg0, Intent intent) {
                String action = intent.getAction();

                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 部分手机自动配对
                if (action.equals("android.bluetooth.device.action.PAIRING_REQUEST")) {
                    // Only the saved default printer, which the user picked, is paired without asking.
                    if (!PrinterDeviceManagerView.isDefaultBle(device.getAddress()))
                        return;
                    abortBroadcast();// 如果想终止广播, 但必须在我们的广播接收器中注册的优先级高于系统
                    try {
                        //1.确认配对
                        BleUtils.setPairingConfirmation(device.getClass(), device, true);

                    } catch (Exception e) {
                        // 失败时改用另一种方式确认
                        try {
                            BleUtils.setPairingConfirmation(device);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            return;
                        }
                    }

                    try {
                        //3.调用setPin方法进行配对
                        if (!BleUtils.setPin(device.getClass(), device, "1234")) {
                            BleUtils.setPin(device.getClass(), device, "0000");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (device != null && device.getName() != null && !TextUtils.isEmpty(device.getName())
                        && !hasDevice(device.getAddress())) {// 搜到新设备
                    addDevice(device);
                    listener.onStatus(Status_devices);
                }
            }
        };

        IntentFilter filterFound = new IntentFilter();
        filterFound.addAction(BluetoothDevice.ACTION_FOUND);
        filterFound.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filterFound.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filterFound.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filterFound.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
        //注册上面的广播接收器
        context.registerReceiver(receiver, filterFound);
        bluetoothAdapter.startDiscovery();

        //事件计划类,使用定时器,15秒后停止搜索.
        TimerTask task = new TimerTask() {
            public void run() {
                stopScan();
            }
        };
        timer = new Timer();
        timer.schedule(task, 15000);// 15秒时结束
        //状态改变：开始
        this.listener.onStatus(Status_start);
    }

    /**
     * Lists only bonded devices. It does not call stopScan, turn the adapter on, register a
     * receiver or start discovery. If the adapter is off it returns without sending any status.
     */
    public void startScanPair(Context context, final IBleScanListener listener) {
        if (context == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        this.context = context;
        this.listener = listener;
        // Get local Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter.isEnabled() == false) {
            return;
        }
        bScaning = true;

        this.listener.onStatus(Status_start);

        // The background thread sends Status_devices and then Status_stop, clearing the scanning
        // flag between them. Both callbacks arrive on that thread.
        new Thread(new Runnable() {

            @Override public void run() {
                Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice device : devices) {
                    addDevice(device);
                }
                listener.onStatus(Status_devices);
                bScaning = false;
                listener.onStatus(Status_stop);
            }
        }).start();
    }

    /**
     * 停止搜索
     */
    public void stopScan() {
        // Safe to call repeatedly and with no scan running. Each step checks for null, and the
        // listener still gets Status_stop.
        bScaning = false;
        if (timer != null)
            timer.cancel();
        timer = null;
        try {
            if (receiver != null) {
                // Unregistering a receiver that is not registered throws, and that exception is
                // swallowed here.
                context.unregisterReceiver(receiver);
            }
            receiver = null;
        } catch (Exception e) {
        }
        if (bluetoothAdapter != null)
            bluetoothAdapter.cancelDiscovery();
        bluetoothAdapter = null;
        // release clears the listener before calling this method, so a final release sends no
        // Status_stop.
        if (null != listener) {
            listener.onStatus(Status_stop);
        }
    }

    /**
     * Unlike the start methods, this checks the default adapter for null and calls enable() only
     * when the adapter is off.
     */
    public void enableBlue() {
        BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
        if (blueAdapter == null)
            return;
        if (!blueAdapter.isEnabled()) {
            blueAdapter.enable();
        }
    }

    /**
     * defaultAddress is set only by the three-argument startScan. Until then it is empty, and this
     * returns null.
     */
    public BleDevice getDefaultBleDevice() {
        return getDefaultBleDevice(defaultAddress);
    }

    /**
     * 获取设备，如果没有则创建
     */
    public BleDevice getDefaultBleDevice(String defaultAddress) {
        if (TextUtils.isEmpty(defaultAddress)) {
            return null;
        }
        BleDevice device = getDevice(defaultAddress);
        if (device != null) {
            return device;
        }
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (bluetoothAdapter.isEnabled() == false) {
            return null;
        }
        try {
            // getRemoteDevice throws on a malformed address, and that case falls through to return
            // null.
            BluetoothDevice clsDevice = bluetoothAdapter.getRemoteDevice(defaultAddress);

            return new BleDevice(clsDevice);
        } catch (Exception e) {
        }
        return null;
    }

    private String defaultAddress = "";

    /**
     * 最后的释放方法
     */
    public void release() {
        listener = null;
        stopScan();// 哪些没关闭的+蓝牙监听
        releaseAllDevice();// 释放设备+设备所有的广播监听(哪些没有释放的)
        devices.clear();
    }

    /**
     * Sorts the shared list in place. Bonded devices come first. On API 18 and above the rest is
     * ordered by getType descending, so with the platform values dual (3) comes before LE (2), LE
     * before classic (1), and classic before unknown (0).
     */
    public void sortDevices() {

        Collections.sort(getDevices(), new Comparator<BleDevice>() {
            @Override public int compare(BleDevice o1, BleDevice o2) {
                boolean b1 = o1.getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDED;
                boolean b2 = o2.getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDED;
                if (b1 != b2) {
                    return b1 ? -1 : 1;
                }

                if (Build.VERSION.SDK_INT >= 18) {
                    return o2.getBluetoothDevice().getType() - o1.getBluetoothDevice().getType();
                }
                return 0;
            }
        });
    }

    /********************************************** 设备管理 **********************************************/
    public synchronized List<BleDevice> getDevices() {
        return devices;
    }

    /**
     * 添加设备
     *
     * @param device
     */
    public synchronized void addDevice(BluetoothDevice device) {
        try {
            // Type：设备本省的类型,DEVICE_TYPE_CLASSIC代表普通蓝牙,第一次搜蓝牙为双模蓝牙，需要判定是否使用
            if (device == null) {
                return;
            }
            if (TextUtils.isEmpty(device.getName())) {
                return;
            }
            if (isYouSuPrinter(device.getName()) == false) {
                return;
            }
            if (hasDevice(device.getAddress())) {
                return;
            } else {
                BleDevice dev = hasDeviceByName(device.getName(), device.getAddress());
                if (dev != null) {
                    // On API 18 and above a classic-type newcomer replaces the listed twin, and
                    // any other type is dropped. For example, an LE advertisement after the
                    // classic entry is ignored.
                    if (Build.VERSION.SDK_INT >= 18) {
                        if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                            // 普通蓝牙设备替换已有的同名设备
                            getDevices().remove(dev);
                        } else {
                            return;
                        }
                    } else {
                        // Below API 18 the type is unavailable, so a bonded twin is kept and an
                        // unbonded one gives way to the newcomer.
                        if (dev.getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
                            return;
                        } else {
                            getDevices().remove(dev);
                        }
                    }
                }
            }
            getDevices().add(new BleDevice(device));
        } catch (Exception e) {
        }
    }

    /**
     * 获取设备
     *
     * @param mac
     * @return
     */
    public BleDevice getDevice(String mac) {
        try {
            List<BleDevice> list = getDevices();
            for (BleDevice d : list) {
                if (d.getBluetoothDevice() == null)
                    continue;
                if (d.getBluetoothDevice().getAddress().equalsIgnoreCase(mac)) {
                    return d;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 是否存在设备
     *
     * @param name
     * @return
     */
    public BleDevice hasDeviceByName(String name) {
        try {
            List<BleDevice> list = getDevices();
            for (BleDevice d : list) {
                if (d.getBluetoothDevice() == null)
                    continue;
                if (TextUtils.isEmpty(d.getBluetoothDevice().getName()))
                    continue;
                if (d.getBluetoothDevice().getName().equalsIgnoreCase(name)) {
                    return d;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Finds a listed device with the same name, ignoring case, and an address of the same length
     * that differs in exactly one character position. An entry with an identical address is never
     * returned.
     */
    public BleDevice hasDeviceByName(String name, String address) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address) || getDevices().isEmpty())
            return null;

        try {
            for (int i = 0; i < getDevices().size(); i++) {
                BleDevice d = getDevices().get(i);

                if (d == null)
                    continue;
                if (d.getBluetoothDevice() == null)
                    continue;
                if (TextUtils.isEmpty(d.getBluetoothDevice().getName()))
                    continue;
                if (TextUtils.isEmpty(d.getBluetoothDevice().getAddress()))
                    continue;
                if (name.equalsIgnoreCase(d.getBluetoothDevice().getName())) {
                    if (address.equalsIgnoreCase(d.getBluetoothDevice().getAddress())) {
                        // ignore
                    } else {
                        if (address.length() == d.getBluetoothDevice().getAddress().length()) {
                            // 只有一个字符的地址不同才认为是同名双模
                            char[] ma1 = address.toCharArray();
                            char[] ma2 = d.getBluetoothDevice().getAddress().toCharArray();
                            int a = 0;
                            for (int j = 0; j < ma1.length; j++) {
                                if (ma1[j] != ma2[j]) {
                                    a++;
                                }
                            }
                            if (a == 1) {
                                return d;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 是否存在设备
     *
     * @param mac
     * @return
     */
    public synchronized boolean hasDevice(String mac) {
        try {
            List<BleDevice> list = getDevices();
            for (BleDevice d : list) {
                if (d.getBluetoothDevice() == null) {
                    continue;
                }
                if (d.getBluetoothDevice().getAddress().equalsIgnoreCase(mac)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Each device is stopped inside its own try, so one failing device does not keep the rest from
     * being stopped.
     */
    public void closeAllDevice() {
        List<BleDevice> list = getDevices();
        for (BleDevice device : list) {
            try {
                device.stopConnect();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Calls release on every wrapper, including each failing one, and leaves the list itself
     * untouched; the caller clears it.
     */
    public void releaseAllDevice() {
        List<BleDevice> list = getDevices();
        for (BleDevice device : list) {
            try {
                device.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 是否为打印机
     *
     * @param name
     * @return
     */
    public boolean isYouSuPrinter(String name) {// 有名称的设备都可以
        return !TextUtils.isEmpty(name);
    }

    /**
     * The flag is plain, not volatile, and is written from the Timer thread, the seeding threads
     * and callers.
     */
    public boolean isScaning() {
        return bScaning;
    }

    /**
     * Only changes the flag. It neither starts nor stops discovery.
     */
    public void setScaning(boolean isScaning) {
        this.bScaning = isScaning;
    }
}
