/*
 * Abstract manager that ties ChatMessage records to the chat message table. Every table name,
 * column list, primary key and SQL statement comes from ChatMessageConst. Every database handle
 * and the config come from the shared DatabaseManager passed in. The overrides are the hooks its
 * DBTools writable base class uses to open databases, create records and run statements.
 */
package com.gardaren.pokechat.model.database.main.chatmessage

import com.gardaren.pokechat.model.database.DatabaseManager

import org.dbtools.android.domain.AndroidDatabase
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.dbtools.android.domain.config.DatabaseConfig
import org.dbtools.android.domain.database.DatabaseWrapper

abstract class ChatMessageBaseManager(var databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<ChatMessage>() {

    override fun getDatabaseName() = ChatMessageConst.DATABASE

    override fun newRecord(): ChatMessage = ChatMessage()

    override fun getTableName() = ChatMessageConst.TABLE

    override fun getAllColumns() = ChatMessageConst.ALL_COLUMNS

    override fun getReadableDatabase(databaseName: String): DatabaseWrapper<*, *> = databaseManager.getReadableDatabase(databaseName)

    /**
     * Non-null shortcut that uses this manager's own database name; the !! throws
     * NullPointerException when the DatabaseManager returns null for that name.
     */
    fun getReadableDatabase() = databaseManager.getReadableDatabase(databaseName)!!

    override fun getWritableDatabase(databaseName: String): DatabaseWrapper<*, *> = databaseManager.getWritableDatabase(databaseName)

    fun getWritableDatabase() = databaseManager.getWritableDatabase(databaseName)!!

    override fun getAndroidDatabase(databaseName: String): AndroidDatabase? = databaseManager.getDatabase(databaseName)

    override fun getDatabaseConfig(): DatabaseConfig = databaseManager.getDatabaseConfig()

    override fun getPrimaryKey() = ChatMessageConst.PRIMARY_KEY_COLUMN

    override fun getDropSql() = ChatMessageConst.DROP_TABLE

    override fun getCreateSql() = ChatMessageConst.CREATE_TABLE

    override fun getInsertSql() = ChatMessageConst.INSERT_STATEMENT

    override fun getUpdateSql() = ChatMessageConst.UPDATE_STATEMENT
}
