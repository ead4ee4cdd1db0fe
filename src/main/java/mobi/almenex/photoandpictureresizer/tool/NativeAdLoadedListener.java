/*
 * Puts a loaded native ad on screen: it inflates the ad_unified2 layout as an unattached view, has
 * StartUp.populateNativeAdView fill it, then swaps it into the placeholder. loadNativeAds creates
 * one of these per request, bound to the placeholder that request should fill.
 */
package mobi.almenex.photoandpictureresizer.tool;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final StartUp activity;
    final LinearLayout adPlaceHolder;
    NativeAdLoadedListener(StartUp startUp,LinearLayout placeHolder){
        activity = startUp;
        adPlaceHolder = placeHolder;

    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
            .inflate(R.layout.ad_unified2, null);
    activity.populateNativeAdView(ad, adView);
    // Clearing first keeps the placeholder to a single ad view even if a later ad arrives.
    adPlaceHolder.removeAllViews();
    adPlaceHolder.addView(adView);
}
}
