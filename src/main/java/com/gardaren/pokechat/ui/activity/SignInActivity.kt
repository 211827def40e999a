/*
 * The sign-in button opens Google's sign-in screen with RC_SIGN_IN; onActivityResult turns a
 * successful result's account ID token into a Firebase credential and signs in with it. Once
 * Firebase accepts, FirebaseUserManager is asked for the user's stored record, which picks the
 * next screen and, when present, fills Prefs. Any failure along the way shows the same toast and
 * leaves the user here to retry.
 */
package com.gardaren.pokechat.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Toast

import com.gardaren.pokechat.ExternalIntents
import com.gardaren.pokechat.InternalIntents
import com.gardaren.pokechat.Prefs
import com.gardaren.pokechat.R
import com.gardaren.pokechat.inject.Injector
import com.gardaren.pokechat.model.firebase.user.FirebaseUserInfo
import com.gardaren.pokechat.model.firebase.user.FirebaseUserManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_sign_in.*

/**
 * Signs in with a Google account, then hands on to the chat screen for a known user or to the
 * username setup for a new one. No BaseActivity: there is no signed-in user here yet.
 */
class SignInActivity : AppCompatActivity() {

	companion object {
		/**
		 * Ties the sign-in result back in onActivityResult; results with other request codes are
		 * passed over.
		 */
		const val RC_SIGN_IN = 9001
	}

	@Inject lateinit var internalIntents: InternalIntents
	@Inject lateinit var externalIntents: ExternalIntents
	@Inject lateinit var firebaseUserManager: FirebaseUserManager
	@Inject lateinit var prefs: Prefs

	// Built lazily on the first click. The ID token requested for default_web_client_id is what
	// firebaseSignIn exchanges for a Firebase credential.
	private val googleApiClient by lazy {
		val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken(getString(R.string.default_web_client_id))
				.requestEmail()
				.build()
		GoogleApiClient.Builder(this)
				.addApi(Auth.GOOGLE_SIGN_IN_API, options)
				.build()
	}

	init {
		Injector.get().inject(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_sign_in)

		signInButton.setOnClickListener { externalIntents.showGoogleSignIn(this, googleApiClient, RC_SIGN_IN) }
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (requestCode == RC_SIGN_IN) {
			val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
			// A cancelled screen or an unsuccessful result both end in the failure toast.
			if (resultCode == Activity.RESULT_OK && result.isSuccess) {
				firebaseSignIn(result.signInAccount)
			} else {
				showSignInFailed()
			}
		}
	}

	private fun firebaseSignIn(account: GoogleSignInAccount) {
		// Only the Google ID token is used; the access-token argument is null.
		val credential = GoogleAuthProvider.getCredential(account.idToken, null)
		// Registering with the activity scopes the listener to it, so Play services drops it when
		// the activity stops.
		FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this) { task ->
			if (task.isSuccessful) {
				showUserScreen(task.result.user)
			} else {
				showSignInFailed()
			}
		}
	}

	private fun showUserScreen(user: FirebaseUser) {
		firebaseUserManager.getUserInfo(user, object : FirebaseUserManager.UserInfoListener {
			override fun onUserInfo(userInfo: FirebaseUserInfo?) {
				// A user with a record has chosen a username and team before.
				if (userInfo != null) {
					prefs.setUsername(userInfo.username)
					prefs.setTeamType(userInfo.team)
					internalIntents.showChatMessages(this@SignInActivity)
				} else {
					internalIntents.showUsernameTeamSetup(this@SignInActivity)
				}
				// Finishing in both branches keeps Back from returning to sign-in.
				finish()
			}
		})
	}

	private fun showSignInFailed() {
		Toast.makeText(this, R.string.sign_in_failed, Toast.LENGTH_SHORT).show()
	}
}
