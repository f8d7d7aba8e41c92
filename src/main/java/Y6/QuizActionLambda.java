package Y6;

/**
 * kind 0 reloads questions, 1 signals a chord change and 2 advances. Any other kind restarts the
 * quiz.
 */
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
                return Q7.o_2.a;
            }
            case 1: {
                this.controller.onChordChanged();
                return Q7.o_2.a;
            }
            case 2: {
                this.controller.next();
                return Q7.o_2.a;
            }
        }
        this.controller.restart();
        return Q7.o_2.a;
    }
}
