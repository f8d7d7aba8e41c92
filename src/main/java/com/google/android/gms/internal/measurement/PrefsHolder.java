package com.google.android.gms.internal.measurement;

import android.content.Context;

import com.zallatix.backtrackit.splittrack.PendingServerSplitJob;

/**
 * The app's preferences holder (Q1_2) under the names the track splitter and premium screens use:
 * prefs is its SharedPreferences, savePendingJob stores the split job being followed and
 * getSplitterMode gives the instrument chosen (which names the splitter plan).
 */
public final class PrefsHolder {
    public final Q1_2 holder;
    public final Object prefs;

    public PrefsHolder(Q1_2 holder) {
        this.holder = holder;
        this.prefs = holder.A;
    }

    public static PrefsHolder of(Context context) {
        return new PrefsHolder(Q1_2.n(context));
    }

    public static PrefsHolder getInstance(Context context) {
        return of(context);
    }

    public void savePendingJob(PendingServerSplitJob job) {
        holder.z(job);
    }

    /** The instrument chosen (see Q1_2.t). */
    public int getSplitterMode() {
        return holder.t();
    }
}
