package webview;

/**
 * Stand-in for the ads SDK's web-view feature checks (ads are not served): no feature is supported.
 */
public final class WebFeatures {

    /** One web-view feature. */
    public static final class Feature {
        public boolean isSupported() {
            return false;
        }
    }

    public static final Feature userAgentFeature = new Feature();

    private WebFeatures() {
    }
}
