/*
 * Keeps the user's name, team and range in the injected SharedPreferences, writing through
 * base-class helpers and reading back with fixed defaults.
 */
package com.gardaren.pokechat

import android.content.SharedPreferences
import com.gardaren.pokechat.model.database.types.RangeType
import com.gardaren.pokechat.model.database.types.TeamType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Prefs @Inject constructor(preferences: SharedPreferences) : PrefsBase(preferences) {

    fun setUsername(username: String) = saveString(PREF_USERNAME, username)

    /**
     * Yields an empty string when no name is saved, as after signOut.
     */
    fun getUsername(): String = preferences.getString(PREF_USERNAME, "")

    fun setTeamType(teamType: TeamType) = saveInt(PREF_TEAM, teamType.value)

    fun getTeamType(): TeamType {
        // The team is stored as its int value and mapped back on read; when nothing is saved, the
        // BLUE value is used.
        val teamValue = preferences.getInt(PREF_TEAM, TeamType.BLUE.value)
        return TeamType.getTypeForTeam(teamValue)
    }

    fun setRangeType(rangeType: RangeType) = saveInt(PREF_RANGE, rangeType.rangeValue)

    fun getRangeType(): RangeType {
        val rangeValue = preferences.getInt(PREF_RANGE, RangeType.RANGE_20K.rangeValue)
        return RangeType.getTypeForRange(rangeValue)
    }

    /**
     * Removes name and team in one batched apply but keeps the saved range.
     */
    fun signOut() {
        preferences.edit {
            remove(PREF_TEAM)
            remove(PREF_USERNAME)
        }
    }

    companion object {
        val PREF_USERNAME = "pref_username"
        val PREF_TEAM = "pref_team"
        val PREF_RANGE = "pref_range"
    }
}
