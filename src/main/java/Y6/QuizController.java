/*
 * Operations the quiz screens call, implemented by ChordQuizViewModel; the screen lambdas hold
 * this type rather than the view model.
 */
package Y6;

import r8.K;

import chords.Chord;

import chords.ChordQuestion;

public interface QuizController {
  K getUiState();

  boolean isKeyValid(int index);

  String formatChord(Chord chord);

  boolean isSkipped(int index);

  ChordQuestion getCurrentChord();

  void loadQuestions();

  void restart();

  void onChordChanged();

  void onOptionSelected(int index);

  void onOptionHinted(int index);

  void next();
}
