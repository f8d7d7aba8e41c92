/*
 * Process-wide wrapper around LEDBLELib that scans for, connects to and lights a Bluetooth LED
 * fretboard. The library is fetched once, and only when the device reports Bluetooth LE support.
 * Each public call that touches the library first checks isInitialized and swallows exceptions, so
 * a missing or failing library turns those calls into no-ops. Chords become lists of
 * FretZealotNoteCommand through getChordFretZealotCommands, and setNotes writes them one LED at a
 * time. Connection changes come back through mLibCallback and are posted on EventBus as
 * FretZealotEvent.
 */
package com.zallatix.backtrackit.fretzealot;

import org.greenrobot.eventbus.EventBus;

import music.Fretboard;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;

import com.LED.blelib.LEDBLELib;
import com.LED.blelib.LEDBLELibCallback;
import com.zallatix.BacktrackitApp;

import java.util.ArrayList;
import java.util.List;

public class FretZealotManager {

    private static FretZealotManager sInstance;

    /**
     * Stays null when BLE is missing or the lookup throws, and isInitialized reports that.
     */
    private LEDBLELib mLib;

    private FretZealotManager(Context context) {
        try {
            if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                mLib = LEDBLELib.getInstance(context.getApplicationContext());
            }
        } catch (Exception e) { }
    }

    /**
     * Lazy and synchronized. Only the first caller's context is used, and it is reduced to the
     * application context so no Activity is held.
     */
    public static synchronized FretZealotManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FretZealotManager(context.getApplicationContext());
        }

        return sInstance;
    }

    public void clear() {
        try {
            if (isInitialized()) {
                mLib.clear();
            }
        } catch (Exception e) { }
    }

    /**
     * Sends an all-zero color to every LED in a grid of 6 strings by 15 frets (frets 0 to 14),
     * which makes 90 commands.
     */
    public void clearFretboard () {
        List<FretZealotNoteCommand> commands = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 15; j++) {
                FretZealotNoteCommand command = new FretZealotNoteCommand(j, i);
                command.setColor(0, 0, 0);
                commands.add(command);
            }
        }

        setNotes(commands);
    }

    public void disconnect() {
        try {
            if (isInitialized()) {
                mLib.disconnect();
            }
        } catch (Exception e) { }
    }

    /**
     * Builds one command per fretted string; a value of -1 in currentChord skips that string.
     */
    public List<FretZealotNoteCommand> getChordFretZealotCommands(String selectedChord,
            int[] currentChord) {
        List<FretZealotNoteCommand> fzCommands = new ArrayList<>();

        for (int string = 0; string < currentChord.length; string++) {
            int fret = currentChord[string];

            if (fret != -1) {
                // Notes are stored six per fret, so fret 3 on string 2 reads index 3 * 6 + 2 = 20.
                String note = Fretboard.notes[fret * 6 + string];
                // The device numbers strings in reverse of currentChord, so string index 2 becomes
                // 3.
                FretZealotNoteCommand command = new FretZealotNoteCommand(fret, (5 - string));

                // A note whose name equals selectedChord is lit red, and any other note is lit
                // gray.
                if (selectedChord.equals(note)) {
                    command.setDefaultRedColor();
                } else {
                    command.setDefaultGrayColor();
                }

                fzCommands.add(command);
            }
        }

        return fzCommands;
    }

    public boolean isConnected() {
        try {
            return isInitialized() && mLib.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isInitialized() {
        return mLib != null;
    }

    public boolean isScanning() {
        try {
            return isInitialized() && mLib.isScanning();
        } catch (Exception e) {
            return false;
        }
    }

    public void onPause() {
        try {
            if (isInitialized()) {
                mLib.onPause();
            }
        } catch (Exception e) { }
    }

    public void onResume() {
        try {
            if (isInitialized()) {
                mLib.onResume();
            }
        } catch (Exception e) { }
    }

    public void sendChordToFretZealot(String selectedChord, int[] currentChord) {
        if (!isInitialized()) {
            return;
        }

        try {
            if (isConnected()) {
                List<FretZealotNoteCommand> fzCommands = getChordFretZealotCommands(
                        selectedChord, currentChord
                );

                mLib.clear();
                setNotes(fzCommands);
            }
        } catch (Exception e) { }
    }

    /**
     * In left-handed mode this changes the given commands in place, so a caller that reuses the
     * list sees mirrored strings. For example, a chord string 2 is built as 3 and mirrored back to
     * 2.
     */
    public void setNotes(List<FretZealotNoteCommand> notes) {
        if (!isInitialized()) {
            return;
        }

        if (BacktrackitApp.leftHanded) {
            convertNotesToLeftHanded(notes);
        }

        try {
            // Resumes the library before writing. Each value is cast to byte, so anything outside
            // -128..127 keeps only its low 8 bits. An exception ends the loop, and the later notes
            // are not sent.
            onResume();

            for (int i = 0; i < notes.size(); i++) {
                FretZealotNoteCommand note = notes.get(i);
                mLib.set(
                        (byte) note.fret,
                        (byte) note.string,
                        (byte) note.red,
                        (byte) note.green,
                        (byte) note.blue,
                        (byte) 0,
                        (byte) note.fadeMode
                );
            }
        } catch (Exception e) { }
    }

    /**
     * Scan results go straight to the given callback with no filtering here.
     */
    public void startScan(BluetoothAdapter.LeScanCallback callback) {
        try {
            if (isInitialized()) {
                mLib.startScan(callback);
            }
        } catch (Exception e) { }
    }

    /**
     * Connects to the device at the given address, and mLibCallback receives its events.
     */
    public void startService(String deviceAddress) {
        try {
            if (isInitialized()) {
                mLib.startService(deviceAddress, mLibCallback);
            }
        } catch (Exception e) { }
    }

    public void stopScan() {
        try {
            if (isInitialized()) {
                mLib.stopScan();
            }
        } catch (Exception e) { }
    }

    /**
     * Applying this twice returns a string to where it started: 0 becomes 5, then 0 again.
     */
    private void convertNotesToLeftHanded(List<FretZealotNoteCommand> notes) {
        for (int i = 0; i < notes.size(); i++) {
            FretZealotNoteCommand note = notes.get(i);
            // Mirror the string index (strings are 0..5).
            note.string = 5 - note.string;
        }
    }

    /**
     * Connect and disconnect are forwarded on EventBus, and a disconnect also calls sendBLEStop
     * after posting. Service discovery is answered with sendBLEStart. The other callbacks ignore
     * their data.
     */
    private LEDBLELibCallback mLibCallback = new LEDBLELibCallback() {

        public void onBatteryString(String arg0) { }

        public void onConnected() {
            EventBus.getDefault().post(new FretZealotEvent(FretZealotEvent.FRET_ZEALOT_CONNECTED));
        }

        public void onDataReceived(byte[] arg0) { }

        public void onDisconnected() {
            try {
                EventBus.getDefault().post(new FretZealotEvent(FretZealotEvent.FRET_ZEALOT_DISCONNECTED));
                if (isInitialized()) {
                    mLib.sendBLEStop();
                }
            } catch (Exception e) { }
        }

        public void onHardwareRevisionString(String arg0) { }

        public void onManufactureNameString(String arg0) { }

        public void onModelNumberString(String arg0) { }

        public void onSerialNumberString(String arg0) { }

        public void onServiceDiscovered(List<BluetoothGattService> arg0) {
        	mLib.sendBLEStart();
        }
    };
}
