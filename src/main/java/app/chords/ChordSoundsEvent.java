package app.chords;

import com.zallatix.backtrackit.chordslooper.model.ChordSounds;

/**
 * EventBus event posted when a chord sound set is chosen, so the screens playing chords switch to it.
 */
public final class ChordSoundsEvent {

    public final ChordSounds chordSounds;

    public ChordSoundsEvent(ChordSounds chordSounds) {
        this.chordSounds = chordSounds;
    }
}
