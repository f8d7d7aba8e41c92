package com.google.android.gms.common.internal;

import components.QualifiedKey;

/**
 * Stand-in for Firebase's ComponentContainer under its obfuscated name (Firebase is not served):
 * c(key) gives the instance registered under a qualified key.
 */
public interface g_2 {
    Object c(QualifiedKey key);
}
