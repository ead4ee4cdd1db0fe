/* Stand-in for the AdMob SDK's InterstitialAd: loads and "shows" at once, without any UI. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An AdMob interstitial. A load reports onAdLoaded() on the main looper; showing a loaded ad
 * reports onAdClosed() on the main looper and leaves the ad no longer loaded.
 */
public final class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: reports it closed on the main looper. Does nothing if not loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Nothing appears on screen, while AdMob's show() opens a full-screen ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }

    /** Loads a test ad: marks it loaded and reports onAdLoaded() on the main looper. */
    public void loadAd(AdRequest request) {
        // Always succeeds with no network request and no ad unit check, while AdMob's loadAd()
        // needs an ad unit ID set first and can report onAdFailedToLoad().
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
