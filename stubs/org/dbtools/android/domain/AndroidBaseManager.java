/*
 * Stand-in for the DBTools ORM (org.dbtools:dbtools-android), which no registry here serves at the
 * version the app uses: the schema helper a database manager creates its tables with.
 */
package org.dbtools.android.domain;

import org.dbtools.android.domain.database.DatabaseWrapper;

public final class AndroidBaseManager {
    private AndroidBaseManager() {
    }

    public static void createTable(DatabaseWrapper<?, ?> database, String createTableSql) {
        database.execSQL(createTableSql);
    }
}
