/*
 * Builds a message to write to the messages reference. toMap turns its fields into a map keyed by
 * FirebaseConst names, and FirebaseManager.sendMessage stores that map under a new push key. The
 * keys match InMessage's property names, so the same record reads back as an InMessage.
 */
package com.gardaren.pokechat.model.firebase

import com.gardaren.pokechat.model.database.types.MessageType
import com.google.firebase.database.ServerValue

class OutMessage {
    var user: String = ""
    var team: Int = 0
    var type: Int = MessageType.GROUP.id
    var message: String = ""
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()
    /**
     * This is a server-value placeholder. The database replaces it with its own time on write, so
     * the stored timestamp becomes a number.
     */
    var timestamp = ServerValue.TIMESTAMP


    @Suppress("unused")
    constructor()

    constructor(user: String, team: Int, type: MessageType, message: String, latitude: Double, longitude: Double) : super() {
        this.user = user
        this.team = team
        // Only the enum's id is stored, which matches InMessage's Int type field.
        this.type = type.id
        this.message = message
        this.latitude = latitude
        this.longitude = longitude
    }

    fun toMap(): Map<String, Any> {
        val result = HashMap<String, Any>()
        result[FirebaseConst.USER] = user
        result[FirebaseConst.TEAM] = team
        result[FirebaseConst.TYPE] = type
        result[FirebaseConst.LATITUDE] = latitude
        result[FirebaseConst.LONGITUDE] = longitude
        result[FirebaseConst.MESSAGE] = message
        result[FirebaseConst.TIMESTAMP] = timestamp

        return result
    }


}
