/* Stand-in for the Audience Network SDK's InterstitialAdListener: interstitial ad events. */
package com.facebook.ads;

/** Receives interstitial ad events. */
public interface InterstitialAdListener {

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
