package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zallatix.backtrackit.splittrack.PendingServerSplitJob;

import org.json.JSONArray;

import tuning.Tuning;

/**
 * The app's preferences holder: one per application (n(context)), over the app's
 * SharedPreferences (field A, with a Gson in B), with typed getters and setters for the settings
 * several screens share. Built with (A, kind, B) it serves other roles: a pair of objects, a
 * collection to add to (d), and, kind 23, the microphone (an AudioRecord in A, its format in B)
 * read as an audio input stream, and, kind 25, the observer of a playlist reorder save.
 */
public final class Q1_2 implements io.reactivex.SingleObserver<Object> {
    public static Q1_2 instance;
    public static Context instanceContext;

    /** The preferences themselves (kind 0). */
    public final Object A;
    /** A Gson for the stored JSON values (kind 0). */
    public Object B;
    public final int kind;

    public Q1_2(Context context) {
        this.A = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.B = new Gson();
        this.kind = 0;
    }

    public Q1_2(Object a, int kind, Object b) {
        this.A = a;
        this.kind = kind;
        this.B = b;
    }

    public final SharedPreferences prefs() {
        return (SharedPreferences) A;
    }

    /** Returns the holder, made on first use. */
    public static synchronized Q1_2 n(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application (each Robolectric test has its own) gets a new holder.
        if (instance == null || instanceContext != app) {
            instance = new Q1_2(app);
            instanceContext = app;
        }
        return instance;
    }

    /** Records whether the practice reminder alarm is scheduled. */
    public final void A(boolean scheduled) {
        prefs().edit().putBoolean("practiceReminderScheduled", scheduled).apply();
    }

    /** Stores the instrument chosen (0 other, 1 guitar, 2 bass, 3 piano, 4 drums, 5 strings, 6 singer). */
    public final void B(int instrument) {
        prefs().edit().putInt("instrument", instrument).apply();
    }

    /** The guitar tuning last chosen; standard until one is chosen. */
    public final Tuning l() {
        String name = prefs().getString("tuning", null);
        if (name != null) {
            for (Tuning tuning : Tuning.values()) {
                if (tuning.name().equals(name)) {
                    return tuning;
                }
            }
        }
        return Tuning.STANDARD;
    }

    /** The chosen music folders, as a JSON array of paths ("[]" when none). */
    public final String m() {
        return prefs().getString("folders", "[]");
    }

    /** Whether the fretboards are drawn left-handed. */
    public final boolean o() {
        return prefs().getBoolean("lefthanded", false);
    }

    /** The server split job still being followed, or null. */
    public final PendingServerSplitJob q() {
        String json = prefs().getString("pendingServerSplitJob", null);
        if (json == null) {
            return null;
        }
        try {
            return ((Gson) B).fromJson(json, PendingServerSplitJob.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** Track splitter credits left. */
    public final int s() {
        return prefs().getInt("tracksplittercount", 0);
    }

    /** The instrument chosen, or -1 when none was. */
    public final int t() {
        return prefs().getInt("instrument", -1);
    }

    /** Stores the chosen music folders. */
    public final void x(JSONArray folders) {
        prefs().edit().putString("folders", folders.toString()).apply();
    }

    /** Stores the chosen guitar tuning. */
    public final void y(Tuning tuning) {
        prefs().edit().putString("tuning", tuning.name()).apply();
    }

    /** Stores (or with null clears) the server split job being followed. */
    public final void z(PendingServerSplitJob job) {
        if (job == null) {
            prefs().edit().remove("pendingServerSplitJob").apply();
        } else {
            prefs().edit().putString("pendingServerSplitJob", ((Gson) B).toJson(job)).apply();
        }
    }

    /** Adds an item to the collection this pair holds (the rhythm detector's forked chains). */
    public final void d(Object item) {
        ((java.util.Collection) (B instanceof java.util.Collection ? B : A)).add(item);
    }

    // ---- kind 23: the microphone as an audio input stream (A the AudioRecord, B its format)

    /** Reads up to length bytes of 16-bit PCM from the microphone; -1 once it is closed. */
    public final int read(byte[] buffer, int offset, int length) {
        int read = ((android.media.AudioRecord) A).read(buffer, offset, length);
        return read < 0 ? -1 : read;
    }

    /** Skips bytes by reading them. */
    public final long skip(long bytes) {
        byte[] scratch = new byte[(int) Math.min(bytes, 8192)];
        long skipped = 0;
        while (skipped < bytes) {
            int read = read(scratch, 0, (int) Math.min(scratch.length, bytes - skipped));
            if (read <= 0) {
                break;
            }
            skipped += read;
        }
        return skipped;
    }

    /** The stream's audio format (the AudioFormatConfig it was built with). */
    public final Object getFormat() {
        return B;
    }

    public final void close() {
        android.media.AudioRecord record = (android.media.AudioRecord) A;
        try {
            record.stop();
        } catch (IllegalStateException e) {
            // was not recording
        }
        record.release();
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    /** Kind 25: the playlist's new song order was saved (A the PlaylistViewModel); reload it. */
    @Override
    public void onSuccess(Object result) {
        if (kind == 25) {
            ((app.playlist.PlaylistViewModel) A).loadPlaylist();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (kind == 25) {
            app.playlist.PlaylistViewModel viewModel = (app.playlist.PlaylistViewModel) A;
            viewModel.startAction(new app.playlist.ToastMessage("Sorry, something went wrong."));
            viewModel.loadPlaylist();
        }
    }
}
