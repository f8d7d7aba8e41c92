/*
 * Value object for the current pitch shift: a pitch ratio, the picker index it came from and the
 * ShiftMode, with equality over all three fields.
 */
package shift;

import app.misc.PreferenceWriter;

public final class KeyConfig {
    /**
     * Labels for multiplier mode; index 5 reads 0, so the picker index minus 5 is the semitone
     * offset.
     */
    public static final String[] SEMITONE_OFFSETS = {"-5", "-4", "-3", "-2", "-1", "0", "1", "2", "3", "4", "5", "6"};
    public final float pitchRatio;
    public final int keyIndex;
    /**
     * Mutable so that saving a selection can change the mode in place; because it feeds hashCode,
     * it must not change while the object is a key in a hash map or set.
     */
    public ShiftMode type;

    public KeyConfig(float f, int i, ShiftMode type) {
        this.pitchRatio = f;
        this.keyIndex = i;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KeyConfig) {
            KeyConfig keyConfig = (KeyConfig) obj;
            return Float.compare(this.pitchRatio, keyConfig.pitchRatio) == 0 && this.keyIndex == keyConfig.keyIndex && this.type == keyConfig.type;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = PreferenceWriter.combineHash(this.keyIndex, Float.hashCode(this.pitchRatio) * 31, 31);
        return this.type.hashCode() + hash;
    }

    @Override
    public final String toString() {
        ShiftMode type = this.type;
        return "KeyConfig(key=" + this.pitchRatio + ", keyIndex=" + this.keyIndex + ", type=" + type + ")";
    }
}
