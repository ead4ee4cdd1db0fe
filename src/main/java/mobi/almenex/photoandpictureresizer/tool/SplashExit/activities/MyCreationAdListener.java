/*
 * When a native ad arrives, this listener inflates the ad_main_unified layout and has
 * MyCreationActivity fill it through populateNativeAd. It then swaps the filled view into the
 * given container. Clearing the container first leaves exactly one ad view in it, replacing any
 * earlier child.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import mobi.almenex.photoandpictureresizer.tool.R;

class MyCreationAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MyCreationActivity activity;
    final LinearLayout layout;

    MyCreationAdListener(MyCreationActivity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.layout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_main_unified, null);
        activity.populateNativeAd(unifiedNativeAd, adView);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
