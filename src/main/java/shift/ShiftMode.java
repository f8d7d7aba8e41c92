package shift;

/**
 * How a pitch shift is given: as a plain multiplier of the original pitch, or as a key (semitone
 * steps from the original key).
 */
public enum ShiftMode {
    MULTIPLIER,
    KEY
}
