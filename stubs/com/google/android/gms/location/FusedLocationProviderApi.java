// Stands in for Play services' FusedLocationProviderApi (plain stand-in): locations are the device's own,
// from Android's LocationManager (its last known locations, and updates from its providers on the main looper).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {

    private static final String TAG = "FusedLocationApi";

    private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = locationManager(client);
        Location newest = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null
                        || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            // Without location permission this stub logs and returns null, where Play services
            // throws SecurityException.
            Log.w(TAG, "No location permission", e);
        }
        return newest;
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        removeLocationUpdates(client, listener);
        LocationManager manager = locationManager(client);
        android.location.LocationListener forward = listener::onLocationChanged;
        try {
            // The passive provider repeats the other providers' locations, so it is left out.
            for (String provider : manager.getAllProviders()) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    // Only the fastest interval is used, as the least time between updates; the
                    // request's interval and priority are ignored, where Play services weighs them
                    // for accuracy and power.
                    manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, forward,
                            Looper.getMainLooper());
                }
            }
            registered.put(listener, forward);
        } catch (SecurityException e) {
            Log.w(TAG, "No location permission", e);
            manager.removeUpdates(forward);
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forward = registered.remove(listener);
        if (forward != null) {
            locationManager(client).removeUpdates(forward);
        }
    }
}
