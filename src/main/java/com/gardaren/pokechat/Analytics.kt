package com.gardaren.pokechat

import com.google.android.gms.analytics.Tracker

/**
 * Sends an analytics hit's parameters. Debug builds log them (AppModule); release builds send them
 * through a Google Analytics tracker.
 */
interface Analytics {

    fun send(params: MutableMap<String, String>)

    companion object {
        const val CATEGORY_ABOUT = "About"
        const val CATEGORY_STARTUP = "Startup"
        const val CATEGORY_CHAT_MESSAGE = "ChatMessage"
        const val ACTION_SEND = "Send"
    }

    class GoogleAnalytics(private val tracker: Tracker) : Analytics {
        override fun send(params: MutableMap<String, String>) {
            tracker.send(params)
        }
    }
}
