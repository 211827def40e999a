/*
 * Stand-in for the DBTools ORM (org.dbtools:dbtools-android), which no registry here serves at the
 * version the app uses: one open database, as the managers read and write it.
 */
package org.dbtools.android.domain.database;

import android.database.Cursor;

import org.dbtools.android.domain.database.statement.StatementWrapper;

/**
 * C is the cursor type its queries give, S the statement type it compiles.
 */
public interface DatabaseWrapper<C extends Cursor, S extends StatementWrapper> {
    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void execSQL(String sql);

    /**
     * Runs sql with each ? bound, in order, to one of selectionArgs (which may be null).
     */
    C rawQuery(String sql, String[] selectionArgs);

    S compileStatement(String sql);
}
