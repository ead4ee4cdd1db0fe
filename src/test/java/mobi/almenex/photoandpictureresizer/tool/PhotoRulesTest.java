/*
 * Checks under Robolectric how a gallery pick fills the static ImageUtils.bitmap, and how
 * ImageUtils.calculateInSampleSize chooses a sample size. pick writes a JPEG that is red on its
 * left half and blue on its right, and can tag its EXIF orientation. It then starts the pick
 * through a screen, returns the file as the pick's result and hands back ImageUtils.bitmap. The
 * tests read that bitmap's size and the colour at one point to tell how it was turned.
 */
package mobi.almenex.photoandpictureresizer.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import mobi.almenex.photoandpictureresizer.tool.SplashExit.activities.MyCreationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The image rules that the camera and gallery picks rest on. */
@RunWith(RobolectricTestRunner.class)
public class PhotoRulesTest {

    /**
     * Picks a w x h JPEG named name, red on its left half, tagged with orientation (0: no tag), from
     * the gallery into screen, and checks that the picked file is left as it was.
     */
    static Bitmap pick(Activity screen, String name, int w, int h, int orientation) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(b);
        // Clipping to x below w/2 limits the red fill to the left half: for a width of 80, columns
        // 0 to 39 are red and 40 to 79 stay blue.
        canvas.clipRect(0, 0, w / 2, h);
        canvas.drawColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Orientation 0 writes no tag at all, while ORIENTATION_NORMAL writes one; the first two
        // cases check that both give the same photo.
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(f.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + orientation);
            exif.saveAttributes();
        }
        // Read after tagging, so the check after the pick proves that the screen left the file's
        // bytes, tag included, untouched.
        byte[] picked = Files.readAllBytes(f.toPath());
        // The field is static, so it is cleared to keep a bitmap from an earlier pick from passing
        // this check.
        ImageUtils.bitmap = null;
        if (screen instanceof StartUp) {
            screen.findViewById(R.id.Button_gallery).performClick();
        } else {
            screen.startActivityForResult(new Intent(Intent.ACTION_PICK), 1); // request 1: nothing in the app asks it yet
        }
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(f)));
        assertArrayEquals(name, picked, Files.readAllBytes(f.toPath()));
        return ImageUtils.bitmap;
    }

    /**
     * Worked cases: 80x60 tagged ROTATE_90 becomes 60x80 with the red half on top, so (30,20) is
     * red. ROTATE_180 keeps 80x60 and moves red right, to (60,30). A 60x80 portrait tagged
     * ROTATE_90 stays 60x80 with red still on the left, at (15,40).
     */
    @Test
    public void exifTagTurnsOnlyLandscapePhotos() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StartUp start = Robolectric.buildActivity(StartUp.class).setup().get();
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // tag, width, height -> width, height, and where the red half lies: x, y
        int[][] cases = {
            {0, 80, 60, 80, 60, 20, 30},
            {ExifInterface.ORIENTATION_NORMAL, 80, 60, 80, 60, 20, 30},
            {ExifInterface.ORIENTATION_ROTATE_90, 80, 60, 60, 80, 30, 20},
            {ExifInterface.ORIENTATION_ROTATE_180, 80, 60, 80, 60, 60, 30},
            {ExifInterface.ORIENTATION_ROTATE_270, 80, 60, 60, 80, 30, 60},
            {ExifInterface.ORIENTATION_FLIP_HORIZONTAL, 80, 60, 60, 80, 30, 20},
            {ExifInterface.ORIENTATION_ROTATE_90, 60, 80, 60, 80, 15, 40},
        };
        for (Activity screen : new Activity[] {start, creations}) {
            for (int[] c : cases) {
                String name = "pick" + c[0] + c[1] + ".jpg";
                Bitmap got = pick(screen, name, c[1], c[2], c[0]);
                assertEquals(name, c[3] + "x" + c[4], got.getWidth() + "x" + got.getHeight());
                assertEquals(name, Color.RED, dominant(got.getPixel(c[5], c[6])));
            }
            // An extension that names neither PNG nor JPEG still gives the turned photo.
            Bitmap other = pick(screen, "pick.heic", 80, 60, ExifInterface.ORIENTATION_ROTATE_90);
            assertEquals("60x80", other.getWidth() + "x" + other.getHeight());
        }
    }

    /**
     * Sorts a pixel into RED or BLUE by its red and blue channels alone, with ties going to BLUE;
     * this absorbs the drift that JPEG compression puts into the pure colours.
     */
    static int dominant(int p) {
        return Color.red(p) > Color.blue(p) ? Color.RED : Color.BLUE;
    }

    @Test
    public void sampleSizeIsLargestPowerOfTwoKeepingRequestedSize() {
        // First case traced: halving 4000x3000 gives 2000x1500, and quartering gives 1000x750,
        // both at least 1000x700. Dividing by 8 gives 500x375, too small, so the answer is 4. A
        // photo already smaller than asked, such as 400x300 against 320x370, stays at 1.
        int[][] cases = { // width, height, asked width, asked height -> sample size
            {4000, 3000, 1000, 700, 4},
            {1024, 1024, 512, 512, 2},
            {2048, 2048, 512, 512, 4},
            {400, 300, 320, 370, 1},
            {100, 100, 320, 370, 1},
        };
        for (int[] c : cases) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.outWidth = c[0];
            o.outHeight = c[1];
            assertEquals(c[0] + "x" + c[1], c[4], ImageUtils.calculateInSampleSize(o, c[2], c[3]));
        }
    }
}
