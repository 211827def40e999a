package com.gardaren.pokechat.util

import android.location.Location
import com.gardaren.pokechat.App
import com.gardaren.pokechat.util.LocationConsts.EARTHS_RADIUS
import java.lang.Math.asin
import java.lang.Math.atan2
import java.lang.Math.cos
import java.lang.Math.sin
import java.lang.Math.toDegrees
import java.lang.Math.toRadians

// Destination point reached from this location after travelling the given distance along the given bearing
fun Location.addDistance(distance: Double, bearing: Float): Location {
    val lat1: Double = toRadians(latitude)
    val lon1: Double = toRadians(longitude)
    val normalizedBearing: Double = toRadians(bearing.toDouble())
    // Distance must be in metres to match EARTHS_RADIUS; 6378.137 m gives 0.001 rad.
    val angularDistance: Double = distance / EARTHS_RADIUS

    // asin keeps the destination latitude within plus or minus 90 degrees.
    val lat2: Double = asin(sin(lat1) * cos(angularDistance) + cos(lat1) * sin(angularDistance) * cos(normalizedBearing))
    // atan2 keeps the longitude change within plus or minus pi.
    val lon2: Double = lon1 + atan2(sin(normalizedBearing) * sin(angularDistance) * cos(lat1),
            cos(angularDistance) - sin(lat1) * sin(lat2))

    // App.TAG is used as the provider name; only coordinates and bearing are set.
    val destination = Location(App.TAG)
    destination.latitude = toDegrees(lat2)
    destination.longitude = toDegrees(lon2)
    // The bearing on the destination is the reverse bearing, in degrees.
    destination.bearing = (180 + bearing) % 360
    return destination
}
