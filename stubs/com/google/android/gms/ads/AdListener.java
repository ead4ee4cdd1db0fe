/* Stand-in for the AdMob SDK's AdListener: ad events with empty default bodies. */
package com.google.android.gms.ads;

/** Receives ad events; subclasses override the ones they need. */
public abstract class AdListener {

    /** Called when an ad has loaded. */
    public void onAdLoaded() {
    }

    /** Called when a shown ad has been closed. */
    public void onAdClosed() {
    }

    /** Called when an ad fails to load. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** Called when a click is recorded for an ad; the stand-in never records one. */
    public void onAdClicked() {
    }
}
