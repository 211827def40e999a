/*
 * Stand-in for the DBTools ORM (org.dbtools:dbtools-android), which no registry here serves at the
 * version the app uses: reads and saves the records of one table, with selection arguments always
 * bound as parameters, and tells its listeners of each save.
 */
package org.dbtools.android.domain;

import android.database.Cursor;

import org.dbtools.android.domain.config.DatabaseConfig;
import org.dbtools.android.domain.database.DatabaseWrapper;
import org.dbtools.android.domain.database.statement.StatementWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;

public abstract class RxKotlinAndroidBaseManagerWritable<T extends AndroidBaseRecord> {
    private final List<DBToolsTableChangeListener> tableChangeListeners = new CopyOnWriteArrayList<>();

    public abstract String getDatabaseName();

    public abstract T newRecord();

    public abstract String getTableName();

    public abstract String[] getAllColumns();

    public abstract DatabaseWrapper<?, ?> getReadableDatabase(String databaseName);

    public abstract DatabaseWrapper<?, ?> getWritableDatabase(String databaseName);

    public abstract AndroidDatabase getAndroidDatabase(String databaseName);

    public abstract DatabaseConfig getDatabaseConfig();

    public abstract String getPrimaryKey();

    public abstract String getDropSql();

    public abstract String getCreateSql();

    public abstract String getInsertSql();

    public abstract String getUpdateSql();

    /**
     * Inserts a new record, storing its new id in it, or updates the row of an existing one; then
     * every table change listener hears of it. A null record saves nothing.
     */
    public void save(T record) {
        if (record == null) {
            return;
        }

        StatementWrapper statement;
        if (record.isNewRecord()) {
            statement = getWritableDatabase(getDatabaseName()).compileStatement(getInsertSql());
            record.bindInsertStatement(statement);
            record.setPrimaryKeyId(statement.executeInsert());
        } else {
            statement = getWritableDatabase(getDatabaseName()).compileStatement(getUpdateSql());
            record.bindUpdateStatement(statement);
            statement.executeUpdateDelete();
        }
        statement.close();

        for (DBToolsTableChangeListener listener : tableChangeListeners) {
            listener.onTableChange();
        }
    }

    public void addTableChangeListener(DBToolsTableChangeListener listener) {
        tableChangeListeners.add(listener);
    }

    public void removeTableChangeListener(DBToolsTableChangeListener listener) {
        tableChangeListeners.remove(listener);
    }

    /**
     * Returns the first matching record, or null when no row matches.
     */
    public T findBySelection(String selection, String[] selectionArgs, String orderBy) {
        List<T> records = findAllBySelection(selection, selectionArgs, orderBy);
        return records.isEmpty() ? null : records.get(0);
    }

    public long findCountBySelection(String selection, String[] selectionArgs) {
        Cursor cursor = getReadableDatabase(getDatabaseName())
                .rawQuery("SELECT COUNT(*) FROM " + getTableName() + where(selection), selectionArgs);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Emits the matching records in orderBy's order; the query runs on each subscription.
     */
    public Observable<T> findBySelectionRx(final String selection, final String[] selectionArgs, final String orderBy) {
        return Observable.defer(() -> Observable.from(findAllBySelection(selection, selectionArgs, orderBy)));
    }

    private List<T> findAllBySelection(String selection, String[] selectionArgs, String orderBy) {
        String sql = "SELECT " + String.join(",", getAllColumns()) + " FROM " + getTableName() + where(selection)
                + (orderBy != null ? " ORDER BY " + orderBy : "");
        Cursor cursor = getReadableDatabase(getDatabaseName()).rawQuery(sql, selectionArgs);
        try {
            List<T> records = new ArrayList<>();
            while (cursor.moveToNext()) {
                T record = newRecord();
                record.setContent(cursor);
                records.add(record);
            }
            return records;
        } finally {
            cursor.close();
        }
    }

    private static String where(String selection) {
        return selection != null ? " WHERE " + selection : "";
    }
}
