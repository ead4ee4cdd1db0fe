/*
 * Closes the StartUp activity's loading dialog when run; InterstitialListener posts it with a
 * two-second delay after an ad load error.
 */
package mobi.almenex.photoandpictureresizer.tool;

class DismissAdLoadingRunnable implements Runnable {
    final InterstitialListener listener;

    DismissAdLoadingRunnable(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    @Override
    public void run() {
        listener.activity.loadingDialog.dismiss();
    }

}
