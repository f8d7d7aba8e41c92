/*
 * Holds the arguments of one QuizOption call so a later call with a composer renders that chord
 * option again. The changed argument it receives is ignored in favour of the stored flags.
 */
package Y6;

import chords.Chord;
import kotlin.Unit;

/**
 * Re-invokes QuizOption with the stored chord, kind, controller and modifier, always setting bit 1
 * in the flags.
 */
public final class QuizScreenLambda implements d8.e_2 {

  public final Chord chord;
  public final int flags;
  /**
   * Passed to QuizOption in the modifier position.
   */
  public final b0.n_2 uiState;
  public final QuizController controller;
  public final int kind;

  public QuizScreenLambda(Chord chord, int kind, QuizController quizController,
    b0.n_2 uiState, int flags) {
    this.chord = chord;
    this.kind = kind;
    this.controller = quizController;
    this.uiState = uiState;
    this.flags = flags;
  }

  @Override
  public final Object i(Object composerArg, Object changedArg) {
    P.p_2 composer = (P.p_2) composerArg;
    b0.n_2 modifier = this.uiState;
    QuizController quizController = this.controller;
    int changedFlags = this.flags;
    QuizScreens.QuizOption((Z6.Chord) this.chord, this.kind, quizController, modifier, composer, P.d_2.R(changedFlags | 1));
    return Unit.INSTANCE;
  }
}
