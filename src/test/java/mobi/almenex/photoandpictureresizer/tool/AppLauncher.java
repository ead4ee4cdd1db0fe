/*
 * Drives the app under Robolectric from its launcher activity. start follows every activity the
 * current screen starts: it replaces the screen and resets a quiet counter each time. It stops
 * after 20 rounds in a row of 100 ms with nothing new, about two seconds of quiet, and then prints
 * what is shown. launch is public and static so that PhotoFlowTest reuses it to open a recorded
 * intent. printTexts walks the visible view tree depth first.
 */
package mobi.almenex.photoandpictureresizer.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric hosts the app. This does Android's part and no more: it keeps the sticky
 * connectivity broadcast, starts the launcher activity that the manifest names, starts each
 * activity that the app asks for, and runs the main looper until the app settles. Then it prints
 * the screen it ends on with its visible texts. Named so that the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A sticky broadcast is handed at once to any receiver registered later for the same
        // action, such as a connectivity receiver in the splash screens.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // quiet grows only in the else branch, so the loop ends after 20 rounds in a row with no
        // new activity started.
        for (int quiet = 0; quiet < 20; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Implicit intents, such as an ACTION_VIEW on a link, name no component, so they are
            // skipped because there is no class to build.
            if (next != null && next.getComponent() != null) {
                screen = launch(next);
                quiet = 0;
            } else {
                quiet++;
                Thread.sleep(100);
            }
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component; asSubclass throws
        // ClassCastException if it does not extend Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, so its views exist when it
        // is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void printTexts(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Any TextView subclass counts, such as Button or EditText, but only when its text is not
        // empty; each text is printed with a two-space indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
