package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class FirstSplashRateListener implements View.OnClickListener {
    final FirstSplashActivity activity;

    FirstSplashRateListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent openPlayStoreIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            activity.startActivity(openPlayStoreIntent);
        } catch (ActivityNotFoundException exc) {
            Toast.makeText(activity, "Network Not Available", Toast.LENGTH_LONG).show();
        }
    }
}
