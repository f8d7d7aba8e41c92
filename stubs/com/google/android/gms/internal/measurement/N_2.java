package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.stream.JsonToken;

/**
 * Library helpers merged under one obfuscated name: j inflates a layout
 * (LayoutInflater.inflate), l joins a prefix and a number, A names a Gson JSON token.
 */
public final class N_2 {
    private N_2() {
    }

    /** LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot). */
    public static View j(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** prefix followed by the number, e.g. l(2, "quiz_option_") is "quiz_option_2". */
    public static String l(int number, String prefix) {
        return prefix + number;
    }

    /** The name of a JSON token given as its ordinal plus one (the form enums take in this code). */
    public static String A(int token) {
        JsonToken[] tokens = JsonToken.values();
        return token >= 1 && token <= tokens.length ? tokens[token - 1].name() : "null";
    }
}
