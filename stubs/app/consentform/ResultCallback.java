package app.consentform;

import app.consent.ConsentError;

/** Stand-in for the consent SDK's form result callback; error is null on success. */
public interface ResultCallback {

    void onResult(ConsentError error);
}
