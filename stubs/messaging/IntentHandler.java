package messaging;

import android.content.Intent;

/**
 * Stand-in for Firebase Messaging's intent handler (Firebase is not served): intents are dropped.
 */
public class IntentHandler {

    public void handleIntent(Intent intent) {
    }
}
