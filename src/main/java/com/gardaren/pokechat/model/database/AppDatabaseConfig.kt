package com.gardaren.pokechat.model.database

import android.app.Application

import org.dbtools.android.domain.config.DatabaseConfig

/**
 * Keeps the one database, MAIN_DATABASE_NAME, in the application's private storage.
 */
class AppDatabaseConfig(private val application: Application) : DatabaseConfig {

    override fun getApplication(): Application = application

    override fun getDatabaseNames(): List<String> = listOf(DatabaseManagerConst.MAIN_DATABASE_NAME)
}
