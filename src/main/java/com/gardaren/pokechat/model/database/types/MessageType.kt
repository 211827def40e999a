/*
 * Each kind carries an explicit id, and fromId maps an id back, throwing IllegalStateException for
 * any other value.
 */
package com.gardaren.pokechat.model.database.types

/**
 * specifies type of chat message
 */
enum class MessageType(val id: Int) {
    GROUP(0),
    GLOBAL(1);

    companion object {
        fun fromId(id: Int): MessageType {
            return when (id) {
                GROUP.id -> GROUP
                GLOBAL.id -> GLOBAL
                else -> error("Invalid id: $id")
            }
        }
    }
}
