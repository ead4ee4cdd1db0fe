/*
 * Video lifecycle callback for ShareActivity's native ad; its end-of-video hook only calls the
 * superclass handler.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import com.google.android.gms.ads.VideoController;

class ShareVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final ShareActivity activity;

    ShareVideoCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
