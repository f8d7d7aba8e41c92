package com.LED.blelib;

import android.bluetooth.BluetoothGattService;

import java.util.List;

/**
 * Stand-in for the Fret Zealot LED library's callback: what the device reports back.
 */
public interface LEDBLELibCallback {
    void onBatteryString(String battery);

    void onConnected();

    void onDataReceived(byte[] data);

    void onDisconnected();

    void onHardwareRevisionString(String revision);

    void onManufactureNameString(String name);

    void onModelNumberString(String model);

    void onSerialNumberString(String serial);

    void onServiceDiscovered(List<BluetoothGattService> services);
}
