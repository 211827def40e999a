/*
 * Database field names shared by the message and user classes, so each toMap writes keys that
 * match the readers' property names.
 */
package com.gardaren.pokechat.model.firebase

object FirebaseConst {

    const val USERNAME = "username"
    const val USER_ID = "userId"
    const val USER = "user"
    const val TEAM = "team"
    const val TYPE = "type"
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"
    const val MESSAGE = "message"
    const val TIMESTAMP = "timestamp"

}
