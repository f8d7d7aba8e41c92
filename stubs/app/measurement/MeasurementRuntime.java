package app.measurement;

/**
 * Stand-in for the measurement runtime (Play services measurement is not served): services is
 * what its clients are built on.
 */
public class MeasurementRuntime {
    public Object services;
}
