/*
 * Runs the chord quiz: it keeps the current ChordQuizUiState in stateFlow, exposes it through
 * uiState and plays each question's chord on one ExoPlayer. The constructor starts a load at once,
 * and restart wipes the state and loads again. onOptionSelected records one answer per question
 * along with score and per-difficulty counts, and next moves to the following question or shows
 * the scoreboard. Writes in onOptionSelected and next loop on stateFlow.h, rebuilding from the
 * latest value until h returns true. After n, the player is null and play does nothing.
 */
package Y6;

import P.Y_2;

import android.app.Application;

import androidx.lifecycle.W_2;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import analytics.Analytics;

import com.zallatix.BacktrackitApp;

import com.zallatix.backtrackit.data.ApiResponseCache;

import androidx.media3.common.MediaItem;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import o8.i0_2;
import o8.z_2;

import r8.C_2;
import r8.K;
import r8.M_2;
import r8.x_2;

import chords.Chord;
import chords.ChordQuestion;

public final class ChordQuizViewModel extends androidx.lifecycle.a_2 implements QuizController {
    /**
     * Read by LoadQuestionsCoroutine, which requests the quiz through this cache's api.
     */
    public final ApiResponseCache repository = BacktrackitApp.responseRepository;
    public final M_2 stateFlow;
    public final x_2 uiState;
    /**
     * The newest load job; loadQuestions passes null to c on the previous one before launching
     * another, so only one is referenced.
     */
    public o8.C_2 loadJob;
    /**
     * Set to null after n releases it; play, restart and next check for null before using it.
     */
    public ExoPlayer player;

    public ChordQuizViewModel(Application application) {
        super(application);
        // Starts with empty question and color lists and no answer, so getCurrentChord returns
        // null until questions arrive.
        this.stateFlow = C_2.b(new ChordQuizUiState((List)null, (List)null, 2047));
        this.uiState = new x_2(this.stateFlow);
        Intrinsics.checkNotNullParameter(application, "application");
        ExoPlayer exoPlayer = new ExoPlayer.Builder(application).build();
        // The listener stops this player whenever its playback ends.
        exoPlayer.addListener(new PlaybackStateListener(exoPlayer));
        this.player = exoPlayer;
        // Loading begins as soon as the view model exists, without waiting for a screen to call
        // loadQuestions.
        this.loadQuestions();
        Analytics.logEvent(application, "Chord quiz open");
    }

    @Override
    public final K getUiState() {
        return this.uiState;
    }

    @Override
    public final boolean isKeyValid(int n) {
        // True only after an answer and only for the chosen option: with option 2 selected, 2
        // gives true and 1 gives false, and before any answer every index gives false.
        ChordQuizUiState chordQuizUiState = (ChordQuizUiState)this.stateFlow.getValue();
        boolean valid = false;
        if (!chordQuizUiState.hasAnswered) {
            return false;
        }
        Integer selected = chordQuizUiState.selectedOptionIndex;
        if (selected != null && n == selected.intValue()) {
            this.getCurrentChord();
            valid = true;
        }
        return valid;
    }

    @Override
    public final String formatChord(Chord chord) {
        Intrinsics.checkNotNullParameter(chord, "chord");
        return Y_2.j(chord.getRoot(), " ", chord.getQuality());
    }

    @Override
    public final boolean isSkipped(int n) {
        if (!((ChordQuizUiState)this.stateFlow.getValue()).hasAnswered) {
            return false;
        }
        ChordQuestion question = this.getCurrentChord();
        // After an answer the right option is marked.
        return question != null && n == question.answerIndex;
    }

    @Override
    public final ChordQuestion getCurrentChord() {
        ChordQuizUiState chordQuizUiState = (ChordQuizUiState)this.stateFlow.getValue();
        // An out-of-range index yields null instead of an exception: with 20 questions, index 20
        // or -1 gives null, and with an empty list every index does.
        if (!(chordQuizUiState.currentIndex >= 0 && chordQuizUiState.currentIndex < chordQuizUiState.questions.size())) {
            return null;
        }
        return (ChordQuestion)chordQuizUiState.questions.get(chordQuizUiState.currentIndex);
    }

    @Override
    public final void loadQuestions() {
        i0_2 job = this.loadJob;
        if (job != null) {
            job.c(null);
        }
        // The returned job is kept so that a later loadQuestions or n can reach it.
        this.loadJob = z_2.r(W_2.g(this), null, new LoadQuizCoroutine(this, null), 3);
    }

    @Override
    public final void restart() {
        Player player = this.player;
        if (player != null) {
            // Stops any chord still playing before the state is wiped.
            player.stop();
        }
        ChordQuizUiState chordQuizUiState = new ChordQuizUiState((List)null, (List)null, 2047);
        M_2 mutableStateFlow = this.stateFlow;
        mutableStateFlow.getClass();
        // The empty state is written before reloading, so the old questions, score and stats are
        // gone while the new load runs.
        mutableStateFlow.i(null, chordQuizUiState);
        this.loadQuestions();
    }

    @Override
    public final void onChordChanged() {
        ChordQuestion question = this.getCurrentChord();
        if (question != null) {
            // Plays the chord of the question now showing; nothing happens when there is no
            // current question.
            this.play(question.chord);
        }
    }

    @Override
    public final void onOptionSelected(int n) {
        boolean bl = ((ChordQuizUiState)this.stateFlow.getValue()).hasAnswered;
        // A question takes only one answer; once hasAnswered is set, OptionActionLambda sends taps
        // to onOptionHinted instead.
        if (bl) {
            return;
        }
        ChordQuestion question = this.getCurrentChord();
        if (question == null) {
            return;
        }
        boolean correct = n == question.answerIndex;
        // Mask 783 keeps the index, loading, error and scoreboard; the answer, score, totals and
        // the per-difficulty counts (correct, answered) are replaced.
        Object object;
        ChordQuizUiState updated;
        // Repeats while h rejects the pair, rebuilding the update from the value read at the top
        // of each pass.
        do {
            object = this.stateFlow.getValue();
            ChordQuizUiState state = (ChordQuizUiState)object;
            // The map is copied so the read snapshot's map stays unchanged. Example: a correct
            // answer to a question of difficulty "3", with counts (1, 2) stored for level 3,
            // stores (2, 3), and score and totalAnswered each go up by 1.
            LinkedHashMap stats = new LinkedHashMap(state.difficultyStats);
            Integer level = difficultyLevel(question.difficulty);
            Q7.i_2 counts = (Q7.i_2)stats.get(level);
            int levelCorrect = counts == null ? 0 : ((Number)counts.z).intValue();
            int levelTotal = counts == null ? 0 : ((Number)counts.A).intValue();
            stats.put(level, new Q7.i_2(levelCorrect + (correct ? 1 : 0), levelTotal + 1));
            updated = ChordQuizUiState.copy(state, 0, false, null, Integer.valueOf(n), true,
                    state.score + (correct ? 1 : 0), state.totalAnswered + 1, stats, 783);
        } while (!this.stateFlow.h(object, updated));
    }

    @Override
    public final void onOptionHinted(int n) {
        if (!((ChordQuizUiState)this.stateFlow.getValue()).hasAnswered) {
            return;
        }
        ChordQuestion question = this.getCurrentChord();
        // After an answer, tapping an option plays that chord.
        if (question != null && n >= 0 && n < question.options.size()) {
            this.play((Chord)question.options.get(n));
        }
    }

    /** The question's difficulty as the results page groups it ("2" or 2.0 is level 2). */
    public static Integer difficultyLevel(String difficulty) {
        try {
            // Parses as a double and truncates toward zero: "2.7" gives 2 and "-1.5" gives -1.
            // "easy" or null throw inside parseDouble and give 0.
            return Integer.valueOf((int)Double.parseDouble(difficulty));
        } catch (RuntimeException notANumber) {
            return Integer.valueOf(0);
        }
    }

    /** Plays the chord's recording from the start. */
    public final void play(Chord chord) {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer == null || chord == null || chord.audioUrl == null) {
            return;
        }
        // Stopping first lets a new chord replace one still playing, and prepare must come before
        // play for the new item to load.
        exoPlayer.stop();
        exoPlayer.setMediaItem(MediaItem.fromUri(chord.audioUrl));
        exoPlayer.prepare();
        exoPlayer.play();
    }

    @Override
    public final void n() {
        // Passes null to the load job's c, then releases the player and clears the field so later
        // play, next and restart calls skip it.
        i0_2 job = this.loadJob;
        if (job != null) {
            job.c(null);
        }
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        this.player = null;
    }

    @Override
    public final void next() {
        Object object;
        Player player = this.player;
        if (player != null) {
            player.stop();
        }
        M_2 mutableStateFlow = this.stateFlow;
        ChordQuizUiState chordQuizUiState = (ChordQuizUiState)mutableStateFlow.getValue();
        // The target index comes from one read taken before the loops. With 20 questions, index 18
        // moves to 19, while index 19 gives 20, which is past the end and opens the scoreboard.
        int n = chordQuizUiState.currentIndex + 1;
        if (n < chordQuizUiState.questions.size()) {
            // Mask 1997 keeps everything except currentIndex, selectedOptionIndex and hasAnswered,
            // so the new question starts unanswered with score and stats intact.
            do {
                object = mutableStateFlow.getValue();
            } while (!mutableStateFlow.h(object, ChordQuizUiState.copy((ChordQuizUiState)object, n, false, null, null, false, 0, 0, null, 1997)));
            // Plays the new question's chord after the index has moved.
            this.onChordChanged();
        } else {
            // Mask 1487 clears the answer and leaves bit 0x200 clear, which makes copy turn on
            // showScoreboard; currentIndex stays on the last question.
            do {
                object = mutableStateFlow.getValue();
            } while (!mutableStateFlow.h(object, ChordQuizUiState.copy((ChordQuizUiState)object, 0, false, null, null, false, 0, 0, null, 1487)));
        }
    }
}
