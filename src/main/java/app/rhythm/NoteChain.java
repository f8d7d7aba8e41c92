/*
 * Tracks one candidate beat grid over time-ordered notes. tryAddNote accepts a note that lands a
 * whole number of periods after the last one, within an early or late window, then nudges the
 * period toward the observed timing and adds to the score. A note off the beat by more than
 * tolerance also forks a copy of the chain without it, handed to prefs.d, so that both readings
 * can go on. The one-argument constructor sets the static limits shared by every chain.
 */
package app.rhythm;

import app.music.DispatchHolder;

import com.google.android.gms.internal.measurement.Q1_2;

import java.util.LinkedList;

public final class NoteChain {
    public static int instanceCount;
    public static double tolerance;
    public static double scale;
    public static double maxJump;
    public double period;
    public double initialPeriod;
    public double lastTime;
    public double lateWindow;
    public double earlyWindow;
    public double score;
    public double offset;
    public DispatchHolder notes;

    public NoteChain() {
    }

    public NoteChain(double period) {
        tolerance = 0.04;
        scale = 50.0;
        maxJump = 10.0;
        this.period = period;
        this.initialPeriod = period;
        // The windows are uneven: a note may come up to 30% of a period late but only 15% early.
        this.lateWindow = 0.3 * period;
        this.earlyWindow = 0.15 * period;
        this.instanceCount++;
        this.score = 0;
        this.offset = 0;
        this.lastTime = -1;
        this.notes = new DispatchHolder(6);
    }

    public final void acceptNote(NoteEvent note, double expectedOffset, int skippedBeats) {
        this.lastTime = note.time;
        ((LinkedList) this.notes.value).add(note);
        // The period moves by offset/scale only while the result stays within 20% of
        // initialPeriod.
        if (Math.abs(initialPeriod - this.period - expectedOffset / scale) < initialPeriod * 0.2) {
            this.period += expectedOffset / scale;
        }
        double divisor = expectedOffset > 0 ? lateWindow : -earlyWindow;
        // With period 0.5 the late window is 0.15, so an offset of 0.02 scores 1 - 0.5*0.02/0.15 ≈
        // 0.93 of the note's score. An offset of 0 scores 1, and one at the edge of either window
        // scores 0.5.
        double expectedNoteScore = 1.0 - 0.5 * expectedOffset / divisor;
        this.score += expectedNoteScore * note.score;
    }

    public final boolean tryAddNote(NoteEvent note, Q1_2 prefs) {
        // The first note is accepted unconditionally with full weight.
        if (this.lastTime < 0) {
            acceptNote(note, 0, 1);
            return true;
        }

        NoteEvent lastNote = (NoteEvent) ((LinkedList) this.notes.value).getLast();

        // A gap above maxJump marks the chain dead with score -1.
        if (note.time - lastNote.time > maxJump) {
            score = -1.0;
            return false;
        }

        double stepEstimate = (note.time - lastTime) / this.period;

        // Example: with period 0.5 and last note at 1.0, a note at 2.02 is 2.04 steps away, which
        // rounds to 2 beats with offset 0.02. That offset is inside both windows and below
        // tolerance, so no fork.
        long beatsElapsed = Math.round(stepEstimate);

        double expectedOffset = note.time - lastTime - period * beatsElapsed;

        if (beatsElapsed <= 0) {
            return false;
        }

        if (expectedOffset < -earlyWindow || expectedOffset > lateWindow) {
            return false;
        }

        // Off-beat notes also fork a copy of this chain that skips them
        if (Math.abs(expectedOffset) > tolerance) {
            // The no-argument constructor leaves every field for the copy to fill; the notes list
            // is copied so the two chains can grow apart.
            NoteChain splitChain = new NoteChain();
            NoteChain.instanceCount++;

            splitChain.score = this.score;
            splitChain.offset = this.offset;
            splitChain.period = this.period;
            splitChain.initialPeriod = this.initialPeriod;
            splitChain.lastTime = this.lastTime;
            splitChain.notes = new DispatchHolder(6);

            for (Object n : (LinkedList) this.notes.value) {
                ((LinkedList) splitChain.notes.value).add(n);
            }

            splitChain.lateWindow = this.lateWindow;
            splitChain.earlyWindow = this.earlyWindow;

            prefs.d(splitChain);
        }

        acceptNote(note, expectedOffset, (int) beatsElapsed);
        return true;
    }
}
