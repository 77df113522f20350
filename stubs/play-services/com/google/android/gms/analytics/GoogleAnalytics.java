// Stand-in for Google Play services' GoogleAnalytics, which Maven Central does not serve: logs the
// activity start and stop it would report, and makes trackers that log instead of sending.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Logger logger = new Logger();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public void setDryRun(boolean dryRun) {
    }

    public Logger getLogger() {
        return logger;
    }

    public Tracker newTracker(int configResId) {
        // The configuration resource is ignored, while the real call reads the tracker's settings
        // from it.
        return new Tracker();
    }

    public void reportActivityStart(Activity activity) {
        Log.i("Analytics", "activity start " + activity.getClass().getSimpleName());
    }

    public void reportActivityStop(Activity activity) {
        Log.i("Analytics", "activity stop " + activity.getClass().getSimpleName());
    }
}
