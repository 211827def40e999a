// Stands in for Play services' analytics Tracker (plain stand-in): each hit is logged, no service is reached.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        Log.i("Tracker", "hit for '" + trackingId + "': " + params);
    }
}
