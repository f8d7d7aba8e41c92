/*
 * Stores the arguments of one composable call so it can be run again with a composer. kind picks
 * the QuizScreens function, and argument holds an action or, for kind 4, the option list.
 */
package Y6;

import java.util.List;
import kotlin.Unit;

public final class ComposableLambda implements d8.e_2 {
  public final QuizController controller;
  public final Object argument;
  public final int flags;
  public final int kind;

  public ComposableLambda(QuizController controller, d8.a_2 action,
    int flags, int kind) {
    this.kind = kind;
    this.controller = controller;
    this.argument = action;
    this.flags = flags;
  }

  public ComposableLambda(List list, QuizController quizController, int flags) {
    this.kind = 4;
    this.argument = list;
    this.controller = quizController;
    this.flags = flags;
  }

  @Override
  public final Object i(Object composerArg, Object changedArg) {
    // Each branch passes the stored flags with bit 1 set through P.d_2.R. Kinds 1 and 2 both call
    // QuizActions, and any kind above 3 casts argument to List for QuizOptions, so argument must
    // match the kind or the cast throws.
    switch (this.kind) {
      case 0: {
        P.p_2 composer = (P.p_2) composerArg;
        QuizScreens.QuizScreen(controller, (d8.a_2) argument, composer, P.d_2.R(flags | 1));
        break;
      }
      case 1: {
        P.p_2 composer = (P.p_2) composerArg;
        QuizScreens.QuizActions(controller, (d8.a_2) argument, composer, P.d_2.R(flags | 1));
        break;
      }
      case 2: {
        P.p_2 composer = (P.p_2) composerArg;
        QuizScreens.QuizActions(controller, (d8.a_2) argument, composer, P.d_2.R(flags | 1));
        break;
      }
      case 3: {
        P.p_2 composer = (P.p_2) composerArg;
        QuizScreens.QuizResults(controller, (d8.a_2) argument, composer, P.d_2.R(flags | 1));
        break;
      }
      default: {
        P.p_2 composer = (P.p_2) composerArg;
        QuizScreens.QuizOptions((List) argument, controller, composer, P.d_2.R(flags | 1));
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
