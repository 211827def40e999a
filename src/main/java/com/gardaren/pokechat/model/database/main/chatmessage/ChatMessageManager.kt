/*
 * Adds chat-message queries to ChatMessageBaseManager as an injected singleton built on the shared
 * DatabaseManager. Each query passes a selection with a ? placeholder and its values as strings,
 * so the values are bound as arguments rather than joined into the SQL.
 */
package com.gardaren.pokechat.model.database.main.chatmessage

import com.gardaren.pokechat.model.database.DatabaseManager
import com.gardaren.pokechat.model.database.types.MessageType
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
class ChatMessageManager @Inject constructor(databaseManager: DatabaseManager) : ChatMessageBaseManager(databaseManager) {
    fun findAllByMessageTypeRx(messageType: MessageType): Observable<ChatMessage> {
        // Matches the ordinal as text, e.g. GLOBAL gives "1", and orders the results by
        // SENT_DATE_TIME.
        return findBySelectionRx(ChatMessageConst.C_MESSAGE_TYPE + " = ?", arrayOf(messageType.ordinal.toString()), ChatMessageConst.C_SENT_DATE_TIME)
    }

    fun findByServerKey(key: String): ChatMessage? {
        return findBySelection(KEY_SELECTION, arrayOf(key), null)
    }

    fun keyExists(key: String): Boolean {
        // Returns true for any count above zero, so duplicate keys also count as existing.
        return findCountBySelection(KEY_SELECTION, arrayOf(key)) > 0
    }

    companion object {
        const val KEY_SELECTION = "SERVER_KEY =?"
    }
}
