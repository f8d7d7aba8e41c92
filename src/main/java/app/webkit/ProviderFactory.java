package app.webkit;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import app.startup.StartupConfig;
import shift.DelegatingCallback;

/**
 * The WebView support library's provider factory as the app sees it: makes WebView providers and
 * reads the support library's features, profile store and statics.
 */
public interface ProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getFeatures();

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();

    void startUp(StartupConfig config, DelegatingCallback callback);
}
