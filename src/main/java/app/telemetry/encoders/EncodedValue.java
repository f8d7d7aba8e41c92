/*
 * Declares an empty abstract base type with no fields or methods.
 */
package app.telemetry.encoders;

public abstract class EncodedValue {}
