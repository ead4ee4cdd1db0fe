/*
 * Background loop that raises ShareActivity.progress by one every 30 ms until it reaches 100,
 * about three seconds in all, posting each step to the activity's main-thread handler.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

class ShareProgressRunnable implements Runnable {
    final ShareActivity activity;

    ShareProgressRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    public void run() {
        while (activity.progress < 100) {
            activity.progress++;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.handler.post(new ShareProgressUpdater(this));
        }
    }
}
