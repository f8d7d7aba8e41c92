package androidx.datastore.core;

import java.io.IOException;

/**
 * Stand-in for DataStore's CorruptionException (androidx.datastore:datastore-core, not served):
 * the stored data could not be read back.
 */
public class CorruptionException extends IOException {
    public CorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
