package com.google.firebase.encoders;

import java.io.IOException;

/**
 * Stand-in for Firebase encoders' ObjectEncoder (Firebase is not served): writes an object's
 * fields to a context.
 */
public interface ObjectEncoder<T> {
    void encode(T object, ObjectEncoderContext context) throws IOException;
}
