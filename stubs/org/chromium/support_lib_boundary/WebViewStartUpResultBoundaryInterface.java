package org.chromium.support_lib_boundary;

import java.util.List;

/**
 * Stand-in for the WebView support library boundary interface of a start-up result (not served).
 */
public interface WebViewStartUpResultBoundaryInterface {
    Long getTotalTimeInUiThreadMillis();

    List<Throwable> getBlockingStartUpLocations();
}
