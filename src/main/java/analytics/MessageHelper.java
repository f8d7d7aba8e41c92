package analytics;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.util.TypedValue;
import android.widget.Toast;

import com.zallatix.backtrackit.objects.Chord;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small helpers the screens share: toasts, dp/sp conversions, files, and the music tables of the
 * tools (note names over three octaves from A, scales and chord types with their intervals,
 * metronome choices).
 */
public final class MessageHelper {
    /** Three octaves of note names from A, so a root index plus an interval stays inside. */
    public static final String[] NOTE_NAMES = new String[36];
    public static final String[] CHROMATIC_NOTES = NOTE_NAMES;
    public static final String[] noteNames = NOTE_NAMES;
    public static final String[] chromaticNotes = NOTE_NAMES;

    /** The scales of the scale screens, in spinner order. */
    public static final String[] SCALE_NAMES = {
            "Major", "Minor", "Major Pentatonic", "Minor Pentatonic", "Blues", "Dorian", "Phrygian",
            "Lydian", "Mixolydian", "Locrian", "Harmonic Minor", "Melodic Minor"
    };
    public static final String[] scaleNames = SCALE_NAMES;
    public static final String[] scaleKeys = SCALE_NAMES;
    public static final String[] SCALES = SCALE_NAMES;

    /** The chord types of the chord screens, in spinner order. */
    public static final String[] qualities = {"maj", "min", "7", "maj7", "min7", "dim", "aug", "sus2", "sus4"};
    public static final String[] chordTypes = qualities;
    public static final String[] CHORD_NAMES = qualities;

    public static final String[] MODE_NAMES = {"Major", "Minor"};

    /** Beats per bar, and clicks per beat, of the metronome spinners. */
    public static final String[] BEAT_VALUES = {"2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    public static final String[] SUBDIVISION_VALUES = {"1", "2", "3", "4", "5", "6", "7", "8"};
    public static final String[] beatValues = BEAT_VALUES;
    public static final String[] beatValueOptions = BEAT_VALUES;
    public static final String[] beatCounts = SUBDIVISION_VALUES;
    public static final String[] beatCountOptions = SUBDIVISION_VALUES;

    /** Intervals of the major scale (the default of the scale bubble). */
    public static final int[] defaultOffsets = {2, 4, 5, 7, 9, 11};
    public static final int[] intervals = {2, 4, 5, 7, 9, 11};

    /** Semitones above the root of every scale and chord type (the root itself left out; chord types from Chord.STEPS). */
    public static final Map<String, int[]> INTERVALS = new HashMap<>();

    static {
        for (int i = 0; i < NOTE_NAMES.length; i++) {
            NOTE_NAMES[i] = Analytics.NOTE_NAMES[i % 12];
        }
        INTERVALS.put("major", new int[]{2, 4, 5, 7, 9, 11});
        INTERVALS.put("minor", new int[]{2, 3, 5, 7, 8, 10});
        INTERVALS.put("major pentatonic", new int[]{2, 4, 7, 9});
        INTERVALS.put("minor pentatonic", new int[]{3, 5, 7, 10});
        INTERVALS.put("blues", new int[]{3, 5, 6, 7, 10});
        INTERVALS.put("dorian", new int[]{2, 3, 5, 7, 9, 10});
        INTERVALS.put("phrygian", new int[]{1, 3, 5, 7, 8, 10});
        INTERVALS.put("lydian", new int[]{2, 4, 6, 7, 9, 11});
        INTERVALS.put("mixolydian", new int[]{2, 4, 5, 7, 9, 10});
        INTERVALS.put("locrian", new int[]{1, 3, 5, 6, 8, 10});
        INTERVALS.put("harmonic minor", new int[]{2, 3, 5, 7, 8, 11});
        INTERVALS.put("melodic minor", new int[]{2, 3, 5, 7, 9, 11});
        INTERVALS.putAll(Chord.STEPS);
    }

    private MessageHelper() {
    }

    // ---------------------------------------------------------------- messages

    /** Shows text as a toast (duration 0 short, 1 long), from any thread. */
    public static void show(Context context, int duration, String text) {
        if (context == null || text == null) {
            return;
        }
        Runnable toast = () -> Toast.makeText(context, text, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    /**
     * Opens the app's page in the system settings, where a denied permission can be granted.
     * From an activity a requestCode of 0 or more reports back to onActivityResult; -1 asks for no
     * result.
     */
    public static void show(Context context, int requestCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", context.getPackageName(), null));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void showToast(Context context, int duration, String text) {
        show(context, duration, text);
    }

    public static void showMessage(Context context, int duration, String text) {
        show(context, duration, text);
    }

    public static void finishWithResult(Activity activity, int resultCode) {
        activity.setResult(resultCode);
        activity.finish();
    }

    /** Asks for the permission to read the device's audio files. */
    public static void requestStoragePermission(Activity activity, int requestCode) {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        activity.requestPermissions(new String[]{permission}, requestCode);
    }

    // ---------------------------------------------------------------- sizes

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float toPixels(float dp, Context context) {
        return dpToPx(dp, context);
    }

    /** Pixels to scaled pixels (for setTextSize). */
    public static float pxToSp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float toScaledPixels(float px, Context context) {
        return pxToSp(px, context);
    }

    // ---------------------------------------------------------------- files

    /** Where exported mixes and loops are written: the app's music folder. */
    public static File getOutputDirectory(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (base == null) {
            base = new File(context.getFilesDir(), "exports");
        }
        File directory = new File(base, "Backtrackit");
        directory.mkdirs();
        return directory;
    }

    /** Deletes a file or a folder with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteRecursively(File file) {
        return delete(file);
    }

    // ---------------------------------------------------------------- music

    /** Semitones above the root of a scale or chord type (major when unknown). */
    public static int[] getIntervals(String name) {
        int[] found = name == null ? null : INTERVALS.get(name.trim().toLowerCase());
        return (found != null ? found : INTERVALS.get("major")).clone();
    }

    public static int[] getScaleIntervals(String scale) {
        return getIntervals(scale);
    }

    public static int[] parseOffsets(String scale) {
        return getIntervals(scale);
    }

    /**
     * Tempo choices around bpm, one BPM apart: position 50 is bpm itself (the neutral position of
     * the tempo picker). Values stay at 1 or above.
     */
    public static String[] tempoLabels(int bpm) {
        String[] labels = new String[101];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(Math.max(1, bpm - 50 + i));
        }
        return labels;
    }

    /**
     * The key (index into Analytics.NOTE_NAMES) and scale (0 major, 1 minor) whose notes hold
     * the most of the chords' roots; a tie goes to the first chord's root, then to major.
     */
    public static Pair<Integer, Integer> findKeyAndScale(List chords) {
        int bestKey = 0;
        int bestScale = 0;
        int bestScore = -1;
        int firstRoot = -1;
        if (chords != null && !chords.isEmpty() && chords.get(0) instanceof Chord) {
            firstRoot = Analytics.getNoteIndex(((Chord) chords.get(0)).root);
        }
        for (int scale = 0; scale < 2; scale++) {
            int[] steps = scale == 0 ? INTERVALS.get("major") : INTERVALS.get("minor");
            for (int key = 0; key < 12; key++) {
                boolean[] inScale = new boolean[12];
                inScale[key] = true;
                for (int step : steps) {
                    inScale[(key + step) % 12] = true;
                }
                int score = 0;
                if (chords != null) {
                    for (Object item : chords) {
                        if (item instanceof Chord) {
                            int root = Analytics.getNoteIndex(((Chord) item).root);
                            if (root >= 0 && inScale[root]) {
                                score += 2;
                            }
                        }
                    }
                }
                if (key == firstRoot) {
                    score++;
                }
                if (score > bestScore) {
                    bestScore = score;
                    bestKey = key;
                    bestScale = scale;
                }
            }
        }
        return new Pair<>(bestKey, bestScale);
    }
}
