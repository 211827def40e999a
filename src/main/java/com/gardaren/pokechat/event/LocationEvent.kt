/*
 * Event carrying a Location, which may be null.
 */
package com.gardaren.pokechat.event

import android.location.Location

class LocationEvent(val location: Location?)
