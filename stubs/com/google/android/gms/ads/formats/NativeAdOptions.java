/* Stand-in for the AdMob SDK's NativeAdOptions: empty options made by its Builder. */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/** Options for native ads. They carry nothing. */
public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    /** Builds NativeAdOptions. */
    public static final class Builder {

        /** Accepted and not kept. */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            // Empty, while AdMob's options keep what the Builder was given.
            return new NativeAdOptions();
        }
    }
}
