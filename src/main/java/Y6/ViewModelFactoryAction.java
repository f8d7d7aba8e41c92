/*
 * Action tied to QuizFragment: kind 0 builds the fragment's ChordQuizViewModelFactory from the
 * activity's Application, and other kinds finish the host activity, which QuizContentLambda hands
 * to QuizScreen. Both call requireActivity, which throws when the fragment has no activity.
 */
package Y6;

import android.app.Application;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryAction implements d8.a_2 {

  public final QuizFragment fragment;
  public final int kind;

  public ViewModelFactoryAction(QuizFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object b() {
    switch (kind) {
      case 0:
        Application appCxt = this.fragment.requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(appCxt, "getApplication(...)");
        return new ChordQuizViewModelFactory(appCxt);
      default:
        this.fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
  }
}
