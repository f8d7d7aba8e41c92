/*
 * No-argument action that forwards to one QuizController call picked by kind: 0 loads questions, 1
 * replays the current chord, 2 moves to the next question, and any other kind restarts the quiz.
 */
package Y6;

import kotlin.Unit;

public final class QuizActionLambda implements d8.a_2 {
    public final QuizController controller;
    public final int kind;

    public QuizActionLambda(QuizController chQuizViewModel, int n) {
        this.kind = n;
        this.controller = chQuizViewModel;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                this.controller.loadQuestions();
                return Unit.INSTANCE;
            }
            case 1: {
                this.controller.onChordChanged();
                return Unit.INSTANCE;
            }
            case 2: {
                this.controller.next();
                return Unit.INSTANCE;
            }
        }
        this.controller.restart();
        return Unit.INSTANCE;
    }
}
