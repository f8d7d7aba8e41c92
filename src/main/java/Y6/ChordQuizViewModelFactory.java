/*
 * Creates a ChordQuizViewModel with the stored Application whenever the requested class accepts
 * one, and throws IllegalArgumentException for any other class.
 */
package Y6;

import android.app.Application;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.d0_2;

public final class ChordQuizViewModelFactory implements d0_2 {

  public final Application application;

  public ChordQuizViewModelFactory(Application application) {
    this.application = application;
  }

  @Override
  public final b0_2 a(Class modelClass) {
    if (modelClass.isAssignableFrom(ChordQuizViewModel.class)) {
      return new ChordQuizViewModel(application);
    }
    throw new IllegalArgumentException("Unknown ViewModel class");
  }
}
