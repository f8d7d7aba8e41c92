package o1;

import android.app.Activity;

import com.google.android.gms.common.internal.v_2;

/**
 * Stand-in for androidx core-splashscreen's Android 12+ SplashScreen implementation. The platform
 * splash screen needs nothing more here than the base behaviour.
 */
public final class c_2 extends v_2 {

    public c_2(Activity activity) {
        super(activity);
    }
}
