// Stand-in for Google Play services' analytics Logger: takes the log level and keeps nothing.
package com.google.android.gms.analytics;

public class Logger {
    public static class LogLevel {
        public static final int INFO = 1;
    }

    public void setLogLevel(int level) {
    }
}
