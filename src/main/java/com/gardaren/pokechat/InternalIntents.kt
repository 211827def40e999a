/*
 * Launches the app's screens on demand: each method builds an explicit Intent naming one activity
 * class and starts it through the Context the caller passes in. The class keeps no state, so the
 * single injected instance can be shared by every caller.
 */
package com.gardaren.pokechat

import android.content.Context
import android.content.Intent
import com.gardaren.pokechat.ui.activity.AboutActivity
import com.gardaren.pokechat.ui.activity.ChatMessagesActivity
import com.gardaren.pokechat.ui.activity.SelectUserTeamActivity
import com.gardaren.pokechat.ui.activity.SettingsActivity
import com.gardaren.pokechat.ui.activity.SignInActivity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Util functions for on demand internal intent processing.  Must have [Context] to execute them.
 */
@Singleton
class InternalIntents @Inject constructor() {

    /**
     * No extras or flags are added, so every target screen gets no input data and must read what
     * it needs itself.
     */
    fun showChatMessages(context: Context) {
        val intent = Intent(context, ChatMessagesActivity::class.java)
        context.startActivity(intent)
    }

    fun showUsernameTeamSetup(context: Context) {
        val intent = Intent(context, SelectUserTeamActivity::class.java)
        context.startActivity(intent)
    }

    fun showSettings(context: Context) {
        val settingIntent = Intent(context, SettingsActivity::class.java)
        context.startActivity(settingIntent)
    }

    fun showAbout(context: Context) {
        val aboutIntent = Intent(context, AboutActivity::class.java)
        context.startActivity(aboutIntent)
    }

    fun showSignInActivity(context: Context) {
        val signInIntent = Intent(context, SignInActivity::class.java)
        context.startActivity(signInIntent)
    }
}
