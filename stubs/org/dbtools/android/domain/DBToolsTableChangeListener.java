/*
 * Stand-in for the DBTools ORM (org.dbtools:dbtools-android), which no registry here serves at the
 * version the app uses: hears each save to a manager's table.
 */
package org.dbtools.android.domain;

public interface DBToolsTableChangeListener {
    void onTableChange();
}
