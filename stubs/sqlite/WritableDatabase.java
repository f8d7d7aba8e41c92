package sqlite;

/**
 * Stand-in for androidx.sqlite's framework database wrapper (not served): delegate is the
 * android.database.sqlite.SQLiteDatabase.
 */
public class WritableDatabase {
    public Object delegate;

    public void beginTransaction() {
        ((android.database.sqlite.SQLiteDatabase) this.delegate).beginTransaction();
    }

    public void setTransactionSuccessful() {
        ((android.database.sqlite.SQLiteDatabase) this.delegate).setTransactionSuccessful();
    }

    public void endTransaction() {
        ((android.database.sqlite.SQLiteDatabase) this.delegate).endTransaction();
    }
}
