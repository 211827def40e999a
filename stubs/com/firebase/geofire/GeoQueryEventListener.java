// Stand-in for GeoQueryEventListener of GeoFire (com.firebase:geofire-android), whose served builds need
// the Firebase Realtime Database client that no registry here serves.
package com.firebase.geofire;

import com.google.firebase.database.DatabaseError;

public interface GeoQueryEventListener {
    void onKeyEntered(String key, GeoLocation location);

    void onKeyExited(String key);

    void onKeyMoved(String key, GeoLocation location);

    void onGeoQueryReady();

    void onGeoQueryError(DatabaseError error);
}
