package org.chromium.support_lib_boundary;

/**
 * Stand-in for the WebView support library boundary interface ProfileStoreBoundaryInterface (androidx.webkit is not
 * served); no members are called on it.
 */
public interface ProfileStoreBoundaryInterface {
}
