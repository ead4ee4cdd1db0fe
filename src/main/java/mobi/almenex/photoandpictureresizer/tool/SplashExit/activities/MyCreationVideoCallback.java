/*
 * Video lifecycle callback for MyCreationActivity's native ad; its end-of-video hook only calls
 * the superclass handler.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import com.google.android.gms.ads.VideoController;

class MyCreationVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final MyCreationActivity activity;

    MyCreationVideoCallback(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
