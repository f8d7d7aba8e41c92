/*
 * Maps values to display text in the language setting held by the instance. Kind 0 turns a Chord
 * into its display name, and any other kind translates a note name. Both branches throw if the
 * argument or the returned string is null.
 */
package app.chords;

import analytics.Analytics;
import analytics.Language;

import com.zallatix.backtrackit.objects.Chord;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ChordLabelMapper implements Function1 {
    public final Language settings;
    public final int kind;

    public ChordLabelMapper(Language settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override // d8.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Chord chord = (Chord) obj;
                Intrinsics.checkNotNullParameter(chord, "it");
                String displayName = chord.getDisplayName(this.settings);
                Intrinsics.checkNotNullExpressionValue(displayName, "getDisplayName(...)");
                return displayName;
            default:
                String note = (String) obj;
                Intrinsics.checkNotNullParameter(note, "it");
                // The same settings object drives both branches, so chord names and note names
                // follow one language choice.
                String translateNote = Analytics.translateNote(note, this.settings);
                Intrinsics.checkNotNullExpressionValue(translateNote, "translateNote(...)");
                return translateNote;
        }
    }
}
