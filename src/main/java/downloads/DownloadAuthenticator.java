package downloads;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * The authenticator DownloadService installs for its URL connections. Track and stem files are
 * served without a login, so it offers no credentials and a server that asks for them gets none.
 */
public final class DownloadAuthenticator extends Authenticator {
    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return null;
    }
}
