/*
 * Stand-in for the DBTools ORM (org.dbtools:dbtools-android), which no registry here serves at the
 * version the app uses: the configuration an AndroidDatabaseManager opens its databases from.
 */
package org.dbtools.android.domain.config;

import android.app.Application;

import java.util.List;

public interface DatabaseConfig {
    /**
     * The application whose private storage holds the database files.
     */
    Application getApplication();

    /**
     * Names of the databases the manager opens; each name is also its file name.
     */
    List<String> getDatabaseNames();
}
