package app.telemetry.encoders;

/**
 * Stand-in for Crashlytics' value class of the rollouts state (Firebase is not served).
 */
public final class AssignmentsHolderImpl extends AssignmentsHolder {
    public final java.util.List assignments;

    public AssignmentsHolderImpl(java.util.List assignments) {
        this.assignments = assignments;
    }
}
