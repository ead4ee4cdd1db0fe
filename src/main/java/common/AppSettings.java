/*
 * Holds process-wide static state for the promoted-app screens: the server base and suffix used to
 * build list URLs, link fields and two AppItem lists filled from the server's JSON. Its helpers
 * work on one private SharedPreferences file named app_settings. save writes through apply, and
 * getPref reads back with null as the default, so callers must handle a key that was never saved.
 * isConnected asks ConnectivityManager for the active network, and getTypeface loads a font from
 * assets.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import model.AppItem;

/**
 * App-wide settings: the app-list server address, the links and lists taken from its JSON, the
 * cached JSON in SharedPreferences, the connection check and the app's typeface.
 */
public class AppSettings {

    /**
     * Base of the app-list server, ending in "/"; a list's URL is base + constant + "/" + suffix.
     */
    public static String baseUrl = "http://localhost:8080/";
    public static String urlSuffix = "apps.json";

    /**
     * Null until set from the server's JSON or its cached copy.
     */
    public static String privacyLink;
    public static String acLink;

    /**
     * Shared by every screen and empty at start, so an adapter built before the JSON arrives shows
     * no items.
     */
    public static ArrayList<AppItem> plainItems = new ArrayList<>();
    public static ArrayList<AppItem> flaggedItems = new ArrayList<>();

    private static final String PREFS_NAME = "app_settings";

    private static AppSettings instance;

    private AppSettings() {
    }

    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    public static void save(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply returns before the disk write finishes, but a getPref straight afterwards already
        // sees the new value in memory.
        editor.apply();
    }

    /**
     * Returns null when nothing was saved under key.
     */
    public static String getPref(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }

    public static Typeface getTypeface(Context context) {
        // Builds a new Typeface from the asset on every call, so callers that use it often should
        // keep the result.
        return Typeface.createFromAsset(context.getAssets(), "DejaVuSans-Bold.ttf");
    }
}
