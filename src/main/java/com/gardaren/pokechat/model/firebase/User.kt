/*
 * Holds a username and team. toMap puts them under the FirebaseConst username and team keys, and
 * the no-argument constructor suits Firebase's class mapping.
 */
package com.gardaren.pokechat.model.firebase

class User {
    var username: String = ""
    var team: Int = 0

    @Suppress("unused")
    constructor()

    constructor(username: String, team: Int) {
        this.username = username
        this.team = team
    }

    fun toMap(): Map<String, Any> {
        val result = HashMap<String, Any>()
        result[FirebaseConst.USERNAME] = username
        result[FirebaseConst.TEAM] = team

        return result
    }
}
