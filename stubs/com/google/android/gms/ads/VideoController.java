/* Stand-in for the AdMob SDK's VideoController: a native ad's video, which is always absent. */
package com.google.android.gms.ads;

/** Controls a native ad's video. Stand-in ads never have video. */
public class VideoController {

    private VideoLifecycleCallbacks callbacks;

    /** Always false: stand-in ads carry no video. */
    public boolean hasVideoContent() {
        // AdMob's controller returns true when the loaded ad has a video asset.
        return false;
    }

    /** Keeps the callbacks; with no video they are never called. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Video events; subclasses override the ones they need. */
    public abstract static class VideoLifecycleCallbacks {

        /** Called when the video has played to its end. */
        public void onVideoEnd() {
        }
    }
}
