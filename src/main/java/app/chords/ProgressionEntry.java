/*
 * Holds one chord progression entry as a value: two required strings and a list of display parts,
 * compared and hashed by all three fields.
 */
package app.chords;

import A5.PreferenceWriter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProgressionEntry {
    public final String progressionText;
    public final String chordText;
    public final ArrayList chordDisplayParts;

    public ProgressionEntry(String progressionText, String chordText, ArrayList chordDisplayParts) {
        // Null texts are rejected here, but chordDisplayParts is not checked. equals and hashCode
        // call methods on it directly, so it must be non-null.
        Intrinsics.checkNotNullParameter(progressionText, "progressionText");
        Intrinsics.checkNotNullParameter(chordText, "chordText");
        this.progressionText = progressionText;
        this.chordText = chordText;
        this.chordDisplayParts = chordDisplayParts;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressionEntry)) {
            return false;
        }
        ProgressionEntry progressionEntry = (ProgressionEntry) obj;
        if (!Intrinsics.areEqual(this.progressionText, progressionEntry.progressionText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chordText, progressionEntry.chordText)) {
            return false;
        }
        // The list is compared last with ArrayList.equals, which matches elements one by one in
        // order.
        return this.chordDisplayParts.equals(progressionEntry.chordDisplayParts);
    }

    public final int hashCode() {
        // The list hash is added to a value combined from both strings, so entries that are equal
        // under equals give equal hashes.
        return this.chordDisplayParts.hashCode() + PreferenceWriter.combineHash(this.progressionText.hashCode() * 31, 31, this.chordText);
    }

    public final String toString() {
        return "ProgressionEntry(progressionText=" + this.progressionText + ", chordText=" + this.chordText + ", chordDisplayParts=" + this.chordDisplayParts + ")";
    }
}
