// Stand-in for GeoQuery of GeoFire (com.firebase:geofire-android), whose served builds need the Firebase
// Realtime Database client that no registry here serves. Watches the GeoFire node of the in-memory
// database stand-in and tells each listener, on the main thread, which keys lie within the radius (km,
// great-circle distance) of the centre: entered, moved, exited, and ready after its first pass.
package com.firebase.geofire;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeoQuery {

    private static final double EARTH_RADIUS_KM = 6371.0;

    private final DatabaseReference ref;
    private GeoLocation center;
    private double radius;
    private DataSnapshot locations;
    // The keys each listener has been told are inside, with their locations.
    private final Map<GeoQueryEventListener, Map<String, GeoLocation>> inside = new LinkedHashMap<>();
    private final Set<GeoQueryEventListener> ready = new HashSet<>();

    private final ValueEventListener watcher = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            locations = snapshot;
            update();
        }

        @Override
        public void onCancelled(DatabaseError error) {
            for (GeoQueryEventListener listener : new ArrayList<>(inside.keySet())) {
                listener.onGeoQueryError(error);
            }
        }
    };

    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    GeoQuery(DatabaseReference ref, GeoLocation center, double radius) {
        this.ref = ref;
        this.center = center;
        this.radius = radius;
    }

    public GeoLocation getCenter() {
        return center;
    }

    public void setCenter(GeoLocation center) {
        this.center = center;
        new Handler(Looper.getMainLooper()).post(update);
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
        new Handler(Looper.getMainLooper()).post(update);
    }

    public void addGeoQueryEventListener(GeoQueryEventListener listener) {
        boolean first = inside.isEmpty();
        // Adding a listener that is already present starts it over with no keys told, and it is
        // never told it is ready again; GeoFire throws IllegalArgumentException for a listener
        // added twice.
        inside.put(listener, new HashMap<String, GeoLocation>());
        if (first) {
            ref.addValueEventListener(watcher);
        } else {
            new Handler(Looper.getMainLooper()).post(update);
        }
    }

    public void removeGeoQueryEventListener(GeoQueryEventListener listener) {
        inside.remove(listener);
        ready.remove(listener);
        if (inside.isEmpty()) {
            ref.removeEventListener(watcher);
            locations = null;
        }
    }

    private void update() {
        if (locations == null) {
            return;
        }
        Map<String, GeoLocation> now = new HashMap<>();
        // Keys are matched by their "l" list alone, and every child of the node is scanned on each
        // pass; GeoFire instead queries the database by each key's "g" geohash.
        for (DataSnapshot child : locations.getChildren()) {
            Object node = child.getValue();
            Object l = node instanceof Map ? ((Map<?, ?>) node).get("l") : null;
            if (l instanceof List && ((List<?>) l).size() == 2) {
                List<?> latLng = (List<?>) l;
                GeoLocation location = new GeoLocation(((Number) latLng.get(0)).doubleValue(), ((Number) latLng.get(1)).doubleValue());
                if (distanceKm(center, location) <= radius) {
                    now.put(child.getKey(), location);
                }
            }
        }
        for (GeoQueryEventListener listener : new ArrayList<>(inside.keySet())) {
            Map<String, GeoLocation> told = inside.get(listener);
            for (String key : new ArrayList<>(told.keySet())) {
                if (!now.containsKey(key) && inside.get(listener) == told) {
                    told.remove(key);
                    listener.onKeyExited(key);
                }
            }
            for (Map.Entry<String, GeoLocation> entry : now.entrySet()) {
                GeoLocation before = told.get(entry.getKey());
                GeoLocation location = entry.getValue();
                if (inside.get(listener) != told) {
                    break;
                }
                told.put(entry.getKey(), location);
                if (before == null) {
                    listener.onKeyEntered(entry.getKey(), location);
                } else if (before.latitude != location.latitude || before.longitude != location.longitude) {
                    listener.onKeyMoved(entry.getKey(), location);
                }
            }
            // Each listener hears onGeoQueryReady once only; in GeoFire it comes again after each
            // change of centre or radius, once that change's events have been fired.
            if (inside.get(listener) == told && ready.add(listener)) {
                listener.onGeoQueryReady();
            }
        }
    }

    private static double distanceKm(GeoLocation a, GeoLocation b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
