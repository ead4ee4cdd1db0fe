/*
 * Handles a successful splash response. It saves the raw JSON under exit_json or splash_json
 * depending on the exit flag, copies privacy_link and ac_link into AppSettings, and reports the
 * parsed data array through the context's spSplashCallback. Any exception, such as a missing key,
 * reports null instead. Because the raw JSON is saved before the keys are read, a response lacking
 * privacy_link is still stored.
 */
package splash;

import com.android.volley.Response;

import android.content.Context;
import android.util.Log;

import common.AppSettings;

import org.json.JSONArray;
import org.json.JSONObject;

class SplashResponseListener implements Response.Listener<JSONObject> {
    final SplashLoader loader;
    final boolean exit;
    final Context context;

    SplashResponseListener(SplashLoader splashloader, boolean flag, Context context) {
        loader = splashloader;
        exit = flag;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject jsonobject) {
        try {
            Log.e("reponse v splash_screen", jsonobject.toString());
            if (jsonobject != null) {
                if (exit) {
                    AppSettings.save(context, "exit_json", jsonobject.toString());
                } else {
                    AppSettings.save(context, "splash_json", jsonobject.toString());
                }
                // These AppSettings values are written before data is read, so they are kept even
                // when the data array turns out to be missing.
                AppSettings.privacyLink = jsonobject.getString("privacy_link");
                AppSettings.acLink = jsonobject.getString("ac_link");
                JSONArray jsonarray = jsonobject.getJSONArray("data");
                if (jsonarray != null) {
                    loader.callback = (SplashLoader.spSplashCallback) context;
                    // parseApps returns null for a malformed element, and that null is passed on
                    // unchanged.
                    loader.callback.onSplashLoaded(loader.parseApps(jsonarray), exit);
                }
            } else {
                loader.callback = (SplashLoader.spSplashCallback) context;
                loader.callback.onSplashLoaded(null, exit);
            }
        }  catch (Exception e) {
            e.printStackTrace();
            loader.callback = (SplashLoader.spSplashCallback) context;
            loader.callback.onSplashLoaded(null, exit);
        }
    }
}
