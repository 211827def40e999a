/*
 * Constants for distance maths; addDistance divides its distance by EARTHS_RADIUS.
 */
package com.gardaren.pokechat.util

object LocationConsts {
    const val KM_TO_M = 1_000
    @JvmField val EARTHS_RADIUS = 6_378_137.0
}
