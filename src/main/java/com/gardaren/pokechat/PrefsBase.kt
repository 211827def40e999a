package com.gardaren.pokechat

import android.content.SharedPreferences

/**
 * Each save is a single apply, written to disk asynchronously.
 */
abstract class PrefsBase(val preferences: SharedPreferences) {

    fun saveString(key: String, value: String) = preferences.edit { putString(key, value) }

    fun saveInt(key: String, value: Int) = preferences.edit { putInt(key, value) }
}
