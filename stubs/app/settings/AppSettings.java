package app.settings;

/**
 * Stand-in for Crashlytics' loaded app settings (Firebase is not served).
 */
public class AppSettings {
}
