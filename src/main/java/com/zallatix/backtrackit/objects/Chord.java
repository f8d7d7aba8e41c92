package com.zallatix.backtrackit.objects;

import androidx.annotation.Keep;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import analytics.Analytics;
import analytics.Language;

import com.zallatix.BacktrackitApp;

/**
 * A chord: its root note in English sharps ("C", "F#"), its quality as written after the root
 * ("" major, "m" minor, "dim", "7", "maj7", "m7", "sus2", "sus4", "aug") and, in a track's chord
 * list, the time in seconds it starts at. Two chords are equal when root and quality agree.
 */
@Keep
public class Chord implements Serializable {
    public static final Chord A_MAJ = new Chord("A", "", -1.0);
    public static final Chord A_MIN = new Chord("A", "m", -1.0);
    public static final Chord A_DIM = new Chord("A", "dim", -1.0);
    public static final Chord Asharp_MAJ = new Chord("A#", "", -1.0);
    public static final Chord Asharp_MIN = new Chord("A#", "m", -1.0);
    public static final Chord Asharp_DIM = new Chord("A#", "dim", -1.0);
    public static final Chord B_MAJ = new Chord("B", "", -1.0);
    public static final Chord B_MIN = new Chord("B", "m", -1.0);
    public static final Chord B_DIM = new Chord("B", "dim", -1.0);
    public static final Chord C_MAJ = new Chord("C", "", -1.0);
    public static final Chord C_MIN = new Chord("C", "m", -1.0);
    public static final Chord C_DIM = new Chord("C", "dim", -1.0);
    public static final Chord Csharp_MAJ = new Chord("C#", "", -1.0);
    public static final Chord Csharp_MIN = new Chord("C#", "m", -1.0);
    public static final Chord Csharp_DIM = new Chord("C#", "dim", -1.0);
    public static final Chord D_MAJ = new Chord("D", "", -1.0);
    public static final Chord D_MIN = new Chord("D", "m", -1.0);
    public static final Chord D_DIM = new Chord("D", "dim", -1.0);
    public static final Chord Dsharp_MAJ = new Chord("D#", "", -1.0);
    public static final Chord Dsharp_MIN = new Chord("D#", "m", -1.0);
    public static final Chord Dsharp_DIM = new Chord("D#", "dim", -1.0);
    public static final Chord E_MAJ = new Chord("E", "", -1.0);
    public static final Chord E_MIN = new Chord("E", "m", -1.0);
    public static final Chord E_DIM = new Chord("E", "dim", -1.0);
    public static final Chord F_MAJ = new Chord("F", "", -1.0);
    public static final Chord F_MIN = new Chord("F", "m", -1.0);
    public static final Chord F_DIM = new Chord("F", "dim", -1.0);
    public static final Chord Fsharp_MAJ = new Chord("F#", "", -1.0);
    public static final Chord Fsharp_MIN = new Chord("F#", "m", -1.0);
    public static final Chord Fsharp_DIM = new Chord("F#", "dim", -1.0);
    public static final Chord G_MAJ = new Chord("G", "", -1.0);
    public static final Chord G_MIN = new Chord("G", "m", -1.0);
    public static final Chord G_DIM = new Chord("G", "dim", -1.0);
    public static final Chord Gsharp_MAJ = new Chord("G#", "", -1.0);
    public static final Chord Gsharp_MIN = new Chord("G#", "m", -1.0);
    public static final Chord Gsharp_DIM = new Chord("G#", "dim", -1.0);

    public String root;
    public String scale;
    public double timestamp;
    /** The chord's notes (English sharps), filled by setChordNotes(). */
    public transient ArrayList<String> chordNotesNames;

    public Chord() {
    }

    /** A chord with no time in a song (timestamp -1), as the chords looper builds them. */
    public Chord(String root, String scale) {
        this(root, scale, -1.0);
    }

    public Chord(String root, String scale, double timestamp) {
        this.root = root;
        this.scale = scale == null ? "" : scale;
        this.timestamp = timestamp;
    }

    /**
     * Semitones above the root of each quality (the root left out), as written after the root
     * ("", "m", "m7") and as the chord screens name it ("maj", "min", "min7").
     */
    public static final Map<String, int[]> STEPS = new HashMap<>();

    static {
        STEPS.put("", new int[]{4, 7});
        STEPS.put("maj", new int[]{4, 7});
        STEPS.put("m", new int[]{3, 7});
        STEPS.put("min", new int[]{3, 7});
        STEPS.put("7", new int[]{4, 7, 10});
        STEPS.put("maj7", new int[]{4, 7, 11});
        STEPS.put("m7", new int[]{3, 7, 10});
        STEPS.put("min7", new int[]{3, 7, 10});
        STEPS.put("dim", new int[]{3, 6});
        STEPS.put("aug", new int[]{4, 8});
        STEPS.put("sus2", new int[]{2, 7});
        STEPS.put("sus4", new int[]{5, 7});
    }

    /**
     * Semitones from the root (0 first) for each quality; an unknown quality is minor when it
     * starts with "m" (not "maj"), else major.
     */
    public static int[] intervals(String scale) {
        String quality = scale == null ? "" : scale;
        int[] steps = STEPS.get(quality);
        if (steps == null) {
            steps = STEPS.get(quality.startsWith("m") && !quality.startsWith("maj") ? "m" : "");
        }
        int[] notes = new int[steps.length + 1];
        System.arraycopy(steps, 0, notes, 1, steps.length);
        return notes;
    }

    /** Fills chordNotesNames with the chord's notes, root first. */
    public void setChordNotes() {
        ArrayList<String> notes = new ArrayList<>();
        int rootIndex = Analytics.getNoteIndex(root);
        if (rootIndex >= 0) {
            for (int interval : intervals(scale)) {
                notes.add(Analytics.NOTE_NAMES[(rootIndex + interval) % 12]);
            }
        }
        chordNotesNames = notes;
    }

    /** Moves the root by semitones (either way). */
    public void shiftPitch(int semitones) {
        int rootIndex = Analytics.getNoteIndex(root);
        if (rootIndex >= 0) {
            root = Analytics.NOTE_NAMES[((rootIndex + semitones) % 12 + 12) % 12];
        }
        if (chordNotesNames != null) {
            setChordNotes();
        }
    }

    /** The root in the naming convention. */
    public String getDisplayRoot(Language language) {
        return Analytics.translateNote(root, language);
    }

    /**
     * The key this chord stands for, as analysed songs and the catalog name keys: the root and
     * "maj" or "min" ("Amin" for Am).
     */
    public String getKeyName() {
        return root + (scale != null && scale.startsWith("m") && !scale.startsWith("maj") ? "min" : "maj");
    }

    /** Root and quality in the naming convention, such as "C#m" or "Do#m". */
    public String getDisplayName(Language language) {
        return getDisplayRoot(language) + (scale == null ? "" : scale);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Chord)) {
            return false;
        }
        Chord other = (Chord) o;
        return eq(root, other.root) && eq(scale == null ? "" : scale, other.scale == null ? "" : other.scale);
    }

    public static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        return (root == null ? 0 : root.hashCode()) * 31 + (scale == null ? 0 : scale.hashCode());
    }

    /**
     * The app's raw sound of this chord in the built-in looper pack, named like "csharp_minor"
     * (root with sharps spelled out, then "major", "minor" or the scale); -1 when the app has none.
     */
    public int getMediaResourceId() {
        Context context = BacktrackitApp.instance;
        if (context == null || root == null || scale == null) {
            return -1;
        }
        String quality = scale.isEmpty() || "maj".equals(scale) ? "major"
                : "m".equals(scale) || "min".equals(scale) ? "minor" : scale.toLowerCase(Locale.ROOT);
        String name = root.toLowerCase(Locale.ROOT).replace("#", "sharp") + "_" + quality;
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        return id == 0 ? -1 : id;
    }

    /**
     * The text form spells a major chord's quality out ("Gmaj", "Am", "Bdim"): the progression
     * screen tells major degrees from minor ones by "maj" in it.
     */
    @Override
    public String toString() {
        return root + (scale == null || scale.isEmpty() ? "maj" : scale);
    }
}
