package com.google.android.gms.common.internal;

/**
 * Stand-in for Google Play services' BaseGmsClient (not served): only its callback interfaces.
 */
public abstract class BaseGmsClient {

    /** Told when a connection attempt ends. */
    public interface ConnectionProgressReportCallbacks {
        void onReportServiceBinding(app.connection.ConnectionInfo result);
    }

    /** Told when a sign-out has finished. */
    public interface SignOutCallbacks {
        void onSignOutComplete();
    }
}
