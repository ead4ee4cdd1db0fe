/* Stand-in for the AdMob SDK's NativeAd: only the nested Image type. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Native ad types. */
public abstract class NativeAd {

    /** An image asset of a native ad. */
    public abstract static class Image {

        /**
         * AdMob's Image also offers getUri and getScale.
         */
        public abstract Drawable getDrawable();
    }
}
