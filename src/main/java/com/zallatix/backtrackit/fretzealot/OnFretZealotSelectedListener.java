package com.zallatix.backtrackit.fretzealot;

import android.bluetooth.BluetoothDevice;

public interface OnFretZealotSelectedListener {

    /**
     * Receives the Bluetooth device the user tapped in a device list.
     */
    void onFretZealotSelected(BluetoothDevice device);

}
