package com.gardaren.pokechat.ui.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.gardaren.pokechat.Analytics
import com.gardaren.pokechat.InternalIntents
import com.gardaren.pokechat.inject.Injector
import com.gardaren.pokechat.model.database.DatabaseManager
import com.gardaren.pokechat.model.database.DatabaseManagerConst
import com.google.android.gms.analytics.HitBuilders

import javax.inject.Inject

/**
 * The launcher. It has no screen of its own: it opens the chat screen, whose BaseActivity sends the
 * user on to sign-in or the username setup when needed.
 */
class StartupActivity : AppCompatActivity() {

	@Inject lateinit var analytics: Analytics
	@Inject lateinit var databaseManager: DatabaseManager
	@Inject lateinit var internalIntents: InternalIntents

	init {
		Injector.get().inject(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Opens the message database, creating it on the first run, before any screen reads it.
		databaseManager.getWritableDatabase(DatabaseManagerConst.MAIN_DATABASE_NAME)

		analytics.send(HitBuilders.EventBuilder()
				.setCategory(Analytics.CATEGORY_STARTUP)
				.build())

		internalIntents.showChatMessages(this)
		finish()
	}
}
