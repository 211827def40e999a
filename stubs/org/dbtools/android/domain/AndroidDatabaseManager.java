/*
 * Stand-in for the DBTools ORM (org.dbtools:dbtools-android), which no registry here serves at the
 * version the app uses: opens the SQLite databases a DatabaseConfig names, in the application's
 * private storage, and lets the subclass build the schema of a new one.
 */
package org.dbtools.android.domain;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.dbtools.android.domain.config.DatabaseConfig;
import org.dbtools.android.domain.database.DatabaseWrapper;
import org.dbtools.android.domain.log.DBToolsLogger;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidDatabaseManager {
    public static final String TAG = "DBTools";

    /**
     * Marks a database whose schema has been built; a new file has version 0.
     */
    private static final int CREATED_VERSION = 1;

    protected final DBToolsLogger logger = new DBToolsLogger();

    private final DatabaseConfig databaseConfig;
    private final Map<String, AndroidDatabase> databases = new HashMap<>();

    public AndroidDatabaseManager(DatabaseConfig databaseConfig) {
        this.databaseConfig = databaseConfig;
    }

    /**
     * Builds the tables of a database that has just been created.
     */
    public abstract void onCreate(AndroidDatabase androidDatabase);

    /**
     * Builds the views of a new database, after onCreate.
     */
    public abstract void onCreateViews(AndroidDatabase androidDatabase);

    public abstract void onDropViews(AndroidDatabase androidDatabase);

    public DatabaseConfig getDatabaseConfig() {
        return databaseConfig;
    }

    /**
     * Opens the named database on first use. Returns null for a name the config does not hold.
     */
    public synchronized AndroidDatabase getDatabase(String databaseName) {
        AndroidDatabase androidDatabase = databases.get(databaseName);
        if (androidDatabase == null && databaseConfig.getDatabaseNames().contains(databaseName)) {
            SQLiteDatabase database = databaseConfig.getApplication()
                    .openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
            androidDatabase = new AndroidDatabase(databaseName, database);
            databases.put(databaseName, androidDatabase);

            if (database.getVersion() < CREATED_VERSION) {
                onCreate(androidDatabase);
                onCreateViews(androidDatabase);
                database.setVersion(CREATED_VERSION);
            }
        }
        return androidDatabase;
    }

    public DatabaseWrapper<?, ?> getReadableDatabase(String databaseName) {
        AndroidDatabase androidDatabase = getDatabase(databaseName);
        return androidDatabase != null ? androidDatabase.getDatabaseWrapper() : null;
    }

    public DatabaseWrapper<?, ?> getWritableDatabase(String databaseName) {
        return getReadableDatabase(databaseName);
    }
}
