// Stand-in for Google Analytics v4's Tracker (com.google.android.gms:play-services-analytics); the app
// calls nothing on it.
package com.google.android.gms.analytics;

public class Tracker {

    Tracker() {
    }
}
