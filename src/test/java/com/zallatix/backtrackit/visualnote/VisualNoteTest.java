/*
 * Walks the Visual Note path under Robolectric's shadows. Permissions, a location provider and an
 * enabled adapter are set up first. The settings screen's status control then opens the dialog
 * that scans, and every registered scan callback is fed one result for a named device. Tapping its
 * row connects, and opening guitar scales for Cmaj leaves the manager's notes list holding the
 * commands sent, whose root positions are picked out and compared.
 */
package com.zallatix.backtrackit.visualnote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.activities.ScaleActivity;
import com.zallatix.backtrackit.activities.SettingsActivity;
import com.zallatix.backtrackit.activities.songspage.LibraryTestFiles;
import com.zallatix.backtrackit.fretzealot.FretZealotNoteCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Visual Note from the settings screen: the BLE scan finds a device in range, the dialog lists
 * it, the manager connects to it, and a scale on the guitar scale screen is sent to it.
 */
@RunWith(RobolectricTestRunner.class)
public class VisualNoteTest {

    private static final String ADDRESS = "00:11:22:33:44:66";

    @After
    public void reset() {
        // The manager is a static singleton; clearing it keeps a connection from carrying into
        // later tests.
        VisualNoteManager.instance = null;
    }

    @Test
    public void dialogListsTheScannedDeviceConnectsAndAScaleReachesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions, an enabled GPS provider and an enabled adapter are all arranged
        // before the settings screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        // The name set here is what the dialog row must show.
        shadowOf(device).setName("Visual Note Piano");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                LibraryTestFiles.openFromLibrary(main, R.id.option_settings)).setup().get();
        settings.visualNoteStatus.performClick();
        // Runs what the click posted, so the scan has started and its callbacks are registered
        // before they are fed.
        ShadowLooper.idleMainLooper();

        // The device answers the scan the dialog started.
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
        ShadowLooper.idleMainLooper();
        RecyclerView devices = settings.visualNoteDialog.findViewById(R.id.rv_devices);
        // A RecyclerView creates no view holders until it is laid out; without measure and layout,
        // the position lookup returns null.
        devices.measure(0, 0);
        devices.layout(0, 0, 600, 800);
        assertEquals(1, devices.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = devices.findViewHolderForAdapterPosition(0);
        assertEquals("Visual Note Piano", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        row.itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The status text flips to Disconnect once the tap has connected the device.
        assertEquals("Disconnect", settings.visualNoteStatus.getText().toString());

        main.openGuitarScales("Cmaj");
        // openGuitarScales only starts the intent; building ScaleActivity from that intent runs
        // the screen that sends the scale.
        Robolectric.buildActivity(ScaleActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        // Standard tuning, frets 0 to 12, strings from high E: the roots (C) lit in red.
        List<String> roots = new ArrayList<>();
        for (Object note : VisualNoteManager.getInstance(app).notes) {
            FretZealotNoteCommand command = (FretZealotNoteCommand) note;
            // Keeps only commands whose red field is 15, recorded as fret and string pairs.
            if (command.red == 15) {
                roots.add(command.fret + " " + command.string);
            }
        }
        // Each entry is a C: high E fret 8, B fret 1, G fret 5, D fret 10, A fret 3 and low E fret
        // 8; fret 0 gives none, since no open string is C.
        assertEquals(Arrays.asList("1 1", "3 4", "5 2", "8 0", "8 5", "10 3"), roots);
    }
}
