/*
 * Builds a q_2 from four things: a new SessionHelper made from the caller's flags, the caller's
 * SessionCallback, the single DefaultFactory held in a static field and shared by every call, and
 * the constant 2.
 */
package app.session;

import android.support.v4.media.session.q_2;

import app.factories.DefaultFactory;
import app.helpers.SessionHelper;

public abstract class MediaSessionFactory {
    public static final DefaultFactory defaultFactory = new DefaultFactory(1);

    public static q_2 createSession(int flags, SessionCallback callback) {
        SessionHelper helper = new SessionHelper(flags);
        return new q_2(helper, callback, defaultFactory, 2);
    }
}
