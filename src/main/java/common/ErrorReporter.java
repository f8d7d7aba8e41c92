package common;

/**
 * Key names for the shift popup: the twelve keys from five semitones below a song's key to six
 * above (index 5 is the key itself), with the key's quality kept ("Am" gives "Em" ... "Am" ...
 * "D#m").
 */
public final class ErrorReporter {
    private static final String[] SHARPS = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    private static final String[] FLATS = {"C", "Db", "D", "Eb", "E", "F", "Gb", "G", "Ab", "A", "Bb", "B"};

    private ErrorReporter() {
    }

    /** Twelve labels for semitone offsets -5..+6 from key; an unreadable key gives the offsets. */
    public static String[] keysFor(String key) {
        String trimmed = key.trim();
        int root = -1;
        int length = 0;
        // Longest match first, so "C#" is not read as "C".
        for (int i = 0; i < 12 && root < 0; i++) {
            if (trimmed.startsWith(SHARPS[i]) && SHARPS[i].length() == 2) {
                root = i;
                length = 2;
            } else if (trimmed.startsWith(FLATS[i]) && FLATS[i].length() == 2) {
                root = i;
                length = 2;
            }
        }
        for (int i = 0; i < 12 && root < 0; i++) {
            if (trimmed.startsWith(SHARPS[i])) {
                root = i;
                length = 1;
            }
        }
        if (root < 0) {
            return new String[]{"-5", "-4", "-3", "-2", "-1", "0", "1", "2", "3", "4", "5", "6"};
        }
        String quality = trimmed.substring(length);
        String[] keys = new String[12];
        for (int i = 0; i < 12; i++) {
            keys[i] = SHARPS[((root + i - 5) % 12 + 12) % 12] + quality;
        }
        return keys;
    }
}
