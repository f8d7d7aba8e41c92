package app.consent;

import app.consentform.ResultCallback;

/** Stand-in for the consent SDK's "consent form dismissed" listener; error is null on success. */
public interface ConsentListener extends ResultCallback {
}
