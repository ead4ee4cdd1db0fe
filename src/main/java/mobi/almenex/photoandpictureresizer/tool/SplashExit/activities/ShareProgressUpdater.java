/*
 * Main-thread step that copies the current progress into the bar and, once progress reads 100,
 * sets the saved message. The value is read when the step runs, not when it was posted.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

class ShareProgressUpdater implements Runnable {
    final ShareProgressRunnable outerRunner;

    ShareProgressUpdater(ShareProgressRunnable runnable) {
        this.outerRunner = runnable;
    }

    public void run() {
        outerRunner.activity.progressBar.setProgress(outerRunner.activity.progress);
        if (outerRunner.activity.progress == 100) {
            outerRunner.activity.statusText.setText(null);
            outerRunner.activity.statusText.setText("Image Has Been Saved.");
        }
    }
}
