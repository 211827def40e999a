/*
 * Callback that receives each nearby message together with its database key.
 */
package com.gardaren.pokechat.model.firebase

interface MessageReceiveListener {
    fun onMessage(key: String, message: InMessage)
}
