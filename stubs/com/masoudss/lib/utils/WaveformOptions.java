package com.masoudss.lib.utils;

import com.linc.amplituda.exceptions.AmplitudaException;

/**
 * Stand-in for WaveformSeekBar's WaveformOptions (the library is not served): a(e) is its handler
 * of Amplituda errors, which only prints them.
 */
public final class WaveformOptions {
    private WaveformOptions() {
    }

    public static void a(AmplitudaException e) {
        e.printStackTrace();
    }
}
