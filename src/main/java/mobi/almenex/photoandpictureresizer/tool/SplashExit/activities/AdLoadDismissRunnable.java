/*
 * Runnable that, when run, dismisses the loadingDialog reached through the given
 * ShareInterstitialListener's activity field.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

class AdLoadDismissRunnable implements Runnable {
    final ShareInterstitialListener owner;

    AdLoadDismissRunnable(ShareInterstitialListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.activity.loadingDialog.dismiss();
    }
}
