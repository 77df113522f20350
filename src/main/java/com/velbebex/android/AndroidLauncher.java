/*
 * Android activity that hosts the libGDX game and acts as its ActionResolver, so game code can
 * show ads, send analytics screen views and show toasts. onCreate makes the window fullscreen,
 * wraps the game view in a RelativeLayout and pins the banner ad to its bottom edge. Ad, view and
 * toast work is posted with runOnUiThread, since Android views may only be changed on the UI
 * thread. Trackers are created lazily and cached in mTrackers, and onStart and onStop report the
 * activity to the same analytics instance.
 */
package com.velbebex.android;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.lantetor.R;
import com.velbebex.ActionResolver;
import com.velbebex.Puzzle_game;

import java.util.HashMap;

public class AndroidLauncher extends AndroidApplication implements ActionResolver {
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    AdView bannerAd;
    InterstitialAd interstitialAd;
    public enum TrackerName {
        APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
    }

    /**
     * Filled by getTracker, one entry per requested name; a name maps to null when no tracker is
     * built for it.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();


    /**
     * Builds a tracker on the first request for a name and returns the cached one after that;
     * synchronized so two callers cannot both build one. Only GLOBAL_TRACKER gets a tracker,
     * configured from R.xml.global_tracker with advertising-ID collection on. APP_TRACKER and
     * ECOMMERCE_TRACKER are stored and returned as null.
     */
    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.setDryRun(false);
            analytics.getLogger()
                    .setLogLevel(Logger.LogLevel.INFO);
            Tracker t = null;
            if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t=  analytics.newTracker(R.xml.global_tracker);
            }

            if (t!=null)  t.enableAdvertisingIdCollection(true);
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }

    private Tracker globalTracker;

    /**
     * Sends one screen-view hit under the given name through the global tracker, which getTracker
     * creates on the first call.
     */
    @Override
    public void setTrackerScreenName(String path) {
        globalTracker = getTracker(TrackerName.GLOBAL_TRACKER);
        globalTracker.setScreenName(path);
        globalTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void onStart() {
        System.out.println("ANDROID START");
        super.onStart();
        // Paired with reportActivityStop in onStop, marking the span while the activity is
        // started.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onStop() {
        System.out.println("ANDROID STOP");
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("ANALISTICS on create");


        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Android accepts window features only before setContentView, so the title bar is dropped
        // here; the flags then make the window fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);



        // The game receives this activity as its ActionResolver, so its ad and analytics calls
        // land in the methods below.
        View gameView = initializeForView(new Puzzle_game(this), config);

        // Must run before the banner is added to the layout, because this call is what creates
        // bannerAd.
        setupAds();
        RelativeLayout layout = new RelativeLayout(this);

        layout.addView(gameView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The game view fills the layout, and the banner, added second, is drawn over it at the
        // bottom, full width and as tall as the ad.
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(bannerAd, adParams);

        setContentView(layout);
    }
    /**
     * Creates the banner, hidden until showBannerAd, and the interstitial, each with its unit ID;
     * no ad is requested here.
     */
    public void setupAds() {

        bannerAd = new AdView(this);
        bannerAd.setVisibility(View.INVISIBLE);
        bannerAd.setAdUnitId(BANNER_AD_UNIT_ID);
        bannerAd.setAdSize(AdSize.SMART_BANNER);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(INTERSTITIAL_UNIT_ID);
    }
    @Override
    public void showBannerAd() {
        // Each call makes the banner visible and sends a new ad request. hideBannerAd only hides
        // it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.setVisibility(View.VISIBLE);
                bannerAd.loadAd(new AdRequest.Builder().build());

            }
        });
    }

    @Override
    public void hideBannerAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.setVisibility(View.INVISIBLE);
            }

        }
        );
    }


    /**
     * True only when Wi-Fi network info exists and is connected; a connection still being made
     * counts as false here.
     */
    public boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return ni != null && ni.isConnected();
    }

    /**
     * True when mobile or Wi-Fi is connected or still connecting, unlike isWifiConnected, which
     * needs a finished connection. Returns false when there is no connectivity service.
     */
    public boolean isInternetConnected(){
        boolean result =false;
        ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        if(connectivityManager!=null){
            //проверка подключения через мобильную сеть
            boolean is3g =false;
            if(connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) !=null) {
                is3g =
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                                .isConnectedOrConnecting();
            }
            //проверка подключения через wi-fi
            boolean iswifi =false;
            if(connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) !=null) {
                iswifi =
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                                .isConnectedOrConnecting();
            }
            if(is3g|| iswifi) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void loadInterstitialAd() {
        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AdRequest interstitialRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(interstitialRequest);
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void showInterstitialAd() {
        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // If no ad has finished loading, the call does nothing.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        System.out.println("interstitial Show");
                    }

                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void showAndLoadInterstitialAd() {
        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Shows a loaded ad, or else starts a load so a later call can show it; one
                    // call never does both.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        System.out.println("interstitial Show");

                    } else {
                        AdRequest interstitialRequest = new AdRequest.Builder().build();
                        interstitialAd.loadAd(interstitialRequest);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void showAndroidMessage(String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AndroidLauncher.this.getApplicationContext(),
                        s, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
