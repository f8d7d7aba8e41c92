package chords;

import java.util.List;

/**
 * One question of the chord quiz: the chord that plays, the chords offered as answers, the index of
 * the right one among them and the question's difficulty.
 */
public final class ChordQuestion {
    public final Chord chord;
    public final List options;
    public final int answerIndex;
    public final String difficulty;

    public ChordQuestion(Chord chord, List options, int answerIndex, String difficulty) {
        this.chord = chord;
        this.options = options;
        this.answerIndex = answerIndex;
        this.difficulty = difficulty;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChordQuestion)) {
            return false;
        }
        ChordQuestion other = (ChordQuestion) obj;
        return answerIndex == other.answerIndex && java.util.Objects.equals(chord, other.chord)
                && java.util.Objects.equals(options, other.options)
                && java.util.Objects.equals(difficulty, other.difficulty);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(chord, options, answerIndex, difficulty);
    }

    @Override
    public String toString() {
        return "ChordQuestion(chord=" + chord + ", options=" + options + ", answerIndex=" + answerIndex
                + ", difficulty=" + difficulty + ")";
    }
}
