package com.gardaren.pokechat.model.database

import org.dbtools.android.domain.config.DatabaseConfig

/**
 * The app's database manager; DatabaseBaseManager builds the schema.
 */
class DatabaseManager(databaseConfig: DatabaseConfig) : DatabaseBaseManager(databaseConfig)
