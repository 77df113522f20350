// Stand-in for Google Play services' banner AdView, which Maven Central does not serve: an empty
// view of the banner's height that logs each ad request instead of fetching an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest request) {
        // No listener is told of the load, unlike the real AdView.
        Log.i("Ads", "banner load " + adUnitId);
    }
}
