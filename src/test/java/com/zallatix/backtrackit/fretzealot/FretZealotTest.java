/*
 * Exercises the Fret Zealot path against a simulated Bluetooth LE device. Setup enables the LE
 * feature, location permissions, the GPS provider and the adapter, names the remote device, and
 * adds its address to LEDBLELib.devices. The test connects through the settings dialog, opens the
 * C major guitar scale and reads back the commands LEDBLELib recorded. FretZealotManager keeps its
 * instance in the static field sInstance, so setup and teardown both clear that field by
 * reflection. Teardown also disconnects and empties the shared static command and device lists.
 */
package com.zallatix.backtrackit.fretzealot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.LED.blelib.LEDBLELib;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.activities.ScaleActivity;
import com.zallatix.backtrackit.activities.SettingsActivity;
import com.zallatix.backtrackit.activities.songspage.LibraryTestFiles;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Fret Zealot from the settings screen: the device dialog lists a device in range, connects to
 * it, and a C major scale on the guitar scale screen is sent to it as LED commands.
 */
@RunWith(RobolectricTestRunner.class)
public class FretZealotTest {

    /**
     * The same address is used for the shadow remote device and in LEDBLELib.devices, so the two
     * must stay the same.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";

    private Application app;

    @Before
    public void deviceInRange() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice(ADDRESS)).setName("Fret Zealot 6");
        LEDBLELib.devices.add(ADDRESS);
        // Clearing the singleton makes the next getInstance build a manager for this test's
        // application.
        setManager(null);
    }

    @After
    public void reset() throws Exception {
        // Disconnects before the static lists are emptied, so the next test starts unconnected and
        // with no devices or commands.
        FretZealotManager.getInstance(app).disconnect();
        LEDBLELib.getInstance(app).commands.clear();
        LEDBLELib.devices.clear();
        setManager(null);
    }

    /** The manager is one per process; each test's application gets a new one. */
    private static void setManager(FretZealotManager manager) throws Exception {
        // Looks the field up by name through reflection; a null value forces a fresh instance on
        // the next getInstance call.
        Field field = FretZealotManager.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        field.set(null, manager);
    }

    @Test
    public void dialogListsTheDeviceConnectsAndAScaleLightsItsNotes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                LibraryTestFiles.openFromLibrary(main, R.id.option_settings)).setup().get();
        settings.fretZealotStatus.performClick();
        ShadowLooper.idleMainLooper();

        RecyclerView devices = settings.fretZealotDialog.findViewById(R.id.rv_devices);
        // measure(0, 0) is an unspecified measure. The layout at 600x800 then binds row 0, so
        // findViewHolderForAdapterPosition can return it.
        devices.measure(0, 0);
        devices.layout(0, 0, 600, 800);
        assertEquals(1, devices.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = devices.findViewHolderForAdapterPosition(0);
        assertEquals("Fret Zealot 6", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        row.itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The status text changing to "Disconnect" shows that the click made a connection.
        assertEquals("Disconnect", settings.fretZealotStatus.getText().toString());

        List<String> commands = LEDBLELib.getInstance(app).commands;
        // Drops the commands sent while connecting, so only what the scale screen sends is
        // checked.
        commands.clear();
        main.openGuitarScales("Cmaj");
        Robolectric.buildActivity(ScaleActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();

        // What the device shows: the LEDs set since the last clear. Standard tuning, frets 0 to
        // 12, strings from high E: the seven notes of C major, the roots (C) in red.
        List<String> lit = new ArrayList<>();
        List<String> roots = new ArrayList<>();
        // Starts at the last "clear", so only LEDs set since the device was last cleared count; a
        // list with no "clear" would give -1 and make subList throw.
        for (String command : commands.subList(commands.lastIndexOf("clear"), commands.size())) {
            if (command.startsWith("set ")) {
                lit.add(command);
                // A root command ends in " 15 0 0 0 0". substring(4, ...) strips "set " and that
                // suffix, so "set 1 1 15 0 0 0 0" becomes "1 1".
                if (command.endsWith(" 15 0 0 0 0")) {
                    roots.add(command.substring(4, command.indexOf(" 15 0 0 0 0")));
                }
            }
        }
        // Each string has frets 0 to 12, and its open note is in C major, so 7 notes plus the
        // repeat at fret 12 give 8 per string; 6 strings times 8 is 48.
        assertEquals(48, lit.size());
        // Read as fret then string from high E, each pair is a C: "1 1" is fret 1 on B, and "8 0"
        // is fret 8 on high E. The pairs are listed in command order.
        assertEquals(Arrays.asList("1 1", "3 4", "5 2", "8 0", "8 5", "10 3"), roots);
    }
}
