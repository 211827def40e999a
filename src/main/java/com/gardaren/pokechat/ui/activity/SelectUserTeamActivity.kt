/*
 * Reads a trimmed username and the spinner's team and asks FirebaseUserManager to save them for
 * the signed-in Firebase user. Only when the server reports the name saved are both written to
 * Prefs, the chat screen opened and this screen finished; otherwise a toast says the name is taken
 * and the user can try another.
 */
package com.gardaren.pokechat.ui.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ArrayAdapter
import android.widget.Toast

import com.gardaren.pokechat.InternalIntents
import com.gardaren.pokechat.Prefs
import com.gardaren.pokechat.R
import com.gardaren.pokechat.inject.Injector
import com.gardaren.pokechat.model.database.types.TeamType
import com.gardaren.pokechat.model.firebase.user.FirebaseUserManager
import com.gardaren.pokechat.ui.widget.NoCapsInputFilter
import com.google.firebase.auth.FirebaseAuth

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_select_user_team.*

/**
 * A signed-in user without a username claims one and picks a team. No BaseActivity: its redirect
 * would send the user back here.
 */
class SelectUserTeamActivity : AppCompatActivity() {

	@Inject lateinit var prefs: Prefs
	@Inject lateinit var internalIntents: InternalIntents
	@Inject lateinit var firebaseUserManager: FirebaseUserManager

	// Injection runs at construction, so the lateinit fields are set before onCreate or any click
	// uses them.
	init {
		Injector.get().inject(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_select_user_team)

		usernameEditText.filters = arrayOf(NoCapsInputFilter())
		// The spinner's positions are read back through TeamType.getTypeForPosition in save(), so
		// this text list and that mapping must share one order.
		teamSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, TeamType.getSpinnerText(this))

		saveButton.setOnClickListener { save() }
	}

	private fun save() {
		// Trimming first means input of only spaces counts as blank and is refused.
		val username = usernameEditText.text.toString().trim()
		if (username.isBlank()) {
			Toast.makeText(this, R.string.username_required, Toast.LENGTH_SHORT).show()
			return
		}

		val team = TeamType.getTypeForPosition(teamSpinner.selectedItemPosition)
		// Assumes a signed-in user; with none, the !! throws.
		val user = FirebaseAuth.getInstance().currentUser!!
		firebaseUserManager.setUsername(user, username, team, object : FirebaseUserManager.UsernameListener {
			override fun usernameSaved(saved: Boolean) {
				if (saved) {
					prefs.setUsername(username)
					prefs.setTeamType(team)
					internalIntents.showChatMessages(this@SelectUserTeamActivity)
					finish()
				} else {
					Toast.makeText(this@SelectUserTeamActivity, R.string.username_taken, Toast.LENGTH_LONG).show()
				}
			}
		})
	}
}
