/*
 * Drives the splash, menu, web and exit screens through AppLauncher under Robolectric and checks
 * which screens, links and toasts each tap produces. AppSettings keeps the lists and links in
 * static fields, so reset clears them before every test, and stop restores the base URL and stops
 * the local HttpServer afterwards. The network test points the base URL at that server, which
 * serves app lists built by json. The tests idle the main looper themselves and hand activity
 * results back with receiveResult.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import common.AppSettings;
import mobi.almenex.photoandpictureresizer.tool.AppLauncher;
import mobi.almenex.photoandpictureresizer.tool.R;
import mobi.almenex.photoandpictureresizer.tool.StartUp;
import splash.SplashLoader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /** Start of the plain list's folder (SecondSplashActivity's constant); the other folder is the exit list. */
    static final String PLAIN = "A87C6C6444105527694E1C1D65FDF52A3BBF";
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Read when the test object is made, before any test changes the static base URL, so stop can
     * restore it.
     */
    final String base = AppSettings.baseUrl;
    HttpServer server;

    static String json(int apps) {
        StringBuilder s = new StringBuilder("{\"privacy_link\":\"http://127.0.0.1/p\",\"ac_link\":\"https://ac\",\"data\":[");
        for (int i = 0; i < apps; i++) {
            s.append(i > 0 ? "," : "").append("{\"application_name\":\"A").append(i)
                    .append("\",\"application_link\":\"https://a/").append(i).append("\",\"icon_link\":\"http://127.0.0.1:1/i\"}");
        }
        return s.append("]}").toString();
    }

    /**
     * Polls up to 100 rounds, each running the main looper's queued tasks and then sleeping 50 ms.
     * Background loads therefore get about five seconds before the final assertion fails the test.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static Activity menu() throws Exception {
        return AppLauncher.launch(new Intent(RuntimeEnvironment.getApplication(), SecondSplashActivity.class));
    }

    @Before
    public void reset() {
        AppSettings.plainItems = new ArrayList<>();
        AppSettings.flaggedItems = new ArrayList<>();
        AppSettings.acLink = null;
        AppSettings.privacyLink = null;
    }

    @After
    public void stop() {
        AppSettings.baseUrl = base;
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void launcherReachesFirstSplashAfterTheAd() throws Exception {
        Activity splash = AppLauncher.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Runs the tasks queued on the main looper, so whatever the splash posted has happened
        // before its next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FirstSplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstSplashStartOpensMenuAndLinkWithoutLinkToasts() throws Exception {
        Activity first = AppLauncher.launch(new Intent(app, FirstSplashActivity.class));
        first.findViewById(R.id.link_button).performClick();
        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.start_button).performClick();
        IntentForResult next = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(SecondSplashActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1020, next.requestCode);
        assertTrue(first.isFinishing());
    }

    @Test
    public void networkChangeShowsServedAppsAndOfflineTheCachedOnes() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Paths ending in apps.json get 2 apps under the PLAIN folder and 3 under any other;
            // every other path, icons included, gets an empty body and a 404.
            byte[] body = path.endsWith("/apps.json") ? json(path.startsWith("/" + PLAIN) ? 2 : 3).getBytes() : new byte[0];
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AppSettings.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Activity menu = menu();
        RecyclerView list = menu.findViewById(R.id.splash_list);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // After the connectivity broadcast the test waits for both lists: the plain one fills the
        // menu's RecyclerView with 2 rows, and the other fills AppSettings.flaggedItems with 3.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && AppSettings.flaggedItems.size() == 3);
        // The plain reply is also kept in preferences under splash_json, the cache that the
        // offline pass below reads.
        assertEquals(2, new JSONObject(AppSettings.getPref(menu, "splash_json")).getJSONArray("data").length());
        list.getChildAt(0).performClick();
        assertTrue(shadowOf(menu).getNextStartedActivity().getData().toString().startsWith("https://a/"));

        // With no active network the device looks offline; plainItems is emptied so the new menu's
        // 2 rows can only come from the cached splash_json.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppSettings.plainItems = new ArrayList<>();
        RecyclerView offline = menu().findViewById(R.id.splash_list);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, offline.getAdapter().getItemCount());
    }

    @Test
    public void menuRowsOpenLinkPrivacyShareRateAndStart() throws Exception {
        Activity menu = menu();
        ShadowActivity shadow = shadowOf(menu);
        // Set after the menu is built, so the row has to read acLink at click time.
        AppSettings.acLink = "https://ac";
        menu.findViewById(R.id.ac_layout).performClick();
        assertEquals(Uri.parse("https://ac"), shadow.getNextStartedActivity().getData());
        // While privacyLink is still null the row only toasts; once it is set, the row starts
        // WebActivity, which loads that exact URL.
        menu.findViewById(R.id.privacy_layout).performClick();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
        AppSettings.privacyLink = "http://127.0.0.1/p";
        menu.findViewById(R.id.privacy_layout).performClick();
        Activity web = AppLauncher.launch(shadow.getNextStartedActivity());
        assertTrue(web instanceof WebActivity);
        assertEquals("http://127.0.0.1/p", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        menu.findViewById(R.id.share_layout).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared file travels as a content URI, not a file URI, inside the send intent that
        // the chooser wraps.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        menu.findViewById(R.id.rate_layout).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market", rate.getData().getScheme());

        menu.findViewById(R.id.start_layout).performClick();
        assertEquals(StartUp.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsExitListWhoseAppsOpenAndYesClosesMenuButNoKeepsIt() throws Exception {
        // The exit list is parsed straight from json(3), so this test needs no server.
        AppSettings.flaggedItems = new SplashLoader().parseApps(new JSONObject(json(3)).getJSONArray("data"));
        Activity menu = menu();
        // No is tried first: it must leave the menu running, so the second round can press Back on
        // the same menu again.
        for (int button : new int[] {R.id.no_button, R.id.yes_button}) {
            menu.onBackPressed();
            IntentForResult request = shadowOf(menu).getNextStartedActivityForResult();
            Activity exit = AppLauncher.launch(request.intent);
            GridView grid = exit.findViewById(R.id.exit_grid);
            assertEquals(3, grid.getAdapter().getCount());
            grid.performItemClick(null, 2, 2);
            assertEquals(Uri.parse("https://a/2"), shadowOf(exit).getNextStartedActivity().getData());
            exit.findViewById(button).performClick();
            assertTrue(exit.isFinishing());
            // Robolectric does not route a finished screen's result back by itself, so the exit
            // screen's code and intent are handed to the menu here.
            shadowOf(menu).receiveResult(request.intent, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
            assertEquals(button == R.id.yes_button, menu.isFinishing());
        }
    }
}
