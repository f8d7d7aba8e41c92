package com.linc.amplituda.exceptions;

/**
 * Stand-in for Amplituda's AmplitudaException (Amplituda is not served): a failed extraction.
 */
public class AmplitudaException extends Exception {
    public AmplitudaException(String message) {
        super(message);
    }
}
