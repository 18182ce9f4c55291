// Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics): makes Trackers
// that send nothing.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * Only logs the config id; the real library loads tracker settings from it.
     */
    public Tracker newTracker(int configResId) {
        Log.d("GoogleAnalytics", "newTracker " + configResId);
        return new Tracker();
    }
}
