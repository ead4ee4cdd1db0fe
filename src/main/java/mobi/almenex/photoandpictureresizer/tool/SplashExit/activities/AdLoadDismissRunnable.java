package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

/**
 * Closes the share screen's loading dialog through the owning listener's activity.
 */
class AdLoadDismissRunnable implements Runnable {
    final ShareAdListener2 owner;

    AdLoadDismissRunnable(ShareAdListener2 ShareAdListener2) {
        owner = ShareAdListener2;
    }

    @Override
    public void run() {
        owner.activity.loadingDialog.dismiss();
    }
}
