/*
 * Robolectric tests of the Android host. Each test gets a fresh GameHost that launches
 * AndroidLauncher on a GL surface that draws nothing. The tests then call the activity's ad,
 * message, network and sound methods and check the effects through Robolectric shadows, view
 * state, and the logs that the AdView, InterstitialAd and Tracker classes on the test class path
 * write.
 */
package com.velbebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.view.View;
import android.view.ViewGroup;
import com.velbebex.Settings;
import com.velbebex.Sounds;
import com.velbebex.gameObject.PuzzleParts;
import host.GameHost;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    private final GameHost host = GameHost.launch();
    private final AndroidLauncher activity = host.activity;

    @Test
    public void launchShowsTheGameWithTheBannerBelowAndTheFirstPuzzle() {
        // Two frames run the game's update and stage before anything is measured.
        host.frames(2);
        ViewGroup layout = (ViewGroup) activity.bannerAd.getParent();
        View gameView = layout.getChildAt(0);
        assertEquals(layout.getWidth(), gameView.getWidth());
        assertEquals(layout.getHeight(), gameView.getHeight());
        // The banner's bottom is the layout's bottom, and the game view fills the whole layout, so
        // the banner lies over the bottom edge of the game.
        assertEquals(layout.getHeight(), activity.bannerAd.getBottom());
        assertEquals(View.VISIBLE, activity.bannerAd.getVisibility());

        List<PuzzleParts> parts = host.game.playground.puzzleParts;
        assertEquals(2, parts.size());
        for (int i = 0; i < parts.size(); i++) {
            PuzzleParts part = parts.get(i);
            assertEquals(0.4f, part.getScaleX(), 0.001f);
            // The drawn centre is x + width * 0.4 / 2, so every part sits in one column centred at
            // x 600 at scale 0.4.
            assertEquals(600, part.getX() + part.getWidth() * part.getScaleX() / 2, 0.001f);
            // The slots stack 120 apart from y 24, so the first is at 24 and the second at 144.
            assertEquals(24 + 120 * i, part.getY(), 0.001f);
        }
        // The ad counts as loaded only after loadAd, so launch must already have requested one.
        assertTrue(activity.interstitialAd.isLoaded());
        // Tracker logs the hit type and then the current screen name, so this line shows that the
        // screen name was set before a screen view hit was sent.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("screenview Puzzle_game")));
    }

    @Test
    public void hideBannerAdHidesTheBanner() {
        activity.hideBannerAd();
        assertEquals(View.INVISIBLE, activity.bannerAd.getVisibility());
    }

    @Test
    public void showAndLoadInterstitialAdShowsALoadedAdAndElseLoadsOne() {
        // The first call finds the ad loaded at launch and shows it, which clears loaded; the
        // second call finds none loaded and loads one.
        activity.showAndLoadInterstitialAd();
        assertFalse(activity.interstitialAd.isLoaded());
        activity.showAndLoadInterstitialAd();
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void showAndroidMessageShowsAToast() {
        activity.showAndroidMessage("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkStateFollowsWifiAndMobile() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The arguments are state, network type, subtype, available and connected.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertTrue(activity.isWifiConnected());
        assertTrue(activity.isInternetConnected());

        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // A mobile network that is only connecting, with no wifi, must still count as internet.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(DetailedState.CONNECTING, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(activity.isWifiConnected());
        assertTrue(activity.isInternetConnected());

        // With neither wifi nor mobile info present, there is no internet.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertFalse(activity.isInternetConnected());
    }

    @Test
    public void playSoundObeysSoundEnabledAndSkipsMissingSounds() {
        try {
            Settings.soundEnabled = false;
            Sounds.playSound(host.recorder("click"));
            // A null sound is skipped without throwing.
            Sounds.playSound(null);
            assertTrue(host.played.isEmpty());
            Settings.soundEnabled = true;
            Sounds.playSound(host.recorder("click"));
            assertEquals(List.of("click"), host.played);
        } finally {
            Settings.soundEnabled = true;
        }
    }
}
