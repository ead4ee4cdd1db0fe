/*
 * Serves as a static hand-off between screens. StartUp stores the chosen photo's Uri, its decoded
 * Bitmap and the screen size here, and MainActivity reads the bitmap in onCreate, so these must be
 * set before that screen opens. calculateInSampleSize turns the bounds from a decode-bounds pass
 * into a power-of-two divisor for BitmapFactory. getPath turns a file or MediaStore Uri into a
 * filesystem path.
 */
package mobi.almenex.photoandpictureresizer.tool;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Holds the picked photo and the screen size that StartUp publishes for MainActivity, and the
 * helpers used to find and downsample an image.
 */
public class ImageUtils {

    public static Uri imageUri;
    public static Bitmap bitmap;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Returns the largest power of two that keeps the decoded image at least reqWidth by
     * reqHeight, read from options.outWidth and outHeight. E.g. 4000x3000 asked for 1000x700
     * gives 4 (1000x750). An image already smaller than asked gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // Stays at 1 unless a side exceeds the target. The loop then doubles the factor while both
        // halved sides still reach the target. Example: 1000x700 with a 300x300 target gives
        // halves of 500x350. Factor 1 passes, so it becomes 2; 250 is below 300, so the result is
        // 2, which decodes at 500x350.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns the file path of uri: the path itself for a file: URI, otherwise the DATA column of
     * its MediaStore row. Returns null when the query finds no row.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // DATA holds a file path only for providers that have that column; getColumnIndexOrThrow
        // throws IllegalArgumentException when it is absent.
        String[] projection = new String[] {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            // Closed whether or not a row was found, so the cursor never stays open after a miss.
            cursor.close();
        }
        return path;
    }
}
