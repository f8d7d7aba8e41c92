/*
 * Supplies zero-argument callbacks over one MutableState. Kinds 0 and 1 set it to false. Any other
 * kind reads a ChordQuizUiState from the state and returns quiz progress as a Float.
 */
package app.chords;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import Y6.ChordQuizUiState;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ProgressProvider implements Function0 {
    public final MutableState state;
    public final int kind;

    public ProgressProvider(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // d8.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ChordQuizUiState chordQuizUiState = (ChordQuizUiState) this.state.getValue();
                List list = chordQuizUiState.questions;
                if (list.isEmpty()) {
                    // An empty question list returns 0 rather than the infinite result of dividing
                    // by zero.
                    return Float.valueOf(0.0f);
                }
                // Adding 1 counts the current question as reached. For example, index 2 of 5
                // questions gives 3 / 5 = 0.6, and the last index gives 1.0.
                return Float.valueOf(((float) (chordQuizUiState.currentIndex + 1)) / list.size());
        }
    }
}
