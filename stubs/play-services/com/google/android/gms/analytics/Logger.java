// Stand-in for Google Play services' analytics Logger: takes the log level and keeps nothing.
package com.google.android.gms.analytics;

public class Logger {
    public void setLogLevel(int level) {
    }
}
