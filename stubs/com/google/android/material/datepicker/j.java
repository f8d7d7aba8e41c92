package com.google.android.material.datepicker;

/**
 * Stand-in for material's calendar fragment under its obfuscated name, as its year/day toggle reads
 * it: D is the selector mode (1 day, 2 year) and s(mode) switches to a mode.
 */
public class j {
    public int D = 1;

    public void s(int mode) {
        D = mode;
    }
}
