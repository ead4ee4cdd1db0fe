/* Stand-in for the Audience Network SDK's NativeAd: a plain test ad in words. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * An Audience Network native ad. A load reports onAdLoaded(this) on the main looper; the getters
 * return plain test words.
 */
public class NativeAd implements Ad {

    private final String placementId;
    private NativeAdListener listener;
    private View adView;
    private MediaView mediaView;
    private AdIconView iconView;
    private List<View> clickableViews;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads the test ad: reports onAdLoaded(this) on the main looper. */
    public void loadAd() {
        // Unlike the SDK, nothing is fetched, and onError and onMediaDownloaded are never called.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /** Keeps the views the ad is shown in; nothing reads them. */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
            List<View> clickableViews) {
        // No click handling is attached to these views, so onAdClicked never fires, unlike the
        // SDK.
        this.adView = view;
        this.mediaView = mediaView;
        this.iconView = iconView;
        this.clickableViews = clickableViews;
    }

    /** Forgets the views given to registerViewForInteraction. */
    public void unregisterView() {
        adView = null;
        mediaView = null;
        iconView = null;
        clickableViews = null;
    }

    public String getAdvertiserName() {
        return "Test advertiser";
    }

    public String getAdBodyText() {
        return "A test ad from the stand-in.";
    }

    public String getAdSocialContext() {
        return "Test ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
