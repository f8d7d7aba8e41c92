package com.bumptech.glide.load.data;

/**
 * Glide's DataRewinder under its obfuscated name: b() rewinds and returns the data, a() cleans up.
 */
public interface g_2 {
    Object b();

    void a();
}
