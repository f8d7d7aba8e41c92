package com.google.gson.internal;

/**
 * Gson's ObjectConstructor under its obfuscated name: s() makes a new instance.
 */
public interface l_2 {
    Object s();
}
