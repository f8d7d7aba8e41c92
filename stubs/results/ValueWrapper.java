package results;

/**
 * A result holder under a renamed name (the analysis steps' optional values): getValue is null
 * when the step found nothing.
 */
public interface ValueWrapper {
    Object getValue();
}
