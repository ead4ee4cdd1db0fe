/*
 * Links the splash interstitial to navigation. A loaded ad asks SplashScreen to show it if ready.
 * Closing the ad and failing to load both take the same route to FirstSplashActivity, so the app
 * moves on whether or not an ad appears.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the splash interstitial once it loads. When it is closed or fails to load, opens
 * FirstSplashActivity and finishes the splash screen.
 */
class SplashAdListener extends AdListener {
    final SplashScreen activity;

    SplashAdListener(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialIfReady();
    }

    @Override
    public void onAdClosed() {
        openFirstSplash();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        openFirstSplash();
    }

    private void openFirstSplash() {
        activity.startActivity(new Intent(activity, FirstSplashActivity.class));
        // Finishing right after the start keeps the splash screen off the back stack.
        activity.finish();
    }
}
