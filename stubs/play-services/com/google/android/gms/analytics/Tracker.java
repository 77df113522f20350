// Stand-in for Google Play services' analytics Tracker: logs each hit with the current screen
// name instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String screenName;

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        // Nothing is sent, and hit fields other than &t are dropped.
        Log.i("Analytics", hit.get("&t") + " " + screenName);
    }
}
