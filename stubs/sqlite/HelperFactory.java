package sqlite;

import config.SubscribeState;

/**
 * Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (not served).
 */
public interface HelperFactory {
    OpenHelper createConfiguration(SubscribeState configuration);
}
