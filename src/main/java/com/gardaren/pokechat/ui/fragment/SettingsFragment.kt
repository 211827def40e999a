/*
 * Loads the preference screen from R.xml.preferences, then replaces the username and team entries'
 * summaries with the values in Prefs, read once in onCreate.
 */
package com.gardaren.pokechat.ui.fragment

import android.os.Bundle
import android.preference.PreferenceFragment

import com.gardaren.pokechat.Prefs
import com.gardaren.pokechat.R
import com.gardaren.pokechat.inject.Injector
import com.gardaren.pokechat.model.database.types.TeamType

/**
 * Shows what Prefs holds for the signed-in user, read-only.
 */
class SettingsFragment : PreferenceFragment() {

    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addPreferencesFromResource(R.xml.preferences)

        val prefs = Prefs(preferenceManager.sharedPreferences)
        findPreference(Prefs.PREF_USERNAME).summary = prefs.getUsername()
        // Indexes the spinner texts by the enum's ordinal, so TeamType.getSpinnerText must list
        // the teams in declaration order.
        findPreference(Prefs.PREF_TEAM).summary = TeamType.getSpinnerText(activity)[prefs.getTeamType().ordinal]
    }
}
