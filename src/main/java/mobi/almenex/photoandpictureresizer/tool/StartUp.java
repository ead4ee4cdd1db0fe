/*
 * Runs the start screen: the user takes a photo or picks one from the gallery, the image is
 * normalised into the shared tempPhoto file, and its decoded bitmap and a URI go to ImageUtils
 * before MainActivity opens. onCreate loads a com.facebook.ads interstitial behind a loading
 * dialog, requests a native ad into ll_ad_container, prepares an AdMob interstitial, records the
 * screen size in ImageUtils and chooses where tempPhoto lives, then wires the four buttons. The
 * camera and gallery buttons start activities for request codes 99 and 98. onActivityResult runs
 * correctOrientation, which hands an angle to resizeImage, then decodes tempPhoto again at screen
 * size. The ad listener classes reach back into this activity's loadingDialog, interstitialAd and
 * populateNativeAdView.
 */
package mobi.almenex.photoandpictureresizer.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;

import mobi.almenex.photoandpictureresizer.tool.SplashExit.activities.MyCreationActivity;
import mobi.almenex.photoandpictureresizer.tool.activities.MainActivity;

public class StartUp extends Activity implements View.OnClickListener  {


    /**
     * Assigned in onCreate; onClick compares the clicked view by identity against these four
     * buttons to pick its action.
     */
    ImageView cameraButton;
    ImageView galleryButton,shareButton,createdButton;

    /**
     * Latest bitmap decoded from tempPhoto in onActivityResult; the same object is also stored in
     * ImageUtils.bitmap.
     */
    Bitmap bitmap;

    int screenHeight;
    int screenWidth;

    /**
     * Static, so every StartUp instance and the result handler share one path. It is null until
     * onCreate runs. The camera writes here, resizeImage overwrites it, and onActivityResult
     * decodes it.
     */
    public static File tempPhoto;
    /**
     * Null until initAdmobInterstitial runs; loadAdmobInterstitial and showAdmobInterstitial both
     * check for null first.
     */
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Set by loadInterstitialAd; InterstitialListener.onAdLoaded reads it to check and show the
     * ad.
     */
    InterstitialAd interstitialAd;

    /**
     * Created in loadInterstitialAd. It can be dismissed by the five-second
     * DismissLoadingRunnable, by the ad error path after two seconds, or by onAdLoaded, whichever
     * comes first.
     */
    ProgressDialog loadingDialog;
    /**
     * Looks up the media store row whose DATA column equals the file's absolute path and returns
     * the external images URI with that row's _ID appended; for example, id 42 gives that URI plus
     * "/42". When no row matches, a missing file gives null, and an existing file gets a new row
     * that holds only its path, with the insert's URI returned.
     */
    public static Uri getMediaUri(Context context, File file) {
        String filePath = file.getAbsolutePath();

        String[] projection = new String[] {MediaStore.Images.Media._ID};
        String selection = MediaStore.Images.Media.DATA + "=? ";
        String[] selectionArgs = new String[] {filePath};


        Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null);
        if (c != null && c.moveToFirst()) {
            int id = c.getInt(c.getColumnIndex(MediaStore.Images.Media._ID));
            c.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        // Reached when the cursor is null or empty; a non-null cursor is still closed before
        // falling through.
        if (c != null) {
            c.close();
        }

        if (!file.exists()) {
            return null;
        }

        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.Media.DATA, filePath);

        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
    }
    /**
     * Decodes imagePath downsampled to fit the screen and writes it as JPEG to tempPhoto. When
     * rotate is positive, a landscape bitmap is also turned by rotate degrees, and the result goes
     * to tempPhoto in the format the extension of imagePath names; imagePath itself is left as it
     * is. Returns imagePath, or null when any step throws.
     */
    @SuppressLint("WrongConstant")
    private String resizeImage(int rotate, String imagePath) {
        // Loads and resizes the image into tempPhoto
        if (rotate <= 0) {
            // Branch for a rotate of 0 or less: decode at reduced size and write JPEG only, with
            // no rotation.
            try {
                Bitmap savedImage;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass fills only the outWidth and outHeight of options without
                // allocating pixels, so the sample size can be chosen before the real decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                // The target is the screen size with 100 pixels less height.
                // ImageUtils.screenWidth and screenHeight must already be set, which onCreate
                // does.
                options.inSampleSize = ImageUtils.calculateInSampleSize(options,
                        ImageUtils.screenWidth, ImageUtils.screenHeight - 100);
                // Must be reset, or the next decodeFile would again return no bitmap.
                options.inJustDecodeBounds = false;

                // Create new resized bitmap

                savedImage = BitmapFactory.decodeFile(imagePath, options);
                // try-with-resources closes the stream even when compress throws.
                try (FileOutputStream file_out = new FileOutputStream(
                        tempPhoto)) {
                    savedImage.compress(Bitmap.CompressFormat.JPEG, 100, file_out);
                }

            } catch (Exception e) {
                // Any failure ends here, including an undecodable file: decodeFile then returns
                // null, and compress throws a NullPointerException. Callers treat the null result
                // as "do nothing".
                imagePath = null;
                Toast.makeText(this, "Error getting image, try again", Toast.LENGTH_LONG).show();
            }
        } else {
            // Branch for a positive rotate: the same sampled decode, then an optional rotation and
            // a rewrite of tempPhoto.
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                options.inSampleSize = ImageUtils.calculateInSampleSize(options,
                        ImageUtils.screenWidth, ImageUtils.screenHeight - 100);
                options.inJustDecodeBounds = false;

                // Create new resized bitmap
                Bitmap savedImage;
                savedImage = BitmapFactory.decodeFile(imagePath, options);
                try (FileOutputStream first_out = new FileOutputStream(
                        tempPhoto)) {
                    savedImage.compress(Bitmap.CompressFormat.JPEG, 100, first_out);
                }
                Matrix matrix = new Matrix();
                // Only landscape bitmaps are turned. For example, a 1000x750 decode with rotate 90
                // becomes 750x1000, while a 750x1000 one is written unchanged.
                if (savedImage.getWidth() > savedImage.getHeight()) {
                    matrix.setRotate(rotate);
                    // createBitmap returns a new bitmap with the matrix applied; the true flag
                    // filters the pixels while rotating.
                    savedImage = Bitmap.createBitmap(savedImage, 0, 0,
                            savedImage.getWidth(), savedImage.getHeight(),
                            matrix, true);
                }
                // Opening the stream truncates tempPhoto, so the earlier JPEG write above is
                // replaced by this one.
                FileOutputStream file_out = new FileOutputStream(
                        tempPhoto.getAbsolutePath());
                // Extension is the text after the last slash and then the last dot. "/x/a.PNG"
                // gives "PNG", which matches ignoring case. Any other extension, or a name with no
                // dot, is written as JPEG.
                String name = imagePath
                        .substring(imagePath.lastIndexOf("/") + 1);
                String ext = name.substring(name.lastIndexOf(".") + 1);

                // save
                if (ext.equalsIgnoreCase("png"))
                    savedImage.compress(Bitmap.CompressFormat.PNG, 100,
                            file_out);
                else
                    savedImage.compress(Bitmap.CompressFormat.JPEG, 100,
                            file_out);
                // The stream is flushed and closed by hand here, unlike the try-with-resources
                // writes above.
                file_out.flush();
                file_out.close();
            } catch (Exception e) {
                imagePath = null;
                Toast.makeText(this, "Error getting image, try again", Toast.LENGTH_LONG).show();
            }
        }
        return imagePath;
    }


    /**
     * Creates the AdMob interstitial with the admob_interstitial_id string and an
     * AdmobInterstitialListener; until this runs, loading and showing it are skipped.
     */
    private void initAdmobInterstitial(Context context) {
        // Initialize the AdMob interstitial with its ad unit id and listener
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        admobInterstitial.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_id));
        admobInterstitial.setAdListener(new AdmobInterstitialListener(this));
    }
    /**
     * Binds a loaded native ad to an inflated view. It picks between the video MediaView and a
     * plain ImageView, sets the headline, body and call-to-action text, shows or hides each
     * optional asset, then registers the ad. The layout must contain every looked-up id with the
     * cast type (TextView, Button, ImageView, RatingBar), or the casts throw.
     */
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        // Video events go to VideoLifecycleListener, which adds nothing to the base callbacks.
        videoController.setVideoLifecycleCallbacks(new VideoLifecycleListener(this));

        MediaView mediaView = adView.findViewById(R.id.media_view);
        ImageView mainImageView = adView.findViewById(R.id.admob_media);

        // Show the media view for video content, otherwise the first image
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            // The non-video path shows the first image, so getImages() must be non-empty here or
            // get(0) throws.
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.admob_headline));
        adView.setBodyView(adView.findViewById(R.id.admob_text));

        adView.setCallToActionView(adView.findViewById(R.id.admob_cta));
        adView.setIconView(adView.findViewById(R.id.admob_ico));
        adView.setPriceView(adView.findViewById(R.id.admob_price));
        adView.setStarRatingView(adView.findViewById(R.id.admob_stars));
        adView.setStoreView(adView.findViewById(R.id.admob_store));
        adView.setAdvertiserView(adView.findViewById(R.id.admob_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Optional assets are hidden when missing
        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE and frees its space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            // The remaining optional assets use INVISIBLE, which unlike the icon's GONE keeps
            // their layout space.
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Reads the EXIF orientation of imgPath and passes the matching angle to resizeImage. Returns
     * resizeImage's result, or null with a toast when reading the EXIF data throws.
     */
    private String correctOrientation(String imgPath) {
        String imagePath = null;
        try {
            ExifInterface exif = new ExifInterface(imgPath);

            int rotationAngle = 0;
            // A missing orientation tag reads as ORIENTATION_NORMAL, so the angle becomes 0.
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Undefined and normal map to 0, so resizeImage only re-encodes; 180 and 270 map to
            // those angles; ROTATE_90 and every other value fall to 90.
            switch (orientation) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                    rotationAngle = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                default:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
            }

            imagePath = resizeImage(rotationAngle, imgPath);
        } catch (Exception e) {
            Toast.makeText(this, "Error getting image, try again", Toast.LENGTH_LONG).show();
        }

        // When the ExifInterface constructor or resizeImage throws, imagePath stays null.
        return imagePath;

    }
    /**
     * Does nothing until initAdmobInterstitial has created admobInterstitial.
     */
    final void loadAdmobInterstitial() {
        if (admobInterstitial != null) {
            admobInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }
    /**
     * Shows the AdMob interstitial only when it exists and has finished loading; an ad still
     * loading is skipped, not waited for.
     */
    private void showAdmobInterstitial() {
        if (admobInterstitial != null) {
            if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }
        }
    }
    /**
     * Shows a loading dialog, schedules its dismissal five seconds later as a fallback, and starts
     * loading the com.facebook.ads interstitial, whose InterstitialListener may close the dialog
     * earlier and show the ad.
     */
    private void loadInterstitialAd() {

        // Assigned before the runnable and the listener exist, because both dereference
        // loadingDialog when they fire.
        loadingDialog = new ProgressDialog(this,R.style.roundCornerProgressDialog);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // Fallback that closes the dialog after 5000 ms, whatever happens to the ad.
        new Handler().postDelayed(new DismissLoadingRunnable(this),5000);
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstial_placement_id));

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialListener(this));

        // Load ads into Interstitial Ads
        interstitialAd.loadAd();
    }
    /**
     * Requests one AdMob native ad. On success NativeAdLoadedListener places it in adPlaceHolder.
     * On failure NativeAdErrorListener reveals btn_newest_app.
     */
    public void loadNativeAds(LinearLayout adPlaceHolder) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_id));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this,adPlaceHolder));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new NativeAdErrorListener(this));
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Handles the camera (99) and gallery (98) results. Each path normalises the image into
     * tempPhoto, sets ImageUtils.imageUri and ImageUtils.bitmap, makes the two source buttons
     * clickable and starts MainActivity. A null from correctOrientation leaves the screen as it
     * is. Other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Built up front but started only on a successful path.
        Intent i = new Intent(StartUp.this,
                MainActivity.class);
        String imgPath = "";
        // A cancelled or failed pick leaves the screen unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 99:
                // The camera wrote its output to tempPhoto through EXTRA_OUTPUT, so tempPhoto is
                // both the input and the output of correctOrientation here.
                imgPath = correctOrientation(tempPhoto.getAbsolutePath());

                if (imgPath != null) {
                    // The media store URI is looked up, or inserted, for tempPhoto after it has
                    // been rewritten.
                    ImageUtils.imageUri = getMediaUri(getApplicationContext(), new File(tempPhoto.getAbsolutePath()));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    // This first decode is a full one; it also fills the outWidth and outHeight of
                    // options, which calculateInSampleSize reads for the second decode against the
                    // full screen size.
                    bitmap = BitmapFactory.decodeFile(tempPhoto.getAbsolutePath(),
                            options);
                    options.inSampleSize = ImageUtils.calculateInSampleSize(options,
                            ImageUtils.screenWidth, ImageUtils.screenHeight);
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(tempPhoto.getAbsolutePath(),
                            options);
                    ImageUtils.bitmap = bitmap;
                    System.out.println("www PATH camera " + ImageUtils.imageUri);
                    cameraButton.setClickable(true);
                    galleryButton.setClickable(true);
                    startActivity(i);

                }

                break;
            // 98 is the gallery pick. imageUri keeps the picked content URI, while the bitmap is
            // decoded from tempPhoto.
            case 98:

                // The path from ImageUtils.getPath is what correctOrientation reads; the picked
                // file is not written, only tempPhoto is.
                Uri selectedImage = imageReturnedIntent.getData();
                String path = ImageUtils.getPath(getApplicationContext(), selectedImage);
                ImageUtils.imageUri = selectedImage;
                imgPath = correctOrientation(path);

                if (imgPath != null) {
                    System.out.println("www PATH galler" + ImageUtils.imageUri);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(tempPhoto.getAbsolutePath(),
                            options);
                    options.inSampleSize = ImageUtils.calculateInSampleSize(options,
                            ImageUtils.screenWidth, ImageUtils.screenHeight);
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(tempPhoto.getAbsolutePath(),
                            options);
                    ImageUtils.bitmap = bitmap;
                    cameraButton.setClickable(true);
                    galleryButton.setClickable(true);
                    startActivity(i);

                }

                break;
        }

    }

    /**
     * Dispatches by view identity among the four buttons wired in onCreate; any other view does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == cameraButton) {
            // The camera app is asked to write its full-size output to tempPhoto, and the result
            // returns with request code 99.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            Uri outputFileUri;

            // Set camera output.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Android M onward a FileProvider content URI under the authority package
                // name plus ".provider" is passed; getUriForFile needs a provider registered under
                // that authority.
                outputFileUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider", new File(tempPhoto + ""));
            } else {
                // Earlier versions get a plain file URI for the same path.
                outputFileUri = Uri.fromFile(new File(tempPhoto + ""));
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(intent, 99);

        }
        else if(view==galleryButton){
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_PICK);
            startActivityForResult(i, 98);

        }else if(view==shareButton){
            // Opens this app's own store listing, built from getPackageName().
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + getPackageName()));
            startActivity(intent);

        }
        else if(view==createdButton){
            startActivity(new Intent(this, MyCreationActivity.class));
            // Runs right after starting MyCreationActivity and shows the interstitial only if it
            // is already loaded.
            showAdmobInterstitial();
        }
    }


    /**
     * The ad loads need the content view to be set first, for ll_ad_container. ImageUtils screen
     * size and tempPhoto are set before the click listeners are registered at the end, so no
     * button can reach resizeImage or the camera intent before they exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_up);

        loadInterstitialAd();
        loadNativeAds(findViewById(R.id.ll_ad_container));
        initAdmobInterstitial(this);

        // Must follow initAdmobInterstitial; before it, this call would do nothing.
        loadAdmobInterstitial();



        // xml links

        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        cameraButton = (ImageView) findViewById(R.id.Button_camera);
        galleryButton = (ImageView) findViewById(R.id.Button_gallery);
        shareButton = (ImageView) findViewById(R.id.btn_share);
        createdButton = (ImageView) findViewById(R.id.btn_created);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // These ImageUtils sizes are the sampling targets that resizeImage and onActivityResult
        // use.
        ImageUtils.screenHeight = metrics.heightPixels;
        ImageUtils.screenWidth = metrics.widthPixels;

        String storageState = Environment.getExternalStorageState();

        // With external storage mounted, tempPhoto goes under Android/data/<package> on it;
        // otherwise it goes to the app's internal files directory. Either way it is one fixed
        // temp_photo.jpg, so each capture or pick overwrites the last.
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            tempPhoto = new File(Environment.getExternalStorageDirectory()
                    + "/Android/data/" + getPackageName(), "temp_photo.jpg");
        } else {
            tempPhoto = new File(getFilesDir(), "temp_photo.jpg");
        }

        // Creates the missing parent directories so the camera and FileOutputStream can create the
        // file.
        if (!tempPhoto.getParentFile().exists()) {
            tempPhoto.getParentFile().mkdirs();
        }

        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        createdButton.setOnClickListener(this);
    }
}
