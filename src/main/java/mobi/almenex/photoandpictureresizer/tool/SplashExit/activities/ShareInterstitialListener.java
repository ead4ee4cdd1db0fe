/*
 * Listens to the interstitial ad on ShareActivity and reads that activity's interstitialAd and
 * loadingDialog fields directly. Only onError and onAdLoaded act. The display, dismiss, click and
 * impression callbacks are empty, so nothing here follows the ad being closed.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Drives the share screen's loading dialog for the interstitial. On load it closes the dialog
 * and shows the ad at once. On error it closes the dialog after 2 s.
 */
class ShareInterstitialListener implements InterstitialAdListener {
    final ShareActivity activity;

    ShareInterstitialListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // Logs the error code and message together on one line.
        Log.i("hr", "onError:n "+adError.getErrorCode()+" "+adError.getErrorMessage());
        // Interstitial ad failed to load
        Handler handler = new Handler();
        // The 5 s cap from ShareActivity also stays pending, so dismiss may run twice.
        handler.postDelayed(new AdLoadDismissRunnable(this), 2000);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Rechecks the ad so show() runs only on a loaded instance.
        if(activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.loadingDialog.dismiss();
            // The dialog is dismissed before show(), so the loading dialog is gone when the ad
            // appears.
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
