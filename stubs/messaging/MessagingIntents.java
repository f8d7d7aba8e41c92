package messaging;

import android.content.Intent;

/**
 * Stand-in for Firebase Messaging's wake lock holder (Firebase is not served): handle releases the
 * wake lock held for a finished intent. The stand-in holds none, so there is nothing to release.
 */
public final class MessagingIntents {

    private MessagingIntents() {
    }

    public static void handle(Intent intent) {
    }
}
