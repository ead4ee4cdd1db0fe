/*
 * Listens to StartUp's AdMob interstitial: when the ad closes, it calls
 * StartUp.loadAdmobInterstitial so another ad is requested. All other ad events keep AdListener's
 * default handling.
 */
package mobi.almenex.photoandpictureresizer.tool;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to StartUp's AdMob interstitial. When the ad is closed it requests the next one.
 */
class AdmobInterstitialListener extends AdListener {
    final StartUp activity;

    AdmobInterstitialListener(StartUp startUp) {
        activity = startUp;
    }

    @Override
    public void onAdClosed() {
        // Load the next interstitial ad.
        activity.loadAdmobInterstitial();
    }
}
