/*
 * Tests the photo screens under Robolectric through their real click handlers and result
 * callbacks. They check the intents started, the static hand-off fields in ImageUtils, StartUp and
 * MainActivity, the files written under the "Resize Photo" folder, and the toasts and dialogs
 * shown. reset runs before each test and clears those static fields, FileProvider's root cache and
 * the storage state, so no test sees another's leftovers. The helpers create JPEG inputs, click
 * buttons and read back what an activity started. In the camera test LegacyMediaStore is
 * registered as the MediaStore provider, so inserting a row returns a Uri.
 */
package mobi.almenex.photoandpictureresizer.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import mobi.almenex.photoandpictureresizer.tool.SplashExit.activities.MyCreationActivity;
import mobi.almenex.photoandpictureresizer.tool.SplashExit.activities.ShareActivity;
import mobi.almenex.photoandpictureresizer.tool.activities.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The photo side of the app, followed from screen to screen: camera or gallery, resize, share. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFlowTest {
    /**
     * The folder that MainActivity saves into, resolved fresh for each test.
     */
    File dir;

    @Before
    public void reset() throws Exception {
        // FileProvider caches its roots statically: drop those of an earlier test's storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // As on a phone (Robolectric's default is "removed", where StartUp's camera file lies outside the provider's paths).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Built after the mount state is set, so it resolves inside the same external storage that
        // MainActivity writes to.
        dir = new File(Environment.getExternalStorageDirectory(), "Resize Photo");
        // Static fields outlive each test's activities. The gallery test asserts ImageUtils.bitmap
        // is still null after a cancel, which a bitmap left by an earlier test would break.
        ImageUtils.bitmap = null;
        ImageUtils.imageUri = null;
        StartUp.tempPhoto = null;
        MainActivity.selectedUri = null;
        MainActivity.selectedUriString = null;
    }

    static void jpeg(File f, int w, int h) throws Exception {
        // The fill colour is never checked; the tests read only the decoded size and format.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // try-with-resources closes the stream even if compress throws, so the file is
            // complete before any test reads it.
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the button and returns the for-result request. The assertSame checks that the plain
     * start record holds the same intent and also removes that record, so a later started(a) sees
     * only what comes after.
     */
    static IntentForResult ask(Activity a, int button) {
        a.findViewById(button).performClick();
        IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertSame(asked.intent, started(a));
        return asked;
    }

    static Intent started(Activity a) {
        // Returns null when nothing more was started; each call removes the intent it returns, so
        // calling twice never gives the same intent.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The MediaStore of a device that keeps this app (target 29) on legacy storage, where a row may
     * be added by its file path; Robolectric's own refuses that, as for newer apps.
     */
    public static class LegacyMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // An empty cursor with the requested columns, so a path lookup against this provider
            // finds no row.
            return new MatrixCursor(projection);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert returns row "1" appended to the table Uri it was given; the camera test
            // compares ImageUtils.imageUri with exactly that.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void cameraPhotoOpensResizeScreen() throws Exception {
        // Registered under MediaStore.AUTHORITY, so StartUp's MediaStore calls in this test reach
        // this provider.
        Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
        StartUp start = Robolectric.buildActivity(StartUp.class).setup().get();
        IntentForResult asked = ask(start, R.id.Button_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        // The request code StartUp sends with the camera intent; the gallery request below carries
        // 98.
        assertEquals(99, asked.requestCode);
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera's output location is handed out as a content Uri rather than a file path.
        assertEquals("content", out.getScheme());

        // Writes a 40x30 photo into StartUp's temp file, as the camera would, before the result is
        // delivered.
        jpeg(StartUp.tempPhoto, 40, 30);
        // receiveResult delivers to onActivityResult with the request code of the original intent.
        shadowOf(start).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), started(start).getComponent().getClassName());
        assertEquals(40, ImageUtils.bitmap.getWidth());
        // The photo's Uri is the row that LegacyMediaStore's insert returned.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), ImageUtils.imageUri);
    }

    @Test
    public void galleryPickOpensResizeScreenAndCancelOpensNothing() throws Exception {
        StartUp start = Robolectric.buildActivity(StartUp.class).setup().get();
        IntentForResult asked = ask(start, R.id.Button_gallery);
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        assertEquals(98, asked.requestCode);

        // A cancelled pick must start nothing and leave the bitmap unset.
        shadowOf(start).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertNull(started(start));
        assertNull(ImageUtils.bitmap);

        File picked = new File(Environment.getExternalStorageDirectory(), "picked.jpg");
        jpeg(picked, 40, 30);
        Uri uri = Uri.fromFile(picked);
        // A file Uri, which ImageUtils.getPath answers from the path itself without querying any
        // provider.
        shadowOf(start).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(MainActivity.class.getName(), started(start).getComponent().getClassName());
        assertEquals(uri, ImageUtils.imageUri);
        assertEquals(30, ImageUtils.bitmap.getHeight());
    }

    /**
     * Opens MainActivity over a 64x48 bitmap, types the size and clicks save. A negative w leaves
     * the width field empty, which takes the refusal path.
     */
    static Activity saved(int w, int h) throws Exception {
        ImageUtils.bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.edt_width)).setText(w < 0 ? "" : "" + w);
        ((EditText) main.findViewById(R.id.edt_height)).setText("" + h);
        main.findViewById(R.id.btn_save).performClick();
        return main;
    }

    @Test
    public void resizeSavesJpegOfTypedSizeAndOpensShare() throws Exception {
        Activity refused = saved(-1, 240);
        assertEquals("Please enter width and height", ShadowToast.getTextOfLatestToast());
        assertNull(started(refused));
        // Nothing was written: the folder is either missing or still empty.
        assertFalse(dir.exists() && dir.list().length > 0);

        Activity main = saved(320, 240);
        File[] files = dir.listFiles();
        // Exactly one file, written by the accepted save.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // A bounds-only decode reads the stored format and size without loading any pixels.
        BitmapFactory.decodeFile(files[0].getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        // 320x240 from a 64x48 source shows the image is scaled up to the typed size, not kept at
        // the source size.
        assertEquals(320, o.outWidth);
        assertEquals(240, o.outHeight);
        assertEquals(Uri.fromFile(files[0]), MainActivity.selectedUri);
        assertEquals(files[0].getAbsolutePath(), MainActivity.selectedUriString);
        assertEquals(ShareActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void shareCountsToSavedNamesMissingAppAndRatesOnce() throws Exception {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the share button's missing-app toast path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no WhatsApp here
        Intent next = started(saved(32, 24));
        // ShareActivity is built from the exact intent MainActivity started, so it sees the same
        // static fields and extras.
        Activity share = AppLauncher.launch(next);
        share.findViewById(R.id.whatsapp_button).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());

        TextView status = share.findViewById(R.id.prog_status_txt);
        // The status text changes some time after launch, so this polls up to 100 times 50 ms
        // apart, about 5 s, idling the main looper each round.
        for (int i = 0; i < 100 && !status.getText().toString().equals("Image Has Been Saved."); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("Image Has Been Saved.", status.getText().toString());

        // Moves the main looper clock forward 2 s so delayed posts run; the rate dialog must be
        // showing by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Submitting closes the rate dialog.
        rate.findViewById(R.id.dialog_rate_submit).performClick();
        assertFalse(rate.isShowing());

        // Forgets earlier dialogs, so getLatestDialog sees only those from the second launch.
        ShadowDialog.reset();
        AppLauncher.launch(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog latest = ShadowDialog.getLatestDialog();
        // The second launch either shows no dialog or one without the rate submit button, so the
        // rating prompt appears only once across launches.
        assertTrue(latest == null || latest.findViewById(R.id.dialog_rate_submit) == null);
    }

    @Test
    public void myCreationsListsSavedImagesNewestFirstOrEmptyView() throws Exception {
        // The folder has no files yet, so the empty view must show.
        Activity none = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty_view).getVisibility());

        dir.mkdirs();
        String[] names = {"IMG_1.jpg", "IMG_2.png", "IMG_3.jpg", "IMG_4.txt"};
        // The sizes decide which files count: only the 2000-byte image files are expected, so the
        // 500-byte jpg and the txt file are left out.
        int[] sizes = {2000, 2000, 500, 2000};
        for (int i = 0; i < names.length; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, names[i]))) {
                out.write(new byte[sizes[i]]);
            }
        }
        Activity some = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // imagePaths is a static field on MyCreationActivity, and the expected order, IMG_2 before
        // IMG_1, is newest first.
        assertEquals(Arrays.asList(new File(dir, "IMG_2.png").getPath(),
                new File(dir, "IMG_1.jpg").getPath()), MyCreationActivity.imagePaths);
        // With items present, the empty view is removed from the layout.
        assertEquals(View.GONE, some.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void shareButtonOpensStorePage() {
        StartUp start = Robolectric.buildActivity(StartUp.class).setup().get();
        start.findViewById(R.id.btn_share).performClick();
        Intent store = started(start);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data is the store details page for this app's own package id.
        assertEquals("https://play.google.com/store/apps/details?id=" + start.getPackageName(),
                store.getDataString());
    }

    @Test
    public void nativeAdIsBoundAndFailureShowsNewestApp() {
        StartUp start = Robolectric.buildActivity(StartUp.class).setup().get();
        // Idling lets the native ad's load callback run before the container is checked.
        idle();
        ViewGroup box = start.findViewById(R.id.ll_ad_container);
        assertEquals(1, box.getChildCount());
        // The container holds one inflated ad view, and its headline is bound from the loaded ad.
        assertEquals("Test ad", ((TextView) box.getChildAt(0).findViewById(R.id.admob_headline)).getText().toString());

        View newest = start.findViewById(R.id.btn_newest_app);
        // The button is not visible before any failure.
        assertNotEquals(View.VISIBLE, newest.getVisibility());
        // Calls the listener directly, the way the ad library would on a failed load; the error
        // code 0 is only logged.
        new NativeAdErrorListener(start).onAdFailedToLoad(0);
        assertEquals(View.VISIBLE, newest.getVisibility());
    }
}
