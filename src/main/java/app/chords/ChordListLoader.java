/*
 * Works as a no-argument callback: each time b() runs it reads the current values of both bound
 * states, asks ChordTables.chordsFor for the chords between them at this loader's index, and
 * passes the resulting list to onResult.
 */
package app.chords;

import P.c0_2;

import com.zallatix.backtrackit.objects.Chord;

import java.util.ArrayList;
import kotlin.Unit;

public final class ChordListLoader implements d8.a_2 {
    public final c0_2 lowerBound;
    public final c0_2 upperBound;
    public final d8.c_2 onResult;
    public final int index;

    public ChordListLoader(int idx, d8.c_2 onResult, c0_2 lower, c0_2 upper) {
        this.index = idx;
        this.onResult = onResult;
        this.lowerBound = lower;
        this.upperBound = upper;
    }

    @Override
    public final Object b() {
        Chord[][] chords = ChordTables.chordTable;
        // The bounds are read inside b(), not in the constructor, so a later change to either
        // state is seen on the next call.
        int min = lowerBound.f();
        int max = upperBound.f();
        int index = this.index;
        ArrayList result = ChordTables.chordsFor(min, max, index);

        onResult.invoke(result);
        return Unit.INSTANCE;
    }
}
