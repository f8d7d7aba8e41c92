package format;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.objects.Chord;

/**
 * Formats a chord's name for the looper screens: the root, in the user's note naming, drawn
 * larger by sizeScale and in color, followed by the chord quality.
 */
public final class ChordFormatter {
    private ChordFormatter() {
    }

    public static SpannableStringBuilder format(Chord chord, int color, float sizeScale) {
        String root = chord.getDisplayRoot(BacktrackitApp.noteNamingConvention);
        SpannableStringBuilder text = new SpannableStringBuilder(root);
        text.setSpan(new RelativeSizeSpan(sizeScale), 0, root.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(color), 0, root.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (chord.scale != null) {
            text.append(chord.scale);
        }
        return text;
    }
}
