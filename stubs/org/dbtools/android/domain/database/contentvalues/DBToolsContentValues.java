/*
 * Stand-in for the DBTools ORM (org.dbtools:dbtools-android), which no registry here serves at the
 * version the app uses: the column values of one record, keyed by column name.
 */
package org.dbtools.android.domain.database.contentvalues;

import android.content.ContentValues;

/**
 * T names the platform's kind of values object; this stand-in keeps Android's ContentValues.
 */
public class DBToolsContentValues<T> {
    private final ContentValues values = new ContentValues();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, Long value) {
        values.put(key, value);
    }

    public void put(String key, Double value) {
        values.put(key, value);
    }

    public String getAsString(String key) {
        return values.getAsString(key);
    }

    public Long getAsLong(String key) {
        return values.getAsLong(key);
    }

    public Double getAsDouble(String key) {
        return values.getAsDouble(key);
    }

    public Integer getAsInteger(String key) {
        return values.getAsInteger(key);
    }
}
