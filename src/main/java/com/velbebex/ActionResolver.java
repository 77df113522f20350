/*
 * Puzzle_game keeps one of these in a static field, and create() uses it to name the tracked
 * screen and show the banner.
 */
package com.velbebex;

/**
 * What the game asks of the platform it runs on: ads, analytics, messages and network state.
 */
public interface ActionResolver {
    void setTrackerScreenName(String path);

    void showBannerAd();

    void hideBannerAd();

    void loadInterstitialAd();

    void showInterstitialAd();

    void showAndLoadInterstitialAd();

    void showAndroidMessage(String s);
}
