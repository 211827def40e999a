/*
 * Stand-in for the DBTools ORM (org.dbtools:dbtools-android), which no registry here serves at the
 * version the app uses: one table row, as a record class maps it to columns and statements.
 */
package org.dbtools.android.domain;

import android.database.Cursor;

import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues;
import org.dbtools.android.domain.database.statement.StatementWrapper;

public abstract class AndroidBaseRecord {
    public abstract String getIdColumnName();

    public abstract long getPrimaryKeyId();

    public abstract void setPrimaryKeyId(long id);

    public abstract String[] getAllColumns();

    public abstract void getContentValues(DBToolsContentValues<?> values);

    public abstract Object[] getValues();

    /**
     * Binds the column values in the order of the table's insert SQL.
     */
    public abstract void bindInsertStatement(StatementWrapper statement);

    /**
     * Binds the column values in the order of the table's update SQL, the id last.
     */
    public abstract void bindUpdateStatement(StatementWrapper statement);

    public abstract void setContent(DBToolsContentValues<?> values);

    public abstract void setContent(Cursor cursor);

    /**
     * True while the record has no row yet, so save inserts it.
     */
    public abstract boolean isNewRecord();
}
