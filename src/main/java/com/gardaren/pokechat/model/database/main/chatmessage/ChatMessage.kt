/*
 * Concrete chat message record, built empty, as a field copy of another message, or by loading a
 * cursor row or content values.
 */
package com.gardaren.pokechat.model.database.main.chatmessage

import android.database.Cursor

import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues

class ChatMessage : ChatMessageBaseRecord {

    constructor() : super()

    constructor(record: ChatMessage) : super(record)

    constructor(cursor: Cursor) : super() {
        this.setContent(cursor)
    }

    constructor(values: DBToolsContentValues<*>) : super() {
        this.setContent(values)
    }

}
