/*
 * Callback that reports whether a send fully succeeded, and echoes the key, message and location.
 */
package com.gardaren.pokechat.model.firebase

import android.location.Location

interface MessageSendListener {
    fun onComplete(success: Boolean, key: String, message: OutMessage, location: Location)
}
