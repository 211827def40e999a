/*
 * Wraps a user id. toMap stores it under the FirebaseConst userId key, and the no-argument
 * constructor suits Firebase's class mapping.
 */
package com.gardaren.pokechat.model.firebase

class Username {
    var userId: String = ""

    @Suppress("unused")
    constructor()

    constructor(userId: String) {
        this.userId = userId
    }

    fun toMap(): Map<String, Any> {
        val result = HashMap<String, Any>()
        result[FirebaseConst.USER_ID] = userId

        return result
    }
}
