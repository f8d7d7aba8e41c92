/*
 * Runs deferred UI work for two activities, chosen by kind: kind 0 hides the scale screen's
 * floating fretboard, and any other kind scores one detected pitch against the current note of a
 * singing exercise. The scoring path advances per-note progress bars on hits, counts misses inside
 * the exercise range, and when the last note fills it rates the attempt with stars, updates and
 * persists award and trophy counters, plays the finish animations and schedules the next step. The
 * activity fields it reads and writes are shared state, so each run depends on earlier runs having
 * advanced currentIndex and attemptCount.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import app.singing.DelayedUiAction;
import app.singing.Note;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.activities.ScaleActivity;
import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

public final class ProgressRunnable implements Runnable {

    /**
     * Cast to ScaleActivity for kind 0 and to SingingExerciseActivity for every other kind.
     */
    public final androidx.appcompat.app.AppCompatActivity host;
    /**
     * For kind 0 the translationY to apply; otherwise a detected frequency compared in the same
     * unit as the notes' frequency fields, with -1 treated as no reading.
     */
    public final float value;
    public final int kind;

    public ProgressRunnable(
            androidx.appcompat.app.AppCompatActivity host,
            float value,
            int kind) {
        this.kind = kind;
        this.host = host;
        this.value = value;
    }

    @Override
    public final void run() {
        // kind 0 selects the fretboard branch and every other value the exercise branch.
        switch (kind) {
            case 0: {
                ScaleActivity act = (ScaleActivity) host;
                if (act.floatingFretboard != null) {
                    act.floatingFretboard.setVisibility(View.GONE);
                    // Hidden and moved together so it is off position before it is shown again;
                    // initialized is reset even when the fretboard view is null.
                    act.floatingFretboard.setTranslationY(value);
                }
                act.initialized = false;
                break;
            }
            default: {
                SingingExerciseActivity exerciseAct = (SingingExerciseActivity) host;
                // Once the last note is passed, currentIndex equals the notes length, so later
                // readings do nothing here until the index is reset.
                if (exerciseAct.currentIndex >= 0 && exerciseAct.currentIndex < exerciseAct.noteIndicators.length && exerciseAct.currentIndex < exerciseAct.exerciseNotes.length) {
                    // While stopped, playing back, or with no pitch, the indicator is hidden and
                    // nothing is scored.
                    if (exerciseAct.isStopped || exerciseAct.isPlaying || value == -1) {
                        exerciseAct.noteIndicators[exerciseAct.currentIndex].setVisibility(View.GONE);
                        return;
                    }
                    final int misses;
                    String message;
                    float freqDiff = Math.abs(value - exerciseAct.exerciseNotes[exerciseAct.currentIndex].frequency);
                    // Pitches below the lowest or above the 61st known note only move the marker
                    // and are neither hits nor counted misses.
                    if (value < Note.allNotes[0].frequency) {
                        exerciseAct.updateNotePosition(value);
                    } else {
                        if (value > Note.allNotes[60].frequency) {
                            exerciseAct.updateNotePosition(value);
                            return;
                        }
                        // Tolerance widens with pitch and the tiers are ORed, so the widest
                        // passing tier wins: at 450 with target 455 the gap 5 fails the 3, 4 and 5
                        // limits but passes the 6 limit above 400.
                        if (   freqDiff < 3f
                                || (value > 200f && freqDiff < 4f)
                                || (value > 300f && freqDiff < 5f)
                                || (value > 400f && freqDiff < 6f)
                                || (value > 500f && freqDiff < 6f)
                                || (value > 600f && freqDiff < 8f)
                                || (value > 700f && freqDiff < 10f)
                                || (value > 800f && freqDiff < 18f)) {
                            exerciseAct.noteIndicators[exerciseAct.currentIndex].setVisibility(View.GONE);
                            // Each hit adds one step; the note is complete only when progress
                            // equals the bar's max.
                            exerciseAct.noteBars[exerciseAct.currentIndex].setProgress(exerciseAct.noteBars[exerciseAct.currentIndex].getProgress() + 1);
                            if (exerciseAct.noteBars[exerciseAct.currentIndex].getProgress() == exerciseAct.noteBars[exerciseAct.currentIndex].getMax()) {
                                exerciseAct.currentIndex++;
                                if (exerciseAct.currentIndex == exerciseAct.exerciseNotes.length) {
                                    int stars;
                                    misses = exerciseAct.attemptCount;
                                    boolean celebrate = false;
                                    // Under 10 misses earns 5 stars; 3-note exercises under 20 and
                                    // 4-note under 40 also earn 5, so a 4-note run with 35 misses
                                    // scores 5 while a 3-note run with 25 scores 4.
                                    if (misses < 10) {
                                        stars = 5;
                                        message = "Well done, that was perfect!";
                                    } else {
                                        if ((misses < 20 && exerciseAct.exerciseNotes.length == 3) || (misses < 40 && exerciseAct.exerciseNotes.length == 4)) {
                                            message = "Well done, that was perfect!";
                                            stars = 5;
                                        } else if (misses < 30) {
                                            message = "Nailed it, keep it up!";
                                            stars = 4;
                                        } else {
                                            message = "That was good but you could do better!";
                                            stars = 3;
                                        }
                                    }
                                    exerciseAct.ratingBar.setRating(stars);
                                    exerciseAct.awardCount += stars;
                                    // Overflow carries over: 98 awards plus 5 stars gives 103,
                                    // adding one trophy and keeping 3.
                                    if (exerciseAct.awardCount >= 100) {
                                        exerciseAct.trophyCount++;
                                        celebrate = true;
                                        exerciseAct.awardCount %= 100;
                                        exerciseAct.trophyCountText.setText(String.valueOf(exerciseAct.trophyCount));
                                    }
                                    ((SharedPreferences) Q1_2.n(exerciseAct).A).edit().putInt("awardcount", exerciseAct.awardCount).apply();
                                    ((SharedPreferences) Q1_2.n(exerciseAct).A).edit().putInt("trophycount", exerciseAct.trophyCount).apply();
                                    exerciseAct.celebrationAnimation.setVisibility(celebrate ? View.VISIBLE : View.GONE);
                                    exerciseAct.titleText.setText(message);
                                    exerciseAct.tuningAnimation.setVisibility(View.VISIBLE);
                                    exerciseAct.titleText.setVisibility(View.VISIBLE);
                                    exerciseAct.titleText.setAlpha(0f);
                                    exerciseAct.titleText.animate().alpha(1f).setDuration(800).setListener(null);
                                    exerciseAct.ratingBar.setVisibility(View.VISIBLE);
                                    exerciseAct.ratingBar.setAlpha(0f);
                                    exerciseAct.ratingBar.animate().alpha(1f).setDuration(800).setListener(null);
                                    exerciseAct.tuningAnimation.e();
                                    if (celebrate) {
                                        exerciseAct.celebrationAnimation.e();
                                    }

                                    exerciseAct.startCountdown(800);

                                    // Pending callbacks are cleared first so only this delayed
                                    // action runs 800 ms later, matching the fade-in and countdown
                                    // length.
                                    exerciseAct.uiHandler.removeCallbacksAndMessages(null);
                                    exerciseAct.uiHandler.postDelayed(new DelayedUiAction(exerciseAct, 0), 800);
                                    exerciseAct.completedCount++;
                                }
                            }
                        } else {
                            // Without braces, only the attemptCount increment is conditional:
                            // misses count strictly inside the exercise's note range, while the
                            // marker moves for every miss.
                            if (value > exerciseAct.lowestNote.frequency && value < exerciseAct.highestNote.frequency)
                            exerciseAct.attemptCount++;
                            exerciseAct.updateNotePosition(value);
                        }
                    }
                }
                break;
            }
        }
    }
}
