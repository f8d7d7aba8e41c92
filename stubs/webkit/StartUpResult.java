package webkit;

/**
 * Stand-in for androidx.webkit's WebViewStartUpResult (not served).
 */
public interface StartUpResult {
    Long getTotalTimeInUiThreadMillis();
}
