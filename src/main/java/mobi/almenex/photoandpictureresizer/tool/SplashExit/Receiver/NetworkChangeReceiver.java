/*
 * A broadcast receiver that keeps the context it was built with. On every broadcast it calls
 * initSplashContent on that context when the context is a SecondSplashActivity, and ignores the
 * context passed to onReceive.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.almenex.photoandpictureresizer.tool.SplashExit.activities.SecondSplashActivity;

/**
 * On a connectivity change, reloads the promoted apps when registered by SecondSplashActivity.
 * For any other context it does nothing.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    final Context context;

    public NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        // The stored context decides, not receiverContext, so the reload reaches only the activity
        // instance that created this receiver.
        if (context instanceof SecondSplashActivity) {
            ((SecondSplashActivity) context).initSplashContent();
        }
    }
}
