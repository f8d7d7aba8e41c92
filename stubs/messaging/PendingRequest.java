package messaging;

import android.content.Intent;

import tasks.TaskCompletion;

/**
 * Stand-in for Firebase Messaging's bind request (Firebase is not served): an intent waiting for
 * the messaging service, and the completion set when it is done.
 */
public final class PendingRequest {
    public final Intent intent;
    public final TaskCompletion completion = new TaskCompletion();

    public PendingRequest(Intent intent) {
        this.intent = intent;
    }
}
