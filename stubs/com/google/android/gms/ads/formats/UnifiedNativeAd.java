/* Stand-in for the AdMob SDK's UnifiedNativeAd: a native ad's assets, by plain and shrunk name. */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/** A loaded native ad. Each shrunk-name getter returns the same as its plain-name one. */
public abstract class UnifiedNativeAd {

    public abstract VideoController getVideoController();

    public abstract List<NativeAd.Image> getImages();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    /** Same as getVideoController(). */
    public final VideoController j() {
        return getVideoController();
    }

    /** Same as getImages(). */
    public final List<NativeAd.Image> f() {
        return getImages();
    }

    /** Same as getHeadline(). */
    public final String d() {
        return getHeadline();
    }

    /** Same as getBody(). */
    public final String b() {
        return getBody();
    }

    /** Same as getCallToAction(). */
    public final String c() {
        return getCallToAction();
    }

    /** Same as getIcon(). */
    public final NativeAd.Image e() {
        return getIcon();
    }

    /** Same as getPrice(). */
    public final String g() {
        return getPrice();
    }

    /** Same as getStore(). */
    public final String i() {
        return getStore();
    }

    /** Same as getStarRating(). */
    public final Double h() {
        return getStarRating();
    }

    /** Same as getAdvertiser(). */
    public final String a() {
        return getAdvertiser();
    }

    /** Receives a loaded native ad. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
