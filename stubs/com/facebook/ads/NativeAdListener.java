/* Stand-in for the Audience Network SDK's NativeAdListener: native ad events. */
package com.facebook.ads;

/** Receives native ad events. */
public interface NativeAdListener {

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
