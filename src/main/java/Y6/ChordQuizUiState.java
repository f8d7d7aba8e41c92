/*
 * Snapshot of the chord quiz screen with final fields: the loaded questions, which one is showing,
 * load status, the chosen answer, the running score, per-difficulty counts and whether the
 * scoreboard is up. A change is made by building a new snapshot, either with copy or from scratch
 * with the three-argument constructor. copy's bit mask says which fields keep the current
 * snapshot's values. equals and hashCode work by value, so two snapshots with equal fields count
 * as the same state.
 */
package Y6;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChordQuizUiState {
  public final List questions;
  /**
   * Index into questions of the question on screen; getCurrentChord in the view model returns null
   * for any value outside 0 to size-1.
   */
  public final int currentIndex;
  public final boolean loading;
  public final String loadError;
  /**
   * The option the player chose for the current question, or null before an answer; next sets it
   * back to null.
   */
  public final Integer selectedOptionIndex;
  /**
   * Set once an option is chosen; while it is true, further taps play options instead of selecting
   * them.
   */
  public final boolean hasAnswered;
  /**
   * Correct answers so far; score 7 with totalAnswered 10 means 7 of 10 were right.
   */
  public final int score;
  public final int totalAnswered;
  public final List questionColorIndices;
  /**
   * copy sets this to true whenever bit 0x200 of its mask is clear, which the view model does
   * after the last question.
   */
  public final boolean showScoreboard;
  /**
   * Per-difficulty counts keyed by the integer level from difficultyLevel; this constructor does
   * not check it for null, but copy rejects a null map.
   */
  public final Map difficultyStats;

  public ChordQuizUiState(List questions, int currentIndex, boolean loading, String loadError,
          Integer selectedOptionIndex, boolean hasAnswered, int score, int totalAnswered,
          List questionColorIndices, boolean showScoreboard, Map difficultyStats) {
    // Only the two lists are null-checked here; loadError and selectedOptionIndex may be null.
    Intrinsics.checkNotNullParameter(questions, "questions");
    Intrinsics.checkNotNullParameter(questionColorIndices, "questionColorIndices");
    this.questions = questions;
    this.currentIndex = currentIndex;
    this.loading = loading;
    this.loadError = loadError;
    this.selectedOptionIndex = selectedOptionIndex;
    this.hasAnswered = hasAnswered;
    this.score = score;
    this.totalAnswered = totalAnswered;
    this.questionColorIndices = questionColorIndices;
    this.showScoreboard = showScoreboard;
    this.difficultyStats = difficultyStats;
  }

  /**
   * Bit 1 replaces questions and bit 0x100 replaces questionColorIndices with emptyList(). 2047 sets
   * both, so null list arguments are never stored. All other fields start at zero, false or null.
   */
  public ChordQuizUiState(List questions, List questionColorIndices, int defaultsMask) {
    this((defaultsMask & 1) != 0
            ? CollectionsKt.emptyList() : questions,
            0, false, null, null,
            false, 0, 0,
            (defaultsMask & 0x100) != 0
                    ? CollectionsKt.emptyList() : questionColorIndices,
            false, MapsKt.emptyMap());
  }

  // Set bits in mask keep the state's current field values.
  public static ChordQuizUiState copy(
          ChordQuizUiState chordQuizUiState, int currentIndex, boolean loading, String loadError,
          Integer selectedOptionIndex, boolean hasAnswered, int score, int totalAnswered,
          LinkedHashMap difficultyStats, int mask) {
    // questions and questionColorIndices are always carried over, because copy has no parameters
    // for them, so bits 1 and 0x100 of mask are never read here.
    List list = chordQuizUiState.questions;
    currentIndex = (mask & 2) != 0 ? chordQuizUiState.currentIndex
            : currentIndex;
    loading = (mask & 4) != 0 ? chordQuizUiState.loading
            : loading;
    loadError = (mask & 8) != 0
            ? chordQuizUiState.loadError : loadError;
    selectedOptionIndex = (mask & 16) != 0
            ? chordQuizUiState.selectedOptionIndex
            : selectedOptionIndex;
    hasAnswered = (mask & 32) != 0 ? chordQuizUiState.hasAnswered
            : hasAnswered;
    score = (mask & 64) != 0 ? chordQuizUiState.score : score;
    totalAnswered = (mask & 128) != 0 ? chordQuizUiState.totalAnswered
            : totalAnswered;
    List list2 = chordQuizUiState.questionColorIndices;
    // showScoreboard has no parameter, so a clear bit 0x200 turns it on. Any mask that should keep
    // the scoreboard hidden must set that bit: 1997 sets it and keeps the old value, while 1487
    // leaves it clear and shows the scoreboard.
    boolean showScoreboard = (mask & 0x200) != 0
            ? chordQuizUiState.showScoreboard
            : true;
    // With bit 0x400 set the difficultyStats argument is ignored, so callers may pass null; with
    // the bit clear, a null map fails the check below.
    Map map = (mask & 0x400) != 0
            ? chordQuizUiState.difficultyStats
            : (Map)difficultyStats;
    chordQuizUiState.getClass();
    Intrinsics.checkNotNullParameter(list, "questions");
    Intrinsics.checkNotNullParameter(list2, "questionColorIndices");
    Intrinsics.checkNotNullParameter(map, "difficultyStats");
    return new ChordQuizUiState(list, currentIndex, loading,
            loadError, selectedOptionIndex,
            hasAnswered, score, totalAnswered,
            list2, showScoreboard,
            map);
  }

  /**
   * Compares each of the eleven fields in declaration order and stops at the first difference;
   * nullable fields go through Intrinsics.areEqual, so two nulls count as equal.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ChordQuizUiState)) {
      return false;
    }
    ChordQuizUiState chordQuizUiState = (ChordQuizUiState) object;
    if (!Intrinsics.areEqual(this.questions,
            chordQuizUiState.questions)) {
      return false;
    }
    if (this.currentIndex != chordQuizUiState.currentIndex) {
      return false;
    }
    if (this.loading != chordQuizUiState.loading) {
      return false;
    }
    if (!Intrinsics.areEqual(this.loadError,
            chordQuizUiState.loadError)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.selectedOptionIndex,
            chordQuizUiState.selectedOptionIndex)) {
      return false;
    }
    if (this.hasAnswered != chordQuizUiState.hasAnswered) {
      return false;
    }
    if (this.score != chordQuizUiState.score) {
      return false;
    }
    if (this.totalAnswered != chordQuizUiState.totalAnswered) {
      return false;
    }
    if (!Intrinsics.areEqual(this.questionColorIndices,
            chordQuizUiState.questionColorIndices)) {
      return false;
    }
    if (this.showScoreboard != chordQuizUiState.showScoreboard) {
      return false;
    }
    return Intrinsics.areEqual(this.difficultyStats,
            chordQuizUiState.difficultyStats);
  }

  /**
   * Folds the same eleven fields in the same order with multiplier 31, with a null loadError or
   * selectedOptionIndex adding 0, so equal snapshots get equal hashes.
   */
  @Override
  public final int hashCode() {
    int n = this.questions.hashCode() * 31;
    n = x.a_2.f(A5.o_2.c(this.currentIndex, n, 31), 31, this.loading);
    n = (n + (this.loadError == null
            ? 0 : this.loadError.hashCode())) * 31;
    Integer selected = this.selectedOptionIndex;
    n = x.a_2.f((n + (selected != null
            ? selected.hashCode() : 0)) * 31, 31, this.hasAnswered);
    n = A5.o_2.c(this.score, n, 31);
    n = A5.o_2.c(this.totalAnswered, n, 31);
    n = x.a_2.f((this.questionColorIndices.hashCode() + n) * 31, 31, this.showScoreboard);
    return this.difficultyStats.hashCode() + n;
  }

  @Override
  public final String toString() {
    return "ChordQuizUiState(questions=" + this.questions + ", currentIndex=" + this.currentIndex
            + ", loading=" + this.loading + ", loadError=" + this.loadError
            + ", selectedOptionIndex=" + this.selectedOptionIndex + ", hasAnswered=" + this.hasAnswered
            + ", score=" + this.score + ", totalAnswered=" + this.totalAnswered
            + ", questionColorIndices=" + this.questionColorIndices + ", showScoreboard=" + this.showScoreboard
            + ", difficultyStats=" + this.difficultyStats + ")";
  }
}
