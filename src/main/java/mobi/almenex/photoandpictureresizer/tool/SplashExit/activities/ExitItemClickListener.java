/*
 * Handles list taps for ExitActivity: it looks up the entry at the tapped position in
 * AppSettings.flaggedItems and fires a VIEW intent for that entry's link.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import common.AppSettings;

/**
 * Opens the URL of the tapped entry; position must be a valid index into AppSettings.flaggedItems.
 */
class ExitItemClickListener implements AdapterView.OnItemClickListener {
    final ExitActivity activity;

    ExitItemClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppSettings.flaggedItems.get(position).getLink())));
        } catch (ActivityNotFoundException exc) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }
}
