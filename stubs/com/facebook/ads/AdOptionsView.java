/* Stand-in for the Audience Network SDK's AdOptionsView: an empty view. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The AdChoices view of a native ad; the stand-in draws nothing. */
public class AdOptionsView extends View {

    /**
     * Both ad arguments are ignored here; the SDK's view uses them to show that ad's AdChoices
     * icon.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
