/*
 * One dialog class serves two pickers chosen by mode: mode 0 shifts key and any other mode shifts
 * tempo. Both keep their state in MusicService's static pitchState and playbackRateState. Each
 * PlaybackParameters sent to the player pairs the edited value with the other state's current
 * value. updateDisplayedValues fills the NumberPicker's labels, range and position from that state
 * and attaches a listener. applyValue resets to neutral, and saveSelection records the mode
 * derived from the song and then redraws.
 */
package shift;

import android.view.View;
import android.widget.TextView;

import androidx.media3.common.PlaybackParameters;

import com.shawnlin.numberpicker.NumberPicker;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.service.MusicService;

import analytics.Analytics;
import analytics.Language;
import analytics.MessageHelper;
import analytics.SplitResultAction;
import app.audio.BacktrackPlayer;
import app.audio.TempoConfig;
import app.audio.TempoMode;
import app.handlers2.PlayerEvent;
import common.ErrorReporter;
import events.EventDispatcher;
import kotlin.jvm.internal.Intrinsics;
import text.StringChecks;

public final class PitchTempoDialog extends BaseShiftDialog {
    /**
     * Mode value for the key picker; the switches in this class treat every other mode as tempo.
     */
    public static final int MODE_KEY = 0;
    public final int mode;

    public PitchTempoDialog(PlayerActivity playerActivity, View view, int i) {
        super(playerActivity, view);
        this.mode = i;
    }

    @Override
    public void refresh() {
        // Tempo mode rebuilds its views, resets to normal speed and redraws; key mode defers to
        // the base class.
        switch (this.mode) {
            case 1:
                prepareViews();
                applyValue();
                updateDisplayedValues();
                return;
            default:
                super.refresh();
                return;
        }
    }

    @Override
    public final void applyValue() {
        switch (this.mode) {
            case 0:
                // Index 5 is offset 0 with ratio 1.0, the same neutral value PitchChangeTask's
                // default branch yields.
                picker().setValue(5);
                MusicService.pitchState = new KeyConfig(1.0f, 5, currentKeyType());
                BacktrackPlayer backtrackPlayer = this.backtrackPlayer;
                backtrackPlayer.getClass();
                float f = MusicService.playbackRateState.rate;
                PlaybackParameters playbackParameters = new PlaybackParameters(f, 1.0f);
                backtrackPlayer.player.setPlaybackParameters(playbackParameters);
                break;
            default:
                // The neutral tempo index is 10 in multiplier mode and 50 in BPM mode, the same
                // indices updateDisplayedValues shows when the rate is 1.0.
                int i = currentTempoMode() == TempoMode.MULTIPLIER ? 10 : 50;
                MusicService.playbackRateState = new TempoConfig(1.0f, i, currentTempoMode());
                applyPlaybackRate(1.0f);
                break;
        }
    }

    @Override
    public final void updateDisplayedValues() {
        switch (this.mode) {
            case 0:
                String[] displayedValues;
                // Without a song key the picker shows numeric semitone offsets. With a key it
                // shows note names from ErrorReporter.keysFor, converted to French or Russian
                // names when that naming convention is set.
                if (currentKeyType() == ShiftMode.MULTIPLIER) {
                    displayedValues = KeyConfig.SEMITONE_OFFSETS;
                } else {
                    String str = song().key;
                    Intrinsics.checkNotNullExpressionValue(str, "key");
                    displayedValues = ErrorReporter.keysFor(str);
                    Language language = BacktrackitApp.noteNamingConvention;
                    if (language != Language.English) {
                        String[] strArr = new String[displayedValues.length];
                        for (int i = 0; i < displayedValues.length; i++) {
                            String str2 = displayedValues[i];
                            if (language == Language.French) {
                                strArr[i] = Analytics.frenchNoteName(str2);
                            } else if (language == Language.Russian) {
                                strArr[i] = Analytics.russianNoteName(str2);
                            } else {
                                strArr[i] = str2;
                            }
                        }
                        displayedValues = strArr;
                    }
                    Intrinsics.checkNotNull(displayedValues);
                }
                picker().setDisplayedValues(displayedValues);
                picker().setMinValue(0);
                // Twelve positions, 0 to 11, with index 5 as the original key; the position is
                // restored from the shared pitch state.
                picker().setMaxValue(11);
                picker().setValue(MusicService.pitchState.keyIndex);
                // The change listener is a DelegatingCallback of kind 0 that wraps this dialog.
                picker().setOnValueChangedListener(new DelegatingCallback(0, this));
                if (currentKeyType() == ShiftMode.MULTIPLIER) {
                    TextView textView = this.shiftTitleTextView;
                    if (textView != null) {
                        textView.setText("SHIFT SEMITONE");
                    } else {
                        // shiftTitleTextView must be assigned before this runs; otherwise Kotlin's
                        // uninitialized-property exception is thrown.
                        Intrinsics.throwUninitializedPropertyAccessException("shiftTitleTextView");
                        throw null;
                    }
                } else {
                    TextView textView2 = this.shiftTitleTextView;
                    if (textView2 != null) {
                        textView2.setText("SHIFT KEY");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("shiftTitleTextView");
                        throw null;
                    }
                }
                break;
            default:
                TempoMode multiplier = TempoMode.MULTIPLIER;
                // Labels are the fixed multiplier labels, or MessageHelper.tempoLabels for the
                // song's bpm, and the picker range spans all of them.
                String[] tempoValues = currentTempoMode() == multiplier ? TempoConfig.MULTIPLIER_LABELS : MessageHelper.tempoLabels(song().bpm);
                TextView textView3 = this.shiftTitleTextView;
                if (textView3 != null) {
                    textView3.setText("SHIFT TEMPO");
                    picker().setDisplayedValues(tempoValues);
                    picker().setMinValue(0);
                    picker().setMaxValue(tempoValues.length - 1);
                    NumberPicker numberPicker = picker();
                    TempoConfig tempoConfig = MusicService.playbackRateState;
                    // A rate of exactly 1.0 shows the neutral index for the stored type instead of
                    // tempoIndex. For example, rate 1.0 with BPM type shows 50, while rate 1.2
                    // shows its saved tempoIndex.
                    numberPicker.setValue(tempoConfig.rate == 1.0f ? tempoConfig.type == multiplier ? 10 : 50 : tempoConfig.tempoIndex);
                    picker().setOnValueChangedListener(new SplitResultAction(this, 4, tempoValues));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("shiftTitleTextView");
                    throw null;
                }
                break;
        }
    }

    /**
     * Only the mode on the shared state object is updated, in place, so the chosen index and ratio
     * survive a redraw with different labels.
     */
    @Override
    public final void saveSelection() {
        switch (this.mode) {
            case 0:
                super.saveSelection();
                KeyConfig keyConfig = MusicService.pitchState;
                ShiftMode keyType = currentKeyType();
                keyConfig.getClass();
                keyConfig.type = keyType;
                updateDisplayedValues();
                break;
            default:
                super.saveSelection();
                TempoConfig tempoConfig = MusicService.playbackRateState;
                TempoMode tempoMode = currentTempoMode();
                tempoConfig.getClass();
                tempoConfig.type = tempoMode;
                updateDisplayedValues();
                break;
        }
    }

    /**
     * A null or blank key yields MULTIPLIER; any other key yields KEY.
     */
    public ShiftMode currentKeyType() {
        String str = song().key;
        return (str == null || StringChecks.isBlank(str)) ? ShiftMode.MULTIPLIER : ShiftMode.KEY;
    }

    public TempoMode currentTempoMode() {
        // A bpm of 0 or below selects multipliers; for example, bpm 120 selects BPM.
        return song().bpm <= 0 ? TempoMode.MULTIPLIER : TempoMode.BPM;
    }

    /**
     * Sets the speed to f while keeping the stored pitch ratio, then posts PlayerEvent 93 to the
     * shared EventDispatcher.
     */
    public void applyPlaybackRate(float f) {
        BacktrackPlayer backtrackPlayer = this.backtrackPlayer;
        backtrackPlayer.getClass();
        float f2 = MusicService.pitchState.pitchRatio;
        PlaybackParameters playbackParameters = new PlaybackParameters(f, f2);
        backtrackPlayer.player.setPlaybackParameters(playbackParameters);
        EventDispatcher.getInstance().post(new PlayerEvent(93));
    }
}
