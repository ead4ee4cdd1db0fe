/*
 * Checks how SplashLoader parses app entries and how its response and error listeners report to a
 * callback and cache replies. Each listener is given a Callback, a context wrapping the
 * application that also implements spSplashCallback. The test then reads what the callback was
 * told from the fields got and flag.
 */
package splash;

import android.content.Context;
import android.content.ContextWrapper;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import common.AppSettings;
import model.AppItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SplashRulesTest {
    static final String APP = "{\"application_name\":\"n\",\"application_link\":\"l\",\"icon_link\":\"i\"}";
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Starts as a non-null list and is set back to one before each report, so a null afterwards
     * proves the listener reported null.
     */
    ArrayList<AppItem> got = new ArrayList<>();
    Boolean flag;

    /** The context the listeners report to, recording what it is told. */
    class Callback extends ContextWrapper implements SplashLoader.spSplashCallback {
        Callback() {
            super(app);
        }

        @Override
        public void onSplashLoaded(ArrayList<AppItem> list, boolean exit) {
            got = list;
            flag = exit;
        }
    }

    @Test
    public void parseAppsIsAllOrNothing() throws Exception {
        SplashLoader loader = new SplashLoader();
        ArrayList<AppItem> two = loader.parseApps(new JSONArray("[" + APP + "," + APP + "]"));
        assertEquals(2, two.size());
        assertEquals("n", two.get(1).getName());
        assertEquals("l", two.get(1).getLink());
        assertEquals("i", two.get(1).getIcon());
        for (String field : new String[] {"application_name", "application_link", "icon_link"}) {
            JSONObject lacking = new JSONObject(APP);
            lacking.remove(field);
            // The first entry is complete and only the second lacks a field, yet the whole result
            // is null rather than the one good entry.
            assertNull(field, loader.parseApps(new JSONArray().put(new JSONObject(APP)).put(lacking)));
        }
        // An empty array gives an empty list, not null.
        assertTrue(loader.parseApps(new JSONArray()).isEmpty());
    }

    @Test
    public void responseIsCachedUnderItsKeyAndMissingKeyReportsNull() throws Exception {
        SplashLoader loader = new SplashLoader();
        JSONObject full = new JSONObject("{\"privacy_link\":\"p\",\"ac_link\":\"a\",\"data\":[" + APP + "]}");
        new SplashResponseListener(loader, false, new Callback()).onResponse(full);
        assertEquals(1, got.size());
        assertFalse(flag);
        assertEquals("p", AppSettings.privacyLink);
        assertEquals("a", AppSettings.acLink);
        assertEquals(full.toString(), AppSettings.getPref(app, "splash_json"));
        // Nothing in this test has yet been reported with the exit flag, so nothing sits under
        // exit_json.
        assertNull(AppSettings.getPref(app, "exit_json"));

        for (String key : new String[] {"privacy_link", "ac_link", "data"}) {
            JSONObject lacking = new JSONObject(full.toString());
            lacking.remove(key);
            got = new ArrayList<>();
            new SplashResponseListener(loader, true, new Callback()).onResponse(lacking);
            assertNull(key, got);
            assertTrue(flag);
            // The reply is cached under exit_json even though a key is missing and null is
            // reported.
            assertEquals(lacking.toString(), AppSettings.getPref(app, "exit_json"));
        }
        // Replies flagged exit never touch splash_json.
        assertEquals(full.toString(), AppSettings.getPref(app, "splash_json"));
    }

    @Test
    public void errorReportsNullWithItsFlag() {
        // The flag comes last here but second in SplashResponseListener's constructor.
        new SplashErrorListener(new SplashLoader(), new Callback(), true).onErrorResponse(new VolleyError("down"));
        assertNull(got);
        assertTrue(flag);
    }
}
