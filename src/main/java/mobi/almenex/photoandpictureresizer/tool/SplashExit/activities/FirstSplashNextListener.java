/*
 * Button handler that launches SecondSplashActivity for a result with request code 1020, then
 * calls FirstSplashActivity's onSecondSplashOpened hook.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.content.Intent;
import android.view.View;

class FirstSplashNextListener implements View.OnClickListener {
    final FirstSplashActivity activity;

    FirstSplashNextListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, SecondSplashActivity.class), 1020);
        activity.onSecondSplashOpened();
    }
}
