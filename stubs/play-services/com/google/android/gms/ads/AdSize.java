// Stand-in for Google Play services' AdSize: only the banner height that AdView needs.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * The height is fixed at 50 dp, while the real smart banner's height follows the screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
