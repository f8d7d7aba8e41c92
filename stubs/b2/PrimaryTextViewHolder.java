package b2;

import java.io.Serializable;

/**
 * Thin stand-in for the minified handler TaskRunnable kind 3 delivers a code and value to; nothing
 * in the app creates one, so delivery does nothing.
 */
public class PrimaryTextViewHolder {
    /** Receives the code and value of a deferred delivery. */
    public void deliver(int code, Serializable value) {
    }
}
