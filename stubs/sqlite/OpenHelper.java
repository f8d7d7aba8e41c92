package sqlite;

/**
 * Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (not served).
 */
public interface OpenHelper {
    String getDatabaseName();
}
