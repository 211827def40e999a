/*
 * Connects a location-based message backend, reached through FirebaseManager, to the local chat
 * message store. Location updates, radius updates, start and stop all go through updateQuery. That
 * method clears the backend listeners, or re-queries around the last location, so nothing is
 * received until start has run and a location is known. An outgoing message is saved locally under
 * the key the backend returns, and the send callback later uses that key to mark the row DELIVERED
 * or ERROR. An incoming message is saved once per key, and only if it is less than 36 hours old.
 */
package com.gardaren.pokechat.manager

import android.location.Location

import com.gardaren.pokechat.Prefs
import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessage
import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessageManager
import com.gardaren.pokechat.model.database.main.chatmessage.Status
import com.gardaren.pokechat.model.database.types.MessageType
import com.gardaren.pokechat.model.firebase.FirebaseManager
import com.gardaren.pokechat.model.firebase.InMessage
import com.gardaren.pokechat.model.firebase.MessageReceiveListener
import com.gardaren.pokechat.model.firebase.MessageSendListener
import com.gardaren.pokechat.model.firebase.OutMessage

import javax.inject.Inject
import javax.inject.Singleton

import org.dbtools.android.domain.date.DBToolsThreeTenFormatter
import org.threeten.bp.LocalDateTime

@Singleton
class ChatManager @Inject constructor(
    val firebaseManager: FirebaseManager,
    val prefs: Prefs,
    val chatMessageManager: ChatMessageManager
) : MessageSendListener, MessageReceiveListener {

    private var lastLocation: Location? = null
    private var listening = false
    /**
     * Starts from the saved range preference. updateRadius replaces it in memory only and does not
     * write it back to prefs.
     */
    private var radius: Double = prefs.getRangeType().rangeValue.toDouble()

    fun updateLocation(location: Location) {
        lastLocation = location
        updateQuery()
    }

    fun updateRadius(radius: Double) {
        this.radius = radius
        updateQuery()
    }

    /**
     * Returns false and sends nothing until a location has been received, and returns true
     * otherwise. The outgoing message carries the cleaned text, but the local row stores the
     * message as passed in.
     */
    fun sendMessage(messageType: MessageType, message: String): Boolean {
        lastLocation?.let { location ->
            val user = prefs.getUsername()
            val team = prefs.getTeamType().value
            val cleanMessage = cleanMessage(message)
            val outMessage = OutMessage(user, team, messageType, cleanMessage, location.latitude, location.longitude)
            // The returned key becomes the row's serverKey, and onComplete uses it to find the row
            // again.
            val key = firebaseManager.sendMessage(outMessage, location, this)

            val entry = ChatMessage()
            entry.serverKey = key
            entry.fromUser = user
            entry.fromLat = location.latitude
            entry.fromLng = location.longitude
            entry.sentDateTime = LocalDateTime.now()
            entry.messageType = messageType
            entry.message = message

            chatMessageManager.save(entry)
        }

        return lastLocation != null
    }

    fun start() {
        listening = true
        updateQuery()
    }

    fun stop() {
        listening = false
        updateQuery()
    }

    override fun onComplete(success: Boolean, key: String, message: OutMessage, location: Location) {
        val status = if (success) Status.DELIVERED else Status.ERROR

        // The lookup depends on the serverKey stored by sendMessage.
        val entry = chatMessageManager.findByServerKey(key)
        entry?.status = status
        chatMessageManager.save(entry)
    }

    override fun onMessage(key: String, message: InMessage) {
        // Skipping known keys means a message seen again after a re-query is not stored twice.
        val keyExists = chatMessageManager.keyExists(key)
        if (!keyExists) {
            // The !! throws if the timestamp cannot be converted.
            val messageDateTime = DBToolsThreeTenFormatter.longToLocalDateTime(message.timestamp)!!

            // Old messages will be ignored
            if (messageDateTime.isAfter(LocalDateTime.now().minusHours(36))) {
                val entry = ChatMessage()
                entry.serverKey = key
                entry.sentDateTime = messageDateTime
                entry.fromUser = message.user
                entry.fromLat = message.latitude
                entry.fromLng = message.longitude
                entry.messageType = MessageType.fromId(message.type)
                entry.message = cleanMessage(message.message)
                entry.status = Status.DELIVERED

                chatMessageManager.save(entry)
            }
        }
    }

    /**
     * Every state change calls this. Listeners are cleared when stopped or when there is no
     * location; otherwise messages are queried with the current location and radius.
     */
    private fun updateQuery() {
        val localLocation = lastLocation
        if (localLocation == null || !listening) {
            firebaseManager.clearListeners()
        } else {
            firebaseManager.queryMessages(localLocation, radius, this)
        }
    }

    // Currently returns the message unchanged
    private fun cleanMessage(message: String): String {
        return message
    }
}
