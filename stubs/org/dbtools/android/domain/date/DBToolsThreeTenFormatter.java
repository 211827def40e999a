/*
 * Stand-in for the DBTools ORM (org.dbtools:dbtools-android), which no registry here serves at the
 * version the app uses: converts date-times to and from the epoch milliseconds stored in a column,
 * in the device's default time zone.
 */
package org.dbtools.android.domain.date;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public final class DBToolsThreeTenFormatter {
    private DBToolsThreeTenFormatter() {
    }

    /**
     * Returns null for a null date-time.
     */
    public static Long localDateTimeToLong(LocalDateTime dateTime) {
        if (dateTime == null) {
            return null;
        }
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Returns null for null milliseconds.
     */
    public static LocalDateTime longToLocalDateTime(Long epochMillis) {
        if (epochMillis == null) {
            return null;
        }
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault());
    }
}
