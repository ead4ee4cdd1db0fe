/*
 * Click listener for MyCreationActivity that closes that screen and then shows a long toast asking
 * the user to choose an option.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.view.View;
import android.widget.Toast;

class MyCreationCreateListener implements View.OnClickListener {
    final MyCreationActivity activity;

    MyCreationCreateListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishes the screen, then shows a reminder toast.
        activity.finish();
        Toast.makeText(activity, "Please Choose Option !!", Toast.LENGTH_LONG).show();
    }
}
