/*
 * Base for screens that need a signed-in user. onCreate checks the Firebase user and the saved
 * username; if either is missing, it opens sign-in or username/team setup and finishes. While a
 * user is signed in, onStart starts the chat manager. onStop unsubscribes all subscriptions
 * collected through addSubscription and then stops the chat manager. A home press finishes the
 * screen unless a subclass overrides allowFinishOnHome.
 */
package com.gardaren.pokechat.ui.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem

import com.gardaren.pokechat.InternalIntents
import com.gardaren.pokechat.Prefs
import com.gardaren.pokechat.manager.ChatManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

import javax.inject.Inject

import rx.Subscription
import rx.subscriptions.CompositeSubscription

open class BaseActivity : AppCompatActivity() {

	@Inject lateinit var chatManager: ChatManager
	@Inject lateinit var prefs: Prefs
	@Inject lateinit var internalIntents: InternalIntents

	protected var firebaseAuth = FirebaseAuth.getInstance()
	protected var firebaseUser: FirebaseUser? = null
	private var compositeSubscription = CompositeSubscription()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		firebaseUser = firebaseAuth.currentUser

		if (firebaseUser == null) {
			internalIntents.showSignInActivity(this)
			finish()
		} else {
			val username = prefs.getUsername()
			if (username.isNullOrBlank()) {
				internalIntents.showUsernameTeamSetup(this)
				finish()
			}
		}
	}

	override fun onStart() {
		super.onStart()

		if (firebaseUser != null) {
			chatManager.start()
		}
	}

	override fun onStop() {
		compositeSubscription.unsubscribe()

		chatManager.stop()

		super.onStop()
	}

	fun addSubscription(subscription: Subscription) {
		// An unsubscribed CompositeSubscription unsubscribes anything added to it at once, so
		// after onStop a fresh one is made for new subscriptions.
		if (compositeSubscription.isUnsubscribed) {
			compositeSubscription = CompositeSubscription()
		}

		compositeSubscription.add(subscription)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (allowFinishOnHome() && item.itemId == android.R.id.home) {
				finish()
				true
		} else {
				super.onOptionsItemSelected(item)
		}
	}

	protected open fun allowFinishOnHome(): Boolean {
		return true
	}

	fun enableActionBarBackArrow(enable: Boolean) {
		supportActionBar?.let {
			it.setHomeButtonEnabled(enable)
			it.setDisplayHomeAsUpEnabled(enable)
		}
	}


}
