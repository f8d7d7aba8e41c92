package app.telemetry.encoders;

/**
 * Stand-in for Crashlytics' value class of a rollout variant (Firebase is not served).
 */
public final class RolloutVariantImpl extends RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariantImpl(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
