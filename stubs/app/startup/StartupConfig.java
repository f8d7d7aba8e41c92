package app.startup;

/**
 * Stand-in for androidx.webkit's WebView start-up configuration (androidx.webkit is not served).
 */
public class StartupConfig {
}
