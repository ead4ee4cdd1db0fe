package mobi.almenex.photoandpictureresizer.tool;

import com.google.android.gms.ads.VideoController;

/**
 * Video callbacks for native ads. onVideoEnd() only defers to the base class.
 */
class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    final StartUp activity;

    VideoLifecycleListener(StartUp startUp) {
        activity = startUp;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
