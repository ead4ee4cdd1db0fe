/*
 * AdLoader listener for ShareActivity's native ad: clicks go to the default handler, and load
 * failures are ignored.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import com.google.android.gms.ads.AdListener;

class ShareAdErrorListener extends AdListener {
    final ShareActivity activity;

    ShareAdErrorListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
