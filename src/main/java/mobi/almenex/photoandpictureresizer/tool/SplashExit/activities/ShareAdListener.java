/*
 * When a native ad arrives, this listener inflates the ad_home_unified layout and has
 * ShareActivity fill it through populateNativeAdView. It then swaps the view into the container.
 * Clearing the container first leaves exactly one ad view in it.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import mobi.almenex.photoandpictureresizer.tool.R;

class ShareAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ShareActivity activity;
    final LinearLayout layout;

    ShareAdListener(ShareActivity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.layout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_home_unified, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
