/*
 * Delivery states of a chat message; STATUS stores their ordinals.
 */
package com.gardaren.pokechat.model.database.main.chatmessage

enum class Status {
    REQUESTED,
    DELIVERED,
    ERROR
}
