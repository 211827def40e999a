/*
 * Creates the database schema for the dbtools database manager. Only the database named by
 * DatabaseManagerConst.MAIN_DATABASE_NAME gets a table, the chat message table. The view create
 * and drop hooks only log.
 */
package com.gardaren.pokechat.model.database

import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessageConst

import org.dbtools.android.domain.AndroidBaseManager
import org.dbtools.android.domain.AndroidDatabase
import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.config.DatabaseConfig

abstract class DatabaseBaseManager(databaseConfig: DatabaseConfig) : AndroidDatabaseManager(databaseConfig) {

    fun createMainTables(androidDatabase: AndroidDatabase) {
        val database = androidDatabase.databaseWrapper

        // The table creation runs inside a transaction. Marking it successful before
        // endTransaction lets it commit rather than roll back.
        database.beginTransaction()

        //noinspection deprecation
        AndroidBaseManager.createTable(database, ChatMessageConst.CREATE_TABLE)

        database.setTransactionSuccessful()
        database.endTransaction()
    }

    override fun onCreate(androidDatabase: AndroidDatabase) {
        logger.i(TAG, "Creating database: ${androidDatabase.name}")

        // A database with any other name is created with no tables.
        when {
            (androidDatabase.name == DatabaseManagerConst.MAIN_DATABASE_NAME) -> createMainTables(androidDatabase)
        }
    }

    override fun onCreateViews(androidDatabase: AndroidDatabase) {
        logger.i(TAG, "Creating database views: ${androidDatabase.name}")
    }

    override fun onDropViews(androidDatabase: AndroidDatabase) {
        logger.i(TAG, "Dropping database views: ${androidDatabase.name}")
    }
}
