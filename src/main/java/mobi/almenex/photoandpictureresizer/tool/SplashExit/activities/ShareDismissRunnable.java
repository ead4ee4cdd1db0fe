/*
 * Posted 5000 ms after ShareActivity shows its ad-loading dialog; it dismisses that dialog when
 * run.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

class ShareDismissRunnable implements Runnable {
    final ShareActivity activity;

    ShareDismissRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
    }
}
