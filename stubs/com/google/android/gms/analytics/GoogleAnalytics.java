// Stands in for Play services' GoogleAnalytics (plain stand-in): makes trackers that reach no service.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    private GoogleAnalytics() {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
