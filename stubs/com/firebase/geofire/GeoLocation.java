// Stand-in for GeoLocation of GeoFire (com.firebase:geofire-android), whose served builds need the
// Firebase Realtime Database client that no registry here serves: a latitude and longitude in degrees.
package com.firebase.geofire;

public class GeoLocation {

    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
