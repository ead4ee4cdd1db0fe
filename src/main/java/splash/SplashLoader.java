/*
 * Fetches a list of apps as JSON through Volley and reports it to the context, which must
 * implement spSplashCallback. loadSplash builds the URL from the resolved base URL, the given path
 * segment and the resolved suffix, and queues a GET on the shared queue. SplashResponseListener or
 * SplashErrorListener then sets callback and calls onSplashLoaded with the parsed list or null.
 * The boolean flag travels with the request, so the answer is stored and reported for the matching
 * screen.
 */
package splash;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Context;

import codec.LinkResolver;

import java.util.ArrayList;

import common.AppSettings;

import model.AppItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashLoader {

    /**
     * Set from the context cast just before each report, by the listeners or by loadSplash on
     * failure; null until the first result.
     */
    spSplashCallback callback;

    /**
     * The one request queue of the app, started on first use and kept while the app runs.
     */
    static RequestQueue sharedQueue;

    /**
     * Creates the queue lazily from the application context, so the long-lived queue keeps no
     * reference to the activity that was passed in.
     */
    public static RequestQueue getRequestQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    public SplashLoader()
    {
    }

    /**
     * Builds one AppItem per array element from its application_name, application_link and
     * icon_link strings, in array order. An empty array gives an empty list. If any element is not
     * an object or lacks one of the keys, the result is null rather than a partial list.
     */
    public ArrayList<AppItem> parseApps(JSONArray jsonarray) {
        ArrayList<AppItem> list = new ArrayList<AppItem>();

        try {
            for (int i = 0; i < jsonarray.length(); ++i) {
                AppItem item = new AppItem();
                String appName = jsonarray.getJSONObject(i).getString("application_name");
                String appLink = jsonarray.getJSONObject(i).getString("application_link");
                String iconLink = jsonarray.getJSONObject(i).getString("icon_link");
                item.setName(appName);
                item.setLink(appLink);
                item.setIcon(iconLink);

                list.add(item);
            }

        } catch (Exception e) {
            return null;
        }

        return list;
    }

    /**
     * Queues one request whose result arrives later through the listeners. If resolving the URL or
     * queueing throws, the callback runs synchronously with null before this returns.
     */
    public void loadSplash(Context context, String s, boolean flag) {
        JSONObject jsonobject = new JSONObject();

        RequestQueue requestQueue;

        try {
            requestQueue = getRequestQueue(context);
            // For a segment s of "x", the URL is the resolved base, then "x/", then the resolved
            // suffix.
            String finalUrl = LinkResolver.resolve(AppSettings.baseUrl) + s + "/" + LinkResolver.resolve(AppSettings.urlSuffix);
            // A GET with an empty JSON body. flag goes to both listeners, so the result is
            // cached and reported under the matching screen.
            JsonObjectRequest jsonobjectrequest = new JsonObjectRequest(Request.Method.GET, finalUrl, jsonobject, new SplashResponseListener(this, flag, context),new SplashErrorListener(this, context, flag));
            requestQueue.add(jsonobjectrequest);
        } catch (Exception e) {
            e.printStackTrace();
            callback = (spSplashCallback) context;
            callback.onSplashLoaded(null, flag);
        }

    }

    /**
     * Implemented by the Context given to loadSplash. The list is null on any failure, and the
     * flag is the one passed to loadSplash.
     */
    public interface spSplashCallback {

        public abstract void onSplashLoaded(ArrayList<AppItem> arraylist, boolean flag);
    }
}
