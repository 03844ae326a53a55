package com.belsavik.businessbao.backgroundprinting.service.blue.utils;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Bluetooth pairing calls made through reflection on the device's class, so they also reach the
 * hidden methods of older systems.
 */
public class BleUtils {

    /** Starts pairing with the device; true when pairing has started. */
    public static boolean createBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method createBond = btClass.getMethod("createBond");
        return (Boolean) createBond.invoke(device);
    }

    /** Answers a pairing request with this PIN; true when the PIN was accepted. */
    public static boolean setPin(Class<?> btClass, BluetoothDevice device, String pin) throws Exception {
        Method setPin = btClass.getMethod("setPin", byte[].class);
        return (Boolean) setPin.invoke(device, (Object) pin.getBytes());
    }

    /** Confirms (or rejects) a pairing request. */
    public static void setPairingConfirmation(Class<?> btClass, BluetoothDevice device, boolean confirm)
            throws Exception {
        Method setPairingConfirmation = btClass.getMethod("setPairingConfirmation", boolean.class);
        setPairingConfirmation.invoke(device, confirm);
    }

    /** Confirms a pairing request through the public API, the fallback when reflection fails. */
    public static void setPairingConfirmation(BluetoothDevice device) throws Exception {
        device.setPairingConfirmation(true);
    }
}
