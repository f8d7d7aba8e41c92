package app.consentform;

/** Stand-in for the consent SDK's form-load listener; the app's implementers add nothing to it. */
public interface FormListener {
}
