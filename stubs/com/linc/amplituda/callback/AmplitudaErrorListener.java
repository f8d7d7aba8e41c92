package com.linc.amplituda.callback;

import com.linc.amplituda.exceptions.AmplitudaException;

/**
 * Stand-in for Amplituda's AmplitudaErrorListener (Amplituda is not served): told of a failed
 * amplitude extraction.
 */
public interface AmplitudaErrorListener {
    void onError(AmplitudaException exception);
}
