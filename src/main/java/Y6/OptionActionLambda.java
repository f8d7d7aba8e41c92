/*
 * Click action for one option button, chosen by kind: kind 0 drives the chord quiz, and any other
 * kind applies a tempo choice from a dialog's list. controller and uiState change type with kind,
 * so each branch casts them to what it needs.
 */
package Y6;

import P.X_2;

import app.audio.TempoMode;
import app.audio.TempoConfig;

import com.zallatix.backtrackit.service.MusicService;

import kotlin.Unit;
import shift.PitchTempoDialog;

public final class OptionActionLambda implements d8.a_2 {
    public final int optionIndex;
    public final Object controller;
    public final int kind;
    public final Object uiState;

    public OptionActionLambda(Object controller, int optionIndex, Object uiState, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.optionIndex = optionIndex;
        this.uiState = uiState;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                // Before an answer a tap selects the option; after it, a tap only plays that
                // option's chord.
                if (((ChordQuizUiState)((X_2)this.uiState).getValue()).hasAnswered) {
                    ((QuizController)this.controller).onOptionHinted(this.optionIndex);
                    return Unit.INSTANCE;
                }
                ((QuizController)this.controller).onOptionSelected(this.optionIndex);
                return Unit.INSTANCE;
            }
        }
        // The chosen label must parse as a number; a non-numeric label throws
        // NumberFormatException here.
        double chosenTempo = Double.parseDouble(((String[])this.controller)[this.optionIndex]);
        int idx = this.optionIndex;
        PitchTempoDialog pitchTempoDialog = (PitchTempoDialog)this.uiState;
        TempoMode playbackRateMode = pitchTempoDialog.currentTempoMode();
        TempoMode playbackRateMode2 = TempoMode.MULTIPLIER;
        // In multiplier mode the label is the rate itself, so "1.25" plays at 1.25.
        if (playbackRateMode == playbackRateMode2) {
            float multiplierRate = (float)chosenTempo;
            MusicService.playbackRateState = new TempoConfig(multiplierRate, idx, playbackRateMode2);
            pitchTempoDialog.applyPlaybackRate(multiplierRate);
            return Unit.INSTANCE;
        }
        // In any other mode the label is a target tempo divided by the song's bpm: 90 on a 120 bpm
        // song gives 0.75, and zero or negative labels fall back to 0.01.
        float bpmRate = chosenTempo > 0.0 ? (float)(chosenTempo / (double)pitchTempoDialog.song().bpm) : 0.01f;
        MusicService.playbackRateState = new TempoConfig(bpmRate, idx, TempoMode.BPM);
        pitchTempoDialog.applyPlaybackRate(bpmRate);
        return Unit.INSTANCE;
    }
}
