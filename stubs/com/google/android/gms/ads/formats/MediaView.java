/* Stand-in for the AdMob SDK's MediaView: an empty FrameLayout. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds a native ad's video; stand-in ads have none, so it stays empty. */
public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        // AdMob's MediaView renders the ad's video or main image.
        super(context, attrs);
    }
}
