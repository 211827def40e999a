/*
 * Batches edits on one SharedPreferences editor, then commits them asynchronously through apply.
 */
@file:JvmName("PrefsKt")

package com.gardaren.pokechat

import android.content.SharedPreferences

inline fun SharedPreferences.edit(func: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.func()
    editor.apply()
}
