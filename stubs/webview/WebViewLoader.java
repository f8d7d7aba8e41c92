package webview;

import common.AdWebConfig;

/**
 * Stand-in for the ads SDK's web-view loader (ads are not served): loads nothing.
 */
public final class WebViewLoader {

    public static final WebViewLoader instance = new WebViewLoader();

    public void loadAsync(AdWebConfig config, Object callback) {
    }
}
