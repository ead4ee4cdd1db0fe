/*
 * Turns StartUp's AdMob native ad into a fallback trigger: a failed load and a click both make
 * btn_newest_app visible. Each event sets the same state, so repeated events change nothing
 * further.
 */
package mobi.almenex.photoandpictureresizer.tool;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;

/**
 * Shows btn_newest_app when the native ad fails to load or is clicked. The view must exist in
 * StartUp's layout, or findViewById returns null and the call throws.
 */
class NativeAdErrorListener extends AdListener {
    final StartUp activity;

    NativeAdErrorListener(StartUp startUp) {
        activity = startUp;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Handle the failure by logging, altering the UI, and so on.
        ((ImageView) activity.findViewById(R.id.btn_newest_app)).setVisibility(View.VISIBLE);
        // The error code is logged under a fixed tag for filtering logcat.
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdClicked() {
        // Keeps AdListener's own click handling before the button is revealed.
        super.onAdClicked();
        ((ImageView) activity.findViewById(R.id.btn_newest_app)).setVisibility(View.VISIBLE);
    }
}
