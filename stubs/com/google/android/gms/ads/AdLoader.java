/* Stand-in for the AdMob SDK's AdLoader: hands out one plain test native ad per load. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Collections;
import java.util.List;

/**
 * Loads native ads. Each load hands the native-ad listener a plain test ad on the main looper:
 * words for headline, body and call to action, one solid image, and nothing else.
 */
public final class AdLoader {

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;

    private AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    /** Loads a test ad and hands it to the native-ad listener on the main looper. */
    public void loadAd(AdRequest request) {
        // The request is ignored and every load succeeds, so a listener given to withAdListener
        // never hears onAdFailedToLoad; in the SDK a load can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (nativeListener != null) {
                    nativeListener.onUnifiedNativeAdLoaded(new TestNativeAd());
                }
            }
        });
    }

    /** Builds an AdLoader. Loads never fail, so the options and the AdListener are not kept. */
    public static final class Builder {

        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;

        /**
         * The context and ad unit id are ignored, whereas the SDK uses the unit id to choose which
         * ads are served.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener);
        }
    }

    /** The plain test ad: words, one solid image, no video and no optional assets. */
    private static final class TestNativeAd extends UnifiedNativeAd {

        private final VideoController videoController = new VideoController();
        private final List<NativeAd.Image> images =
                Collections.<NativeAd.Image>singletonList(new TestImage());

        @Override
        public VideoController getVideoController() {
            return videoController;
        }

        @Override
        public List<NativeAd.Image> getImages() {
            return images;
        }

        @Override
        public String getHeadline() {
            return "Test ad";
        }

        @Override
        public String getBody() {
            return "A test ad from the stand-in.";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public NativeAd.Image getIcon() {
            return null;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getAdvertiser() {
            return null;
        }
    }

    /** A solid grey image. */
    private static final class TestImage extends NativeAd.Image {

        private final Drawable drawable = new ColorDrawable(Color.LTGRAY);

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    }
}
