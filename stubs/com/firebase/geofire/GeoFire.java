// Stand-in for GeoFire (com.firebase:geofire-android), whose served builds need the Firebase Realtime
// Database client that no registry here serves. Works on the in-memory database stand-in: each key's
// location is stored under the GeoFire reference as <key>/l = [latitude, longitude].
package com.firebase.geofire;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class GeoFire {

    public interface CompletionListener {
        void onComplete(String key, DatabaseError error);
    }

    private final DatabaseReference ref;

    public GeoFire(DatabaseReference ref) {
        this.ref = ref;
    }

    public void setLocation(final String key, GeoLocation location, final CompletionListener listener) {
        Map<String, Object> node = Collections.<String, Object>singletonMap("l", Arrays.asList(location.latitude, location.longitude));
        ref.updateChildren(Collections.<String, Object>singletonMap(key, node), new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError error, DatabaseReference ref) {
                if (listener != null) {
                    listener.onComplete(key, error);
                }
            }
        });
    }

    public GeoQuery queryAtLocation(GeoLocation center, double radius) {
        return new GeoQuery(ref, center, radius);
    }
}
