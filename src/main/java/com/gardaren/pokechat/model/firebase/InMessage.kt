/*
 * Holds a message as read back from the messages reference. The no-argument constructor and
 * mutable fields let snapshot.getValue fill it by property name.
 */
package com.gardaren.pokechat.model.firebase

import com.gardaren.pokechat.model.database.types.MessageType

class InMessage {
    var user: String = ""
    var team: Long = 0
    var type: Int = MessageType.GROUP.id
    var message: String = ""
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()
    /**
     * Holds the server's numeric time, which the database writes in place of OutMessage's
     * placeholder.
     */
    var timestamp: Long = 0

    @Suppress("unused")
    constructor()

    constructor(user: String, team: Long, type: Int, message: String, latitude: Double, longitude: Double, timestamp: Long) {
        this.user = user
        this.team = team
        this.type = type
        this.message = message
        this.latitude = latitude
        this.longitude = longitude
        this.timestamp = timestamp
    }
}
