/*
 * Player teams, each with a numeric value, plus lookups by list position or by stored value and
 * the localized labels for a spinner.
 */
package com.gardaren.pokechat.model.database.types

import android.content.Context
import com.gardaren.pokechat.R

/**
 * name is only a constructor parameter, not a property, so the enum's built-in name stays BLUE,
 * RED or YELLOW.
 */
enum class TeamType(val value: Int, name: String) {
    BLUE(1, "blue"),
    RED(2, "red"),
    YELLOW(3, "yellow");

    companion object {

        fun getTypeForPosition(position: Int): TeamType {
            val values = TeamType.values()

            // Positions are ordinals 0..2 and values run 1..3: position 0 is BLUE, whose value is
            // 1.
            if (position >= values.size) {
                throw IllegalStateException("Unexpected team position: $position")
            }

            return values[position]
        }

        fun getTypeForTeam(team: Int): TeamType {
            // Any number other than 1 or 2 gives YELLOW, including 0 and 3.
            return when (team) {
                BLUE.value -> BLUE
                RED.value -> RED
                else -> YELLOW
            }
        }

        fun getSpinnerText(context: Context): Array<String> {
            // The labels follow declaration order, so the spinner index a user picks can go
            // straight to getTypeForPosition.
            return arrayOf(context.getString(R.string.team_blue), context.getString(R.string.team_red), context.getString(R.string.team_yellow))
        }

    }
}
