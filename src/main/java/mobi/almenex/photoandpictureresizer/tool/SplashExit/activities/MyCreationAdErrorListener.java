/*
 * Ad listener for MyCreationActivity's native ad that only logs the numeric failure code under a
 * fixed tag.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class MyCreationAdErrorListener extends AdListener {
    final MyCreationActivity activity;

    MyCreationAdErrorListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
