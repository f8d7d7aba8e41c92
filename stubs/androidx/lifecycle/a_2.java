package androidx.lifecycle;

import android.app.Application;

/**
 * Thin class for androidx AndroidViewModel: a ViewModel that keeps the application.
 */
public abstract class a_2 extends b0_2 {
    public final Application application;

    public a_2(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
