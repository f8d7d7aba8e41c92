/*
 * Coroutine body that calls onChordChanged on its controller; in ChordQuizViewModel, that plays
 * the current question's chord.
 */
package Y6;

import kotlin.Unit;
import o8.x_2;

public final class ResetQuizCoroutine extends W7.i_2 implements d8.e_2 {

  public final QuizController controller;

  public ResetQuizCoroutine(QuizController controller, U7.c_2 completion) {
    super(2, completion);
    this.controller = controller;
  }

  @Override
  public final Object i(Object scopeArg, Object completionArg) {
    x_2 scope = (x_2) scopeArg;
    U7.c_2 completion = (U7.c_2) completionArg;
    // Runs l on a new instance from j and returns Unit whatever l returns.
    U7.c_2 invokeSuspend = j(completion, scope);
    Unit unit = Unit.INSTANCE;
    ((ResetQuizCoroutine) invokeSuspend).l(unit);
    return unit;
  }

  @Override
  public final U7.c_2 j(U7.c_2 completion, Object value) {
    return new ResetQuizCoroutine(controller, completion);
  }

  @Override
  public final Object l(Object obj) {
    V7.a_2 coroutineSuspended = V7.a_2.COROUTINE_SUSPENDED;
    o4.e_2.C(obj);
    this.controller.onChordChanged();
    return Unit.INSTANCE;
  }
}
