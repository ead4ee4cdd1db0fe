/* Stand-in for the AdMob SDK's VideoOptions: empty options made by its Builder. */
package com.google.android.gms.ads;

/** Video options for native ads. They carry nothing. */
public final class VideoOptions {

    private VideoOptions() {
    }

    /** Builds VideoOptions. */
    public static final class Builder {

        public VideoOptions build() {
            // Empty, while AdMob's options keep settings such as start muted.
            return new VideoOptions();
        }
    }
}
