/*
 * Pairs the username and team stored for a user with the account's photo address, which may be
 * null.
 */
package com.gardaren.pokechat.model.firebase.user

import android.net.Uri
import com.gardaren.pokechat.model.database.types.TeamType

data class FirebaseUserInfo(
    val username: String,
    val team: TeamType,
    val photoUri: Uri?
)
