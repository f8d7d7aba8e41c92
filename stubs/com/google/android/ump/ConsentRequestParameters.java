package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's ConsentRequestParameters; the stand-in reads none.
 */
public class ConsentRequestParameters {

    /** Builds the parameters. */
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
