package common;

import analytics.Analytics;

/**
 * Key names for the shift popup: the twelve keys from five semitones below a song's key to six
 * above (index 5 is the key itself), with the key's quality kept ("Am" gives "Em" ... "Am" ...
 * "D#m").
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Twelve labels for semitone offsets -5..+6 from key; an unreadable key gives the offsets. */
    public static String[] keysFor(String key) {
        String trimmed = key.trim();
        int root = Analytics.getNoteIndex(trimmed);
        if (root < 0) {
            return new String[]{"-5", "-4", "-3", "-2", "-1", "0", "1", "2", "3", "4", "5", "6"};
        }
        // The quality is what follows the root and its sharp or flat.
        String quality = trimmed.substring(trimmed.length() > 1 && (trimmed.charAt(1) == '#' || trimmed.charAt(1) == 'b') ? 2 : 1);
        String[] keys = new String[12];
        for (int i = 0; i < 12; i++) {
            keys[i] = Analytics.NOTE_NAMES[(root + i - 5 + 12) % 12] + quality;
        }
        return keys;
    }
}
