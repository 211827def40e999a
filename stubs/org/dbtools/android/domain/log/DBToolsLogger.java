/*
 * Stand-in for the DBTools ORM (org.dbtools:dbtools-android), which no registry here serves at the
 * version the app uses: the logger a database manager writes through.
 */
package org.dbtools.android.domain.log;

import android.util.Log;

public class DBToolsLogger {
    public void i(String tag, String message) {
        Log.i(tag, message);
    }
}
