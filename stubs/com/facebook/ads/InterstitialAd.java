/* Stand-in for the Audience Network SDK's InterstitialAd: loads and "shows" at once, without UI. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An Audience Network interstitial. A load reports onAdLoaded(this) on the main looper; showing a
 * loaded ad reports onInterstitialDisplayed then onInterstitialDismissed on the main looper and
 * leaves the ad no longer loaded.
 */
public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The context is ignored and placementId is never read; unlike the SDK, no ad request is ever
     * made.
     */
    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads a test ad: marks it loaded and reports onAdLoaded(this) on the main looper. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: reports it displayed, then dismissed. Does nothing if not loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Both events fire in one posted task with nothing shown, and onError,
                    // onAdClicked and onLoggingImpression are never called, unlike the SDK.
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }
}
