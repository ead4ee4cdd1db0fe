/*
 * Handles a failed splash request from SplashLoader.loadSplash. It logs the error message, casts
 * the context to SplashLoader.spSplashCallback and reports a null list with the flag the request
 * carried. The cast throws ClassCastException when the context does not implement that interface.
 */
package splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.Context;
import android.util.Log;

class SplashErrorListener implements Response.ErrorListener {
    final SplashLoader loader;
    final Context context;
    final boolean exit;


    SplashErrorListener(SplashLoader splashloader, Context context, boolean flag) {
        loader = splashloader;
        this.context = context;
        exit = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Error", "Error: " + error.getMessage());
        loader.callback = (SplashLoader.spSplashCallback) context;
        loader.callback.onSplashLoaded(null, exit);
    }
}
