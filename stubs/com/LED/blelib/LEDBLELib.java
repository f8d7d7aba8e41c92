package com.LED.blelib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Fret Zealot LED library (com.LED.blelib), which is not available. It talks to
 * no hardware: it records every command it is given in {@link #commands}, and it knows the
 * devices listed in {@link #devices} (addresses; none unless a run adds some). A scan reports
 * those devices, and starting the service on one of them connects at once.
 */
public class LEDBLELib {
    private static LEDBLELib instance;

    /** Addresses of the stand-in devices in range. */
    public static final List<String> devices = Collections.synchronizedList(new ArrayList<>());

    /** Every command received, in order, as text ("set 3 0 255 0 0 0 0", "clear", ...). */
    public final List<String> commands = Collections.synchronizedList(new ArrayList<>());

    private boolean scanning;
    private boolean connected;
    private LEDBLELibCallback callback;

    private LEDBLELib() {
    }

    public static synchronized LEDBLELib getInstance(Context context) {
        if (instance == null) {
            instance = new LEDBLELib();
        }
        return instance;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void startScan(BluetoothAdapter.LeScanCallback scanCallback) {
        commands.add("startScan");
        scanning = true;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || scanCallback == null) {
            return;
        }
        for (String address : new ArrayList<>(devices)) {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            scanCallback.onLeScan(device, -50, new byte[0]);
        }
    }

    public void stopScan() {
        commands.add("stopScan");
        scanning = false;
    }

    public void startService(String address, LEDBLELibCallback libCallback) {
        commands.add("startService " + address);
        callback = libCallback;
        if (address != null && devices.contains(address)) {
            connected = true;
            if (libCallback != null) {
                libCallback.onConnected();
                libCallback.onServiceDiscovered(new ArrayList<>());
            }
        }
    }

    public void disconnect() {
        commands.add("disconnect");
        if (connected) {
            connected = false;
            if (callback != null) {
                callback.onDisconnected();
            }
        }
    }

    public void sendBLEStart() {
        commands.add("sendBLEStart");
    }

    public void sendBLEStop() {
        commands.add("sendBLEStop");
    }

    public void onPause() {
        commands.add("onPause");
    }

    public void onResume() {
        commands.add("onResume");
    }

    public void clear() {
        commands.add("clear");
    }

    /** Lights one LED: fret, string, colour, a reserved byte and the fade mode. */
    public void set(byte fret, byte string, byte red, byte green, byte blue, byte reserved, byte fadeMode) {
        commands.add("set " + fret + " " + string + " " + (red & 0xff) + " " + (green & 0xff) + " "
                + (blue & 0xff) + " " + reserved + " " + fadeMode);
    }
}
