/*
 * Click handler that closes MyCreationActivity by calling finish() on it.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.view.View;

class MyCreationCloseListener implements View.OnClickListener {
    final MyCreationActivity activity;

    MyCreationCloseListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
