/*
 * Posted one second after ShareActivity.onCreate; it calls showRateDialog, which checks the
 * isRated flag itself.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

class ShareRatingRunnable implements Runnable {
    final ShareActivity activity;

    ShareRatingRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showRateDialog();
    }
}
