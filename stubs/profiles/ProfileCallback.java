package profiles;

import androidx.profileinstaller.ProfileInstaller;

import java.io.Serializable;

/**
 * ProfileInstaller's DiagnosticsCallback under the app's member names: results come with a
 * Serializable, and diagnostic code 1 (DIAGNOSTIC_PROFILE_IS_COMPRESSED) is logCompressedProfile.
 */
public interface ProfileCallback extends ProfileInstaller.DiagnosticsCallback {
    void onResultReceived(int resultCode, Serializable data);

    void logCompressedProfile();

    @Override
    default void onResultReceived(int resultCode, Object data) {
        onResultReceived(resultCode, (Serializable) data);
    }

    @Override
    default void onDiagnosticReceived(int code, Object data) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            logCompressedProfile();
        }
    }
}
