/*
 * Rate-dialog button handler: it stores isRated=true so that showRateDialog skips the prompt
 * later, opens this app's market page, then cancels the dialog.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.content.SharedPreferences;
import android.view.View;

class ShareRateListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareRateListener(ShareActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("isRated", true);
        editor.apply();
        activity.openPlayStore("market://details?id=" + activity.getPackageName());
        activity.rateDialog.cancel();
    }
}
