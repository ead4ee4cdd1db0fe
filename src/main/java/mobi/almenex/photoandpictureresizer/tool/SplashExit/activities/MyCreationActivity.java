/*
 * Lists the app's saved images from the "Resize Photo" folder on external storage in a one-column
 * list, shows an empty view when none qualify, and loads a native ad into the screen's ad
 * container. When a gallery pick returns (request 1), resizeUsingExif turns the file's EXIF
 * orientation into an angle, and resizeImage scales the image to the screen and writes it to
 * StartUp.tempPhoto. That temp file is then decoded into ImageUtils.bitmap and MainActivity is
 * started. imagePaths and emptyLayout are static, so they outlive a single instance, and onCreate
 * resets the list.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import adapter.GalleryAdapter;
import common.AppSettings;
import mobi.almenex.photoandpictureresizer.tool.ImageUtils;
import mobi.almenex.photoandpictureresizer.tool.R;
import mobi.almenex.photoandpictureresizer.tool.StartUp;
import mobi.almenex.photoandpictureresizer.tool.activities.MainActivity;

public class MyCreationActivity extends AppCompatActivity {
    /**
     * Static list of full paths shown by the gallery; onCreate clears and refills it, and
     * GalleryAdapter is given this same list.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    ImageView backButton;
    TextView titleView;
    GalleryAdapter adapter;
    private TextView createButton;
    /**
     * Last bitmap decoded from StartUp.tempPhoto after a gallery pick; it is also published
     * through ImageUtils.bitmap.
     */
    Bitmap selectedBitmap;
    public static LinearLayout emptyLayout;
    RecyclerView galleryList;

    /**
     * Scales the image at pathImage to the screen and writes the result to StartUp.tempPhoto. It
     * returns pathImage itself on success, and shows a toast and returns null on any failure. An
     * orientation of 0 or less skips rotation and writes JPEG. A positive angle is applied only
     * when the decoded bitmap is wider than it is tall.
     */
    @SuppressLint("WrongConstant")
    private String resizeImage(int orientation, String pathImage) {
        if (orientation <= 0) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions, so the sample size can be chosen
                // before any pixels are decoded; the target height is the screen height less 100
                // pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(pathImage, options);
                options.inSampleSize = ImageUtils.calculateInSampleSize(options, ImageUtils.screenWidth, ImageUtils.screenHeight - 100);
                options.inJustDecodeBounds = false;
                // A null bitmap from an unreadable file makes compress throw, and the catch turns
                // that into the toast and null.
                Bitmap bitmap = BitmapFactory.decodeFile(pathImage, options);
                try (FileOutputStream out = new FileOutputStream(StartUp.tempPhoto)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                return pathImage;
            } catch (Exception e) {
                Toast.makeText(this, "Error getting image, try again", Toast.LENGTH_LONG).show();
                return null;
            }
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pathImage, options);
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, ImageUtils.screenWidth, ImageUtils.screenHeight - 100);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(pathImage, options);
            // The scaled bitmap is written once as JPEG before rotation; the file is then reopened
            // below and overwritten with the final image.
            try (FileOutputStream firstOut = new FileOutputStream(StartUp.tempPhoto)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, firstOut);
            }
            Matrix matrix = new Matrix();
            // Only landscape bitmaps are rotated. For example, a 4000x3000 bitmap with angle 90
            // becomes 3000x4000, while a portrait bitmap is written unrotated whatever the angle.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                matrix.setRotate(orientation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            FileOutputStream out = new FileOutputStream(StartUp.tempPhoto.getAbsolutePath());
            // The extension is the text after the last dot of the file name. If there is no dot,
            // the whole name is used, which is not png, so JPEG is written.
            String name = pathImage.substring(pathImage.lastIndexOf("/") + 1);
            String ext = name.substring(name.lastIndexOf(".") + 1);
            // The result goes to StartUp.tempPhoto, in PNG or JPEG chosen by the file extension
            // (JPEG for any other); the original file is left as it is.
            if (ext.equalsIgnoreCase("png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            out.flush();
            out.close();
            return pathImage;
        } catch (Exception e2) {
            Toast.makeText(this, "Error getting image, try again", Toast.LENGTH_LONG).show();
            return null;
        }
    }

    /**
     * Binds each asset of a loaded native ad to its view in adView, and calls setNativeAd last,
     * after every asset view is registered. Video ads use the media view and hide the image;
     * otherwise the ad's first image is shown and the media view is hidden. A missing icon is set
     * GONE, while a missing price, store, rating or advertiser is set INVISIBLE and keeps its
     * space.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new MyCreationVideoCallback(this));
        if (vc.hasVideoContent()) {
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.findViewById(R.id.ad_image).setVisibility(View.GONE);
        } else {
            adView.setImageView(adView.findViewById(R.id.ad_image));
            adView.findViewById(R.id.ad_media).setVisibility(View.GONE);
            ((ImageView) adView.findViewById(R.id.ad_image)).setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Appends every file in the folder that is larger than 1024 bytes and whose path contains
     * .jpg, .png or .jpeg, then orders the whole list by descending path string. A null result
     * from listFiles leaves the list untouched and prints the empty message; an existing empty
     * folder adds nothing and prints nothing.
     */
    private void scanImageFolder(File immagini) {
        File[] files = immagini.listFiles();
        if (files != null) {
            for (int x = files.length - 1; x >= 0; x--) {
                String fileName = files[x].toString();
                File file = new File(fileName);
                Log.d(file.length() + "", file.length() + "");
                // Files of 1024 bytes or less are skipped and only logged; they stay on disk.
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    imagePaths.add(fileName);
                }
                System.out.println(fileName);
            }
            // Sorting and then reversing gives descending string order, which overrides the order
            // of the loop above. Because names compare as strings, 2.jpg comes before 10.jpg.
            Collections.sort(imagePaths);
            Collections.reverse(imagePaths);
            return;
        }
        System.out.println("Empty Folder");
    }

    // Maps the EXIF orientation tag to a rotation angle in degrees
    private String resizeUsingExif(String pathImage) {
        // A missing tag counts as normal. Undefined and normal give 0, so no rotation. The 90, 180
        // and 270 tags map to those angles, and any other value, such as a flip or transpose tag,
        // falls through to 90.
        try {
            int orientation = new ExifInterface(pathImage).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int i;
            if (orientation != ExifInterface.ORIENTATION_UNDEFINED && orientation != ExifInterface.ORIENTATION_NORMAL) {
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    i = 180;
                } else if (orientation != ExifInterface.ORIENTATION_ROTATE_90) {
                    i = orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 90;
                } else {
                    i = 90;
                }
            } else {
                i = 0;
            }
            // Passes on resizeImage's result: the original path, or null after a toast; a failure
            // reading EXIF ends the same way.
            return resizeImage(i, pathImage);
        } catch (Exception e) {
            Toast.makeText(this, "Error getting image, try again", Toast.LENGTH_LONG).show();
            return null;
        }
    }

    /**
     * Starts one asynchronous native ad request for the unit named in admob_native_creation, with
     * default video options. The loaded ad goes to a listener that holds adcontainer, and failures
     * go to the separate error listener.
     */
    public void loadAdInto(LinearLayout adcontainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_creation));
        builder.forUnifiedNativeAd(new MyCreationAdListener(this, adcontainer));
        NativeAdOptions.Builder videoOptions = new NativeAdOptions.Builder();
        videoOptions.setVideoOptions(new VideoOptions.Builder().build());
        builder.withNativeAdOptions(videoOptions.build());
        builder.withAdListener(new MyCreationAdErrorListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the gallery pick.
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                String selectedImagePath;
                // The picked content Uri is kept in ImageUtils.imageUri and resolved to a file
                // path, which the EXIF and scaling steps read.
                Uri uri = data.getData();
                selectedImagePath = ImageUtils.getPath(getApplicationContext(), uri);
                ImageUtils.imageUri = uri;
                // Continues only if the rotate/scale step produced StartUp.tempPhoto. Any
                // exception, including a null Intent, ends here with a toast without opening the
                // editor.
                if (resizeUsingExif(selectedImagePath) != null) {
                    System.out.println("www PATH galler" + ImageUtils.imageUri);
                    // This first decode loads full pixels at sample size 1 only to fill outWidth
                    // and outHeight. The second decode applies the computed sample size against
                    // the full screen height, not the height less 100 used in resizeImage.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    selectedBitmap = BitmapFactory.decodeFile(StartUp.tempPhoto.getAbsolutePath(), options);
                    options.inSampleSize = ImageUtils.calculateInSampleSize(options, ImageUtils.screenWidth, ImageUtils.screenHeight);
                    options.inJustDecodeBounds = false;
                    selectedBitmap = BitmapFactory.decodeFile(StartUp.tempPhoto.getAbsolutePath(), options);
                    // The bitmap is placed in the static ImageUtils.bitmap before MainActivity
                    // starts.
                    ImageUtils.bitmap = selectedBitmap;
                    startActivity(new Intent(this, MainActivity.class));

                }
            } catch (Exception e) {
                Toast.makeText(this, "Error getting image, try again", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_creation);
        loadAdInto(findViewById(R.id.ad_container));
        backButton = findViewById(R.id.creation_back);
        backButton.setOnClickListener(new MyCreationCloseListener(this));
        titleView = findViewById(R.id.creation_title);
        titleView.setTypeface(AppSettings.getTypeface(this));
        emptyLayout = findViewById(R.id.empty_view);
        createButton = findViewById(R.id.create_button);
        createButton.setTypeface(AppSettings.getTypeface(this));
        createButton.setOnClickListener(new MyCreationCreateListener(this));
        // The static list still holds entries from any earlier instance, so without clearing it
        // every visit would add duplicates.
        imagePaths.clear();
        scanImageFolder(new File(Environment.getExternalStorageDirectory().toString() + "/Resize Photo/"));
        if (imagePaths.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        galleryList = findViewById(R.id.gallery_list);
        galleryList.setHasFixedSize(true);
        // A vertical grid with one span lays the images out as a single column.
        galleryList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        adapter = new GalleryAdapter(this, imagePaths);
        galleryList.setAdapter(adapter);
    }
}
