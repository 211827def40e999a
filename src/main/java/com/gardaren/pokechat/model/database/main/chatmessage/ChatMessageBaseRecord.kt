/*
 * Holds the column-backed fields of a chat message row and maps them to and from the database.
 * Values go out through getContentValues, getValues and the insert and update statement binders,
 * and come back through the two setContent overloads. All of these share one column mapping: the
 * date is stored as a Long through DBToolsThreeTenFormatter, and both enums are stored as their
 * ordinal. The id is the primary key, and 0 means the row has not been stored.
 */
package com.gardaren.pokechat.model.database.main.chatmessage

import android.database.Cursor

import com.gardaren.pokechat.model.database.types.MessageType

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.date.DBToolsThreeTenFormatter
import org.threeten.bp.LocalDateTime

abstract class ChatMessageBaseRecord : AndroidBaseRecord {

    /* Local row unique identifier */
    var id: Long = 0

    /* Key of the message on the server */
    var serverKey: String = ""

    /* When the message was sent */
    var sentDateTime: LocalDateTime = LocalDateTime.now()

    /* Who sent the message */
    var fromUser: String = ""

    /* Where the message was sent from */
    var fromLat: Double = 0.0
    var fromLng: Double = 0.0

    /* What type of message has been sent */
    var messageType: MessageType = MessageType.GROUP

    /* The content of the message */
    var message: String = ""

    /* Processing stage of the message */
    var status: Status = Status.REQUESTED

    constructor() {
    }

    /**
     * Copies every field except id, so the new record keeps id 0 and isNewRecord reports it as
     * new; use copy() to keep the id too.
     */
    constructor(record: ChatMessage) {
        this.serverKey = record.serverKey

        this.sentDateTime = record.sentDateTime

        this.fromUser = record.fromUser
        this.fromLat = record.fromLat
        this.fromLng = record.fromLng

        this.messageType = record.messageType

        this.message = record.message

        this.status = record.status
    }

    override fun getIdColumnName() = ChatMessageConst.C_ID

    override fun getPrimaryKeyId() = id

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    /**
     * Clones the shared constant array so a caller changing the result cannot alter
     * ChatMessageConst for everyone else.
     */
    override fun getAllColumns() = ChatMessageConst.ALL_COLUMNS.clone()

    fun getAllColumnsFull() = ChatMessageConst.ALL_COLUMNS_FULL.clone()

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(ChatMessageConst.C_SERVER_KEY, serverKey)
        // The !! throws if the formatter returns null for the date.
        values.put(ChatMessageConst.C_SENT_DATE_TIME, DBToolsThreeTenFormatter.localDateTimeToLong(this.sentDateTime)!!)

        values.put(ChatMessageConst.C_FROM_USER, fromUser)
        values.put(ChatMessageConst.C_FROM_LAT, fromLat)
        values.put(ChatMessageConst.C_FROM_LNG, fromLng)

        // Enums are stored by ordinal, so reordering MessageType or Status constants would change
        // the meaning of rows already saved.
        values.put(ChatMessageConst.C_MESSAGE_TYPE, messageType.ordinal.toLong())
        values.put(ChatMessageConst.C_MESSAGE, message)
        values.put(ChatMessageConst.C_STATUS, status.ordinal.toLong())
    }

    /**
     * The id comes first, then the eight column values in the same order as the statement binders.
     */
    override fun getValues() = arrayOf<Any>(id,
        serverKey, DBToolsThreeTenFormatter.localDateTimeToLong(sentDateTime)!!,
        fromUser, fromLat, fromLng,
        messageType.ordinal.toLong(), message, status.ordinal.toLong())

    /**
     * Field-by-field copy that, unlike the copy constructor, keeps the id; LocalDateTime and the
     * enum values are immutable, so sharing them does not link the two records.
     */
    fun copy() : ChatMessage {
        val copy = ChatMessage()
        copy.id = id
        copy.serverKey = this.serverKey
        copy.sentDateTime = this.sentDateTime
        copy.fromUser = this.fromUser
        copy.fromLat = this.fromLat
        copy.fromLng = this.fromLng
        copy.messageType = this.messageType
        copy.message = this.message
        copy.status = this.status
        return copy
    }

    /**
     * Parameter indexes are 1-based and must follow the placeholder order of
     * ChatMessageConst.INSERT_STATEMENT; the id is not bound here.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindString(1, serverKey)         // STRING
        statement.bindLong(2, DBToolsThreeTenFormatter.localDateTimeToLong(sentDateTime)!!)
        statement.bindString(3, fromUser)
        statement.bindDouble(4, fromLat)
        statement.bindDouble(5, fromLng)
        statement.bindLong(6, messageType.ordinal.toLong())
        statement.bindString(7, message)
        statement.bindLong(8, status.ordinal.toLong())
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindString(1, serverKey)         // STRING
        statement.bindLong(2, DBToolsThreeTenFormatter.localDateTimeToLong(sentDateTime)!!)
        statement.bindString(3, fromUser)
        statement.bindDouble(4, fromLat)
        statement.bindDouble(5, fromLng)
        statement.bindLong(6, messageType.ordinal.toLong())
        statement.bindString(7, message)
        statement.bindLong(8, status.ordinal.toLong())

        // The id is bound last, as parameter 9, following the same eight values as the insert
        // binder.
        statement.bindLong(9, id)
    }

    /**
     * Does not set id, so a record filled from content values keeps whatever id it already had.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        serverKey = values.getAsString(ChatMessageConst.C_SERVER_KEY)
        sentDateTime = DBToolsThreeTenFormatter.longToLocalDateTime(values.getAsLong(ChatMessageConst.C_SENT_DATE_TIME))!!

        fromUser = values.getAsString(ChatMessageConst.C_FROM_USER)
        fromLat = values.getAsDouble(ChatMessageConst.C_FROM_LAT)
        fromLng = values.getAsDouble(ChatMessageConst.C_FROM_LNG)

        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        messageType = MessageType.values()[values.getAsInteger(ChatMessageConst.C_MESSAGE_TYPE)]
        message = values.getAsString(ChatMessageConst.C_MESSAGE)

        status = Status.values()[values.getAsInteger(ChatMessageConst.C_STATUS)]
    }

    /**
     * Unlike the content-values overload, this also reads id; getColumnIndexOrThrow throws
     * IllegalArgumentException when the cursor lacks a column.
     */
    override fun setContent(cursor: Cursor) {
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow(ChatMessageConst.C_ID))

        this.serverKey = cursor.getString(cursor.getColumnIndexOrThrow(ChatMessageConst.C_SERVER_KEY))
        this.sentDateTime = if (!cursor.isNull(cursor.getColumnIndexOrThrow(ChatMessageConst.C_SENT_DATE_TIME))) DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(ChatMessageConst.C_SENT_DATE_TIME)))!! else null!!

        this.fromUser = cursor.getString(cursor.getColumnIndexOrThrow(ChatMessageConst.C_FROM_USER))
        this.fromLat = cursor.getDouble(cursor.getColumnIndexOrThrow(ChatMessageConst.C_FROM_LAT))
        this.fromLng = cursor.getDouble(cursor.getColumnIndexOrThrow(ChatMessageConst.C_FROM_LNG))

        this.messageType = MessageType.values()[cursor.getInt(cursor.getColumnIndexOrThrow(ChatMessageConst.C_MESSAGE_TYPE))]
        this.message = cursor.getString(cursor.getColumnIndexOrThrow(ChatMessageConst.C_MESSAGE))

        this.status = Status.values()[cursor.getInt(cursor.getColumnIndexOrThrow(ChatMessageConst.C_STATUS))]
    }

    /**
     * A non-positive id, such as the default 0, marks a record not yet inserted.
     */
    override fun isNewRecord() = primaryKeyId <= 0

}
