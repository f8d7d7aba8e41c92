/*
 * Compose content for QuizFragment: kind 1 wraps kind 0 in AppTheme, and kind 0 shows QuizScreen
 * for the fragment's view model.
 */
package Y6;

import kotlin.Unit;

public final class QuizContentLambda implements d8.e_2 {

  public final QuizFragment fragment;
  public final int kind;

  public QuizContentLambda(QuizFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object i(Object composerArg, Object changedArg) {
    Object vm;
    Object factory;
    switch (kind) {
      case 0: {
        P.p_2 composer = (P.p_2) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // For both kinds, when the low two bits of changed are 2 and z() is true, N() is called
        // instead of composing.
        if (($changed & 3) == 2 && composer.z()) {
          composer.N();
        } else {
          vm = fragment.viewModelProvider.getValue();
          composer.S(-575642917);
          boolean invalid = composer.h(fragment);
          Object it = composer.I();
          // The screen's action, ViewModelFactoryAction kind 1, which finishes the activity, is
          // built again only when h reports a change for the fragment or nothing was stored yet;
          // otherwise the stored one is reused.
          if (invalid || it == P.l_2.a) {
            factory = new ViewModelFactoryAction(fragment, 1);
            composer.c0(factory);
          } else {
            factory = it;
          }
          composer.q(false);
          QuizScreens.QuizScreen((ChordQuizViewModel) vm, (d8.a_2) factory, composer, 0);
        }
        return Unit.INSTANCE;
      }
      default: {
        P.p_2 composer = (P.p_2) composerArg;
        int $changed = ((Number) changedArg).intValue();
        if (($changed & 3) == 2 && composer.z()) {
          composer.N();
        } else {
          theme.Theme.AppTheme(X.c_2.c(1010654376, new QuizContentLambda(fragment, 0), composer), composer, 6);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
