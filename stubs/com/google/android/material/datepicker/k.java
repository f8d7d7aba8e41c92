package com.google.android.material.datepicker;

/** Stand-in for an obfuscated date picker internal that the app only holds; s() does nothing. */
public class k {

    public void s() {
    }
}
