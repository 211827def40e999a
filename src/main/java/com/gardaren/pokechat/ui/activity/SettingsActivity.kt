/*
 * Hosts the read-only SettingsFragment under a toolbar with its back arrow turned on; as a
 * BaseActivity it gets the same sign-in redirect as the other screens.
 */
package com.gardaren.pokechat.ui.activity

import android.os.Bundle

import com.gardaren.pokechat.R
import com.gardaren.pokechat.inject.Injector
import com.gardaren.pokechat.ui.fragment.SettingsFragment

import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : BaseActivity() {

	init {
		Injector.get().inject(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_settings)

		setSupportActionBar(mainToolbar)
		enableActionBarBackArrow(true)

		// A restored activity already holds the fragment.
		if (savedInstanceState == null) {
			// The platform fragmentManager is used because SettingsFragment is a framework
			// PreferenceFragment, not a support fragment.
			fragmentManager.beginTransaction()
					.replace(R.id.settingsContainer, SettingsFragment())
					.commit()
		}
	}
}
