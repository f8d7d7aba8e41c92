package app.listeners;

/**
 * Click target of a feature row in the onboarding feature list: target is the
 * FeatureSelectionFragment that keeps the chosen features.
 */
public class FeatureClickListener {
    public final Object target;

    public FeatureClickListener(Object target) {
        this.target = target;
    }
}
