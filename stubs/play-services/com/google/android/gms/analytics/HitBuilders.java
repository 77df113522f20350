// Stand-in for Google Play services' HitBuilders: a screen view hit as its parameter map.
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.Map;

public class HitBuilders {
    public static class AppViewBuilder {
        public Map<String, String> build() {
            return Collections.singletonMap("&t", "screenview");
        }
    }
}
