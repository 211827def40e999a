/*
 * Holds the database name that DatabaseBaseManager matches before creating the chat table.
 */
package com.gardaren.pokechat.model.database

object DatabaseManagerConst{
    const val MAIN_DATABASE_NAME = "main"
}
