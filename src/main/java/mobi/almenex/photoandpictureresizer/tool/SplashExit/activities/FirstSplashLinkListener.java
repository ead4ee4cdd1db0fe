package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import common.AppSettings;

class FirstSplashLinkListener implements View.OnClickListener {
    final FirstSplashActivity activity;

    FirstSplashLinkListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any failure, including a missing or malformed AppSettings.acLink, is caught and
        // reported with one fixed message.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppSettings.acLink)));
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "Network Not Available", Toast.LENGTH_SHORT).show();
        }
    }
}
