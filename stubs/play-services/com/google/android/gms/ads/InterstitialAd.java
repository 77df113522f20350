// Stand-in for Google Play services' InterstitialAd: counts as loaded after loadAd until it is
// shown, and logs loads and shows instead of fetching or showing an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // The ad counts as loaded at once, whereas the real ad loads asynchronously and may fail.
        loaded = true;
        Log.i("Ads", "interstitial load " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("Ads", "interstitial show " + adUnitId);
    }
}
