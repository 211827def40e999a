/*
 * Holds the column names, SQL text and cursor readers for the CHAT_MESSAGE table in the "main"
 * database. The column constants are repeated in the SQL strings and the projection arrays. Each
 * getter finds its column by name in a Cursor and converts the raw value to a Kotlin type. Message
 * type and status are stored as enum ordinals and read back by indexing values(), so the
 * declaration order of those enums is part of the stored format.
 */
package com.gardaren.pokechat.model.database.main.chatmessage

import android.database.Cursor
import com.gardaren.pokechat.model.database.types.MessageType
import org.dbtools.android.domain.date.DBToolsThreeTenFormatter
import org.threeten.bp.LocalDateTime

object ChatMessageConst {
    @JvmField
    val C_ID = "_id"
    @JvmField
    val C_SERVER_KEY = "SERVER_KEY"
    @JvmField
    val C_SENT_DATE_TIME = "SENT_DATE_TIME"
    @JvmField
    val C_FROM_USER = "FROM_USER"
    @JvmField
    val C_FROM_LAT = "FROM_LAT"
    @JvmField
    val C_FROM_LNG = "FROM_LNG"
    @JvmField
    val C_MESSAGE_TYPE = "MESSAGE_TYPE"
    @JvmField
    val C_MESSAGE = "MESSAGE"
    @JvmField
    val C_STATUS = "STATUS"

    /**
     * Table-qualified forms of the C_ columns, one for each, in the same order.
     */
    @JvmField
    val FULL_C_ID = "CHAT_MESSAGE._id"
    @JvmField
    val FULL_C_SERVER_KEY = "CHAT_MESSAGE.SERVER_KEY"
    @JvmField
    val FULL_C_SENT_DATE_TIME = "CHAT_MESSAGE.SENT_DATE_TIME"
    @JvmField
    val FULL_C_FROM_USER = "CHAT_MESSAGE.FROM_USER"
    @JvmField
    val FULL_C_FROM_LAT = "CHAT_MESSAGE.FROM_LAT"
    @JvmField
    val FULL_C_FROM_LNG = "CHAT_MESSAGE.FROM_LNG"
    @JvmField
    val FULL_C_MESSAGE_TYPE = "CHAT_MESSAGE.MESSAGE_TYPE"
    @JvmField
    val FULL_C_MESSAGE = "CHAT_MESSAGE.MESSAGE"
    @JvmField
    val FULL_C_STATUS = "CHAT_MESSAGE.STATUS"

    /**
     * The order matches the column order in CREATE_TABLE.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_SERVER_KEY, C_SENT_DATE_TIME, C_FROM_USER, C_FROM_LAT, C_FROM_LNG, C_MESSAGE_TYPE, C_MESSAGE, C_STATUS)

    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_SERVER_KEY, FULL_C_SENT_DATE_TIME, FULL_C_FROM_USER, FULL_C_FROM_LAT, FULL_C_FROM_LNG, FULL_C_MESSAGE_TYPE, FULL_C_MESSAGE, FULL_C_STATUS)

    @JvmField
    val PRIMARY_KEY_COLUMN = "_id"

    @JvmField
    val DATABASE = "main"
    @JvmField
    val TABLE = "CHAT_MESSAGE"
    @JvmField
    val FULL_TABLE = "main.CHAT_MESSAGE"
    /**
     * _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it and INSERT_STATEMENT leaves
     * it out.
     */
    @JvmField
    val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS CHAT_MESSAGE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,SERVER_KEY TEXT NOT NULL,SENT_DATE_TIME INTEGER NOT NULL,FROM_USER TEXT NOT NULL,FROM_LAT REAL NOT NULL,FROM_LNG REAL NOT NULL,MESSAGE_TYPE INTEGER NOT NULL,MESSAGE TEXT NOT NULL,STATUS INTEGER NOT NULL);"
    /**
     * Binds eight arguments, SERVER_KEY through STATUS, in this order.
     */
    @JvmField
    val INSERT_STATEMENT = "INSERT INTO CHAT_MESSAGE (SERVER_KEY,SENT_DATE_TIME,FROM_USER,FROM_LAT,FROM_LNG,MESSAGE_TYPE,MESSAGE,STATUS) VALUES (?,?,?,?,?,?,?,?)"
    /**
     * Binds the same eight values in the same order as INSERT_STATEMENT, then _id as the ninth
     * argument for the WHERE clause.
     */
    @JvmField
    val UPDATE_STATEMENT = "UPDATE CHAT_MESSAGE SET SERVER_KEY=?, SENT_DATE_TIME=?, FROM_USER=?, FROM_LAT=?, FROM_LNG=?, MESSAGE_TYPE=?, MESSAGE=?, STATUS=? WHERE _id = ?"
    @JvmField
    val DROP_TABLE = "DROP TABLE IF EXISTS CHAT_MESSAGE;"


    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor's projection lacks the
     * column, and every getter here shares that behaviour.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getServerKey(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_SERVER_KEY))
    }

    /**
     * The column holds an INTEGER that DBToolsThreeTenFormatter turns into a LocalDateTime; the
     * null branch evaluates null!!, which throws NullPointerException instead of returning.
     */
    fun getSentDateTime(cursor: Cursor): LocalDateTime {
        // the column is NOT NULL, so a null value is treated as an error
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_SENT_DATE_TIME))) DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_SENT_DATE_TIME)))!! else null!!
    }

    fun getFromUser(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_FROM_USER))
    }

    fun getFromLat(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_FROM_LAT))
    }

    fun getFromLng(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_FROM_LNG))
    }

    fun getMessageType(cursor: Cursor): MessageType {
        // Indexes by ordinal, not by MessageType.id: a stored 1 gives GLOBAL, and any value
        // outside 0..1 throws ArrayIndexOutOfBoundsException.
        return MessageType.values()[cursor.getInt(cursor.getColumnIndexOrThrow(C_MESSAGE_TYPE))]
    }

    fun getMessage(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_MESSAGE))
    }

    fun getStatus(cursor: Cursor): Status {
        // A stored 0, 1 or 2 gives REQUESTED, DELIVERED or ERROR; any other value throws
        // ArrayIndexOutOfBoundsException.
        return Status.values()[cursor.getInt(cursor.getColumnIndexOrThrow(C_STATUS))]
    }
}
