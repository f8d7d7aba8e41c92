package com.zallatix.backtrackit.visualnote;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to a Visual Note LED strip (a piano's keys light up). The device's library is not
 * available here, so this manager keeps the connection state and the notes last sent and reaches
 * no device: connect(mac) connects to the address given at once, and the notes are only kept.
 */
public class VisualNoteManager {
    public static VisualNoteManager instance;

    public final Context context;
    public String deviceAddress;
    public boolean connected;
    public boolean sessionStarted;
    /** The notes last sent (FretZealotNoteCommand items). */
    public final List<Object> notes = new ArrayList<>();

    public VisualNoteManager(Context context) {
        this.context = context;
    }

    public static synchronized VisualNoteManager getInstance(Context context) {
        if (instance == null) {
            instance = new VisualNoteManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The manager can be used (always, as no library has to start). */
    public boolean isInitialized() {
        return true;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect(String mac) {
        deviceAddress = mac;
        connected = mac != null && !mac.isEmpty();
        Log.d("VisualNoteManager", "Connected to " + mac);
        if (connected) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new VisualNoteEvent(VisualNoteEvent.VISUAL_NOTE_CONNECTED));
        }
    }

    public void disconnect() {
        connected = false;
        sessionStarted = false;
        notes.clear();
        org.greenrobot.eventbus.EventBus.getDefault().post(new VisualNoteEvent(VisualNoteEvent.VISUAL_NOTE_DISCONNECTED));
    }

    public void startSession() {
        sessionStarted = connected;
    }

    public void stopSession() {
        sessionStarted = false;
        notes.clear();
    }

    /** Lights the notes (replaces the ones lit before). */
    public void setNotes(List<?> noteCommands) {
        notes.clear();
        if (noteCommands != null) {
            notes.addAll(noteCommands);
        }
    }
}
