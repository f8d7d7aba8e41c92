package app.ui3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.insets.InsetsHelper;

/**
 * Screen helpers shared by the app's activities: edge-to-edge window setup, system-bar inset
 * padding, link opening, and the common sizes, colors and typefaces of lists and labels.
 */
public final class Browser {

    /** Accent color of highlighted text (bpm, chord roots, notifications). */
    public static int accentColor = 0xFFFFB300;

    /** Color of notification accents. */
    public static final int NOTIFICATION_COLOR = 0xFFFFB300;

    /** Color of chord roots drawn larger than the rest of a chord name. */
    public static int rootHighlight = accentColor;

    public static int chordAccent = accentColor;

    public static int rootTypeface = accentColor;

    /** Color of note labels on fretboards and scale screens. */
    public static int textColor = Color.WHITE;

    public static final int TEXT_COLOR = Color.WHITE;

    public static int defaultTextColor = Color.WHITE;

    /** Background of an image that is not loaded yet. */
    public static int placeholderColor = 0xFF3A3A3A;

    /** Bold typeface of titles and note labels. */
    public static Typeface typeface = Typeface.DEFAULT_BOLD;

    public static Typeface noteTypeface = Typeface.DEFAULT_BOLD;

    public static final Typeface TYPEFACE = Typeface.DEFAULT_BOLD;

    /** Pixel sizes that images are scaled to when loaded. */
    public static int imageSize = 500;

    public static int thumbSize = 150;

    public static int thumbnailSize = 200;

    public static int albumArtSize = 500;

    /** Divisors applied to screen-width based tile sizes. */
    public static double density = 1.0d;

    public static double trackArtDivisor = 1.0d;

    public static double playlistArtDivisor = 1.0d;

    /** Columns of the backing tracks grid; a header row spans all of them. */
    public static int spanCount = 2;

    public static int columnCount = spanCount;

    /** Semitone steps from the root of each of the 30 scales, in scale-list order. */
    public static final int[][] SCALE_INTERVALS = {
            {0, 2, 4, 5, 7, 9, 11},       // major
            {0, 2, 3, 5, 7, 8, 10},       // natural minor
            {0, 2, 3, 5, 7, 8, 11},       // harmonic minor
            {0, 2, 3, 5, 7, 9, 11},       // melodic minor
            {0, 2, 4, 7, 9},              // major pentatonic
            {0, 3, 5, 7, 10},             // minor pentatonic
            {0, 3, 5, 6, 7, 10},          // blues
            {0, 2, 3, 4, 7, 9},           // major blues
            {0, 2, 3, 5, 7, 9, 10},       // dorian
            {0, 1, 3, 5, 7, 8, 10},       // phrygian
            {0, 2, 4, 6, 7, 9, 11},       // lydian
            {0, 2, 4, 5, 7, 9, 10},       // mixolydian
            {0, 1, 3, 5, 6, 8, 10},       // locrian
            {0, 2, 4, 6, 8, 10},          // whole tone
            {0, 2, 3, 5, 6, 8, 9, 11},    // diminished whole-half
            {0, 1, 3, 4, 6, 7, 9, 10},    // diminished half-whole
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, // chromatic
            {0, 1, 4, 5, 7, 8, 10},       // phrygian dominant
            {0, 2, 4, 6, 7, 9, 10},       // lydian dominant
            {0, 1, 3, 4, 6, 8, 10},       // altered
            {0, 2, 3, 6, 7, 8, 11},       // hungarian minor
            {0, 1, 3, 5, 7, 8, 11},       // neapolitan minor
            {0, 1, 3, 5, 7, 9, 11},       // neapolitan major
            {0, 1, 4, 5, 7, 8, 11},       // double harmonic
            {0, 1, 4, 5, 6, 8, 11},       // persian
            {0, 1, 5, 7, 8},              // japanese (in)
            {0, 2, 3, 7, 8},              // hirajoshi
            {0, 2, 5, 7, 10},             // egyptian
            {0, 2, 4, 5, 7, 9, 10, 11},   // bebop dominant
            {0, 2, 4, 5, 7, 8, 9, 11},    // bebop major
    };

    /**
     * Note indices (0 = A, 11 = G#) of each scale in each key: entry key * 30 + scale holds the
     * scale's notes starting from that key.
     */
    public static final int[][] scaleNotes = buildScaleNotes();

    /** Notes of the first scale in the first key. */
    public static final int[] defaultNotes = scaleNotes[0];

    private Browser() {
    }

    private static int[][] buildScaleNotes() {
        int[][] table = new int[12 * SCALE_INTERVALS.length][];
        for (int key = 0; key < 12; key++) {
            for (int s = 0; s < SCALE_INTERVALS.length; s++) {
                int[] steps = SCALE_INTERVALS[s];
                int[] notes = new int[steps.length];
                for (int n = 0; n < steps.length; n++) {
                    notes[n] = (key + steps[n]) % 12;
                }
                table[key * SCALE_INTERVALS.length + s] = notes;
            }
        }
        return table;
    }

    // ---- window setup

    /**
     * Lays the activity's window out edge to edge with transparent system bars; views then pad
     * themselves through the apply* methods. Flag 1 asks for dark status bar icons.
     */
    public static void initActivity(Activity activity, int flags) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        configureWindow(window);
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars((flags & 1) != 0);
    }

    /** Draws the window behind transparent status and navigation bars. */
    public static void configureWindow(Window window) {
        if (window == null) {
            return;
        }
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= 29) {
            window.setNavigationBarContrastEnforced(false);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    // ---- insets

    /** Status bar height from the system dimension, 0 when there is none. */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Top system inset of the activity's window, or the status bar height before insets arrive. */
    public static int getTopInset(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            androidx.core.view.WindowInsetsCompat insets =
                    androidx.core.view.ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
            if (insets != null) {
                int top = insets.getInsets(519).top;
                if (top > 0) {
                    return top;
                }
            }
        }
        return getStatusBarHeight(activity);
    }

    /** Pads the view by the system insets on all four sides, over its own padding. */
    public static void applyInsets(View view) {
        if (view == null) {
            return;
        }
        InsetsHelper.setListener(view, new PaddingInsetsListener(view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), view.getPaddingBottom()));
    }

    /** Pads a toolbar or header by the top system inset, over its own top padding. */
    public static void applyTopInset(View view) {
        if (view == null) {
            return;
        }
        InsetsHelper.setListener(view, new TopInsetListener(view.getPaddingTop()));
    }

    public static void applyBottomInset(View view) {
        InsetsHelper.applyBottomInsets(view);
    }

    // ---- links

    /** Opens the link in a browser; does nothing when no app can show it. */
    public static void open(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("Browser", "no app opens " + url);
        }
    }
}
