/*
 * Closes the StartUp loading dialog when run; loadInterstitialAd posts it five seconds after
 * showing that dialog.
 */
package mobi.almenex.photoandpictureresizer.tool;

class DismissLoadingRunnable implements Runnable {
    final StartUp activity ;

    DismissLoadingRunnable(StartUp startUp){
        activity = startUp;
    }
    @Override
    public void run() {
        activity.loadingDialog.dismiss();
    }
}
