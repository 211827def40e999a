/*
 * Stand-in for the DBTools ORM (org.dbtools:dbtools-android), which no registry here serves at the
 * version the app uses: one named SQLite database opened by an AndroidDatabaseManager.
 */
package org.dbtools.android.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.dbtools.android.domain.database.DatabaseWrapper;
import org.dbtools.android.domain.database.statement.StatementWrapper;

public class AndroidDatabase {
    private final String name;
    private final DatabaseWrapper<Cursor, StatementWrapper> databaseWrapper;

    public AndroidDatabase(String name, final SQLiteDatabase database) {
        this.name = name;
        this.databaseWrapper = new DatabaseWrapper<Cursor, StatementWrapper>() {
            @Override
            public void beginTransaction() {
                database.beginTransaction();
            }

            @Override
            public void setTransactionSuccessful() {
                database.setTransactionSuccessful();
            }

            @Override
            public void endTransaction() {
                database.endTransaction();
            }

            @Override
            public void execSQL(String sql) {
                database.execSQL(sql);
            }

            @Override
            public Cursor rawQuery(String sql, String[] selectionArgs) {
                return database.rawQuery(sql, selectionArgs);
            }

            @Override
            public StatementWrapper compileStatement(String sql) {
                return new StatementWrapper(database.compileStatement(sql));
            }
        };
    }

    public String getName() {
        return name;
    }

    public DatabaseWrapper<Cursor, StatementWrapper> getDatabaseWrapper() {
        return databaseWrapper;
    }
}
