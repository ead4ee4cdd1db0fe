/*
 * Shows the selected image with a row of share buttons and surrounds it with ads and a rating
 * prompt. onCreate starts an interstitial load behind a loading dialog that ShareDismissRunnable
 * closes after five seconds. It also requests a native ad, which ShareAdListener inflates and
 * passes back to populateNativeAdView. It then wires the buttons and starts a background counter
 * that ShareProgressUpdater draws on the main thread. One second later ShareRatingRunnable calls
 * showRateDialog. The image comes from MainActivity's static selectedUri and selectedUriString,
 * which must be set before this screen opens.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.List;

import mobi.almenex.photoandpictureresizer.tool.R;
import mobi.almenex.photoandpictureresizer.tool.SplashExit.Receiver.NetworkChangeReceiver;
import mobi.almenex.photoandpictureresizer.tool.activities.MainActivity;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * A new receiver is created and registered on each onResume and unregistered in onPause, so
     * the two calls stay paired.
     */
    private NetworkChangeReceiver networkReceiver;

    /**
     * Package-visible so that ShareProgressUpdater can update the bar and the status text from its
     * posted runnables.
     */
    ProgressBar progressBar;
    TextView statusText;

    private ImageView previewImage;
    private ImageView backButton;
    private ImageView shareAllButton;
    private ImageView whatsappButton;
    private ImageView facebookButton;
    private ImageView instagramButton;
    private ImageView twitterButton;
    Intent shareIntent;
    private Uri imageUri;

    InterstitialAd interstitialAd;

    /**
     * Created and shown in loadInterstitialAd; ShareDismissRunnable dismisses it 5000 ms later.
     */
    ProgressDialog loadingDialog;

    /**
     * Assigned in showRateDialog before the dialog exists, so ShareRateListener can rely on it
     * when the dialog's button is tapped.
     */
    SharedPreferences prefs;
    Dialog rateDialog;

    /**
     * Shared counter from 0 to 100: ShareProgressRunnable increments it on a background thread,
     * and ShareProgressUpdater reads it on the main thread.
     */
    int progress = 0;
    /**
     * Built while the activity instance is constructed on the main thread, so runnables posted
     * here run on the UI thread, where views may be touched.
     */
    Handler handler = new Handler();

    /**
     * A loaded ad goes to ShareAdListener, which inflates a view and calls populateNativeAdView; a
     * failure goes to ShareAdErrorListener, which does nothing, so the container keeps whatever it
     * held.
     */
    private void loadNativeAd(final LinearLayout linearLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(ShareActivity.this, getString(R.string.admobNative));
        builder.forUnifiedNativeAd(new ShareAdListener(this, linearLayout));

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new ShareAdErrorListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new ShareVideoCallback(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // A video ad needs the MediaView. Without video, the static image view shows the first
        // image and the MediaView is hidden.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            // Takes the first image; when there is no video, the ad is expected to carry at least
            // one image.
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById( R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon collapses with GONE. A missing price, store, rating or advertiser uses
        // INVISIBLE and keeps its space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view has been registered and filled, so the ad is bound
        // to the finished view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * The dialog appears only while the default preferences lack isRated=true. ShareRateListener
     * sets that flag, so after one rating tap the prompt no longer appears.
     */
    final void showRateDialog() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (!prefs.getBoolean("isRated", false)) {
            rateDialog = new Dialog(this, android.R.style.Theme_Translucent);
            rateDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateDialog.setContentView(R.layout.layout_rate_us);

            ImageView rateButton = rateDialog.findViewById(R.id.dialog_rate_submit);
            rateButton.setOnClickListener(new ShareRateListener(this));
            rateDialog.show();
        }
    }
    /**
     * Every share button and the back button use this activity as their click listener, so onClick
     * dispatches on the view id.
     */
    private void initViews(){
        backButton = (ImageView) findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);

        previewImage = (ImageView) findViewById(R.id.img_preview);
        progressBar = (ProgressBar) findViewById(R.id.inside_pb);
        statusText = (TextView) findViewById(R.id.prog_status_txt);

        shareAllButton = (ImageView) findViewById(R.id.share_btn);
        shareAllButton.setOnClickListener(this);
        facebookButton = (ImageView) findViewById(R.id.facebook_button);
        facebookButton.setOnClickListener(this);
        twitterButton = (ImageView) findViewById(R.id.twitter_button);
        twitterButton.setOnClickListener(this);
        instagramButton = (ImageView) findViewById(R.id.instagram_button);
        instagramButton.setOnClickListener(this);
        whatsappButton = (ImageView) findViewById(R.id.whatsapp_button);
        whatsappButton.setOnClickListener(this);
        // Called after the views above are found, because both helpers use them.
        loadPreviewImage();
        startProgress();

    }
    private void loadPreviewImage() {
        previewImage.setImageURI(MainActivity.selectedUri);
    }
    private void startProgress() {
        // Counting runs off the main thread so that its 30 ms sleeps do not block the UI; each
        // step is posted back through handler.
        new Thread(new ShareProgressRunnable(this)).start();
    }
    private void loadInterstitialAd() {

        loadingDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // The dismissal is timed, not tied to the ad load: the dialog is dismissed after 5000 ms
        // whether or not the ad has arrived.
        new Handler().postDelayed(new ShareDismissRunnable(this) , 5000);

        // ShareInterstitialListener receives the ad's events; it is attached before loadAd starts
        // the request.
        interstitialAd = new InterstitialAd(this, getString(R.string.Interstitial));
        interstitialAd.setAdListener(new ShareInterstitialListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Opens any URI string with ACTION_VIEW; when no app can handle the URI, a toast is shown
     * instead.
     */
    public void openPlayStore(String urlString) {
        Uri marketUri = Uri.parse(urlString);
        Intent openPlayStoreIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            startActivity(openPlayStoreIntent);
        } catch (ActivityNotFoundException exc) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    public void onClick(View view) {
        // The intent and the image URI are rebuilt on every click, before the switch on the id, so
        // the back button also goes through this setup.
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.app_name)+" Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        // From API 23 the image is exposed through the FileProvider with authority
        // "<package>.provider"; older versions share a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(MainActivity.selectedUriString));
        } else {
            imageUri = Uri.fromFile(new File(MainActivity.selectedUriString));
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

        String packageName = null;
        String errorMsg = null;

        // Back and the generic share button return early. The four app buttons only choose a
        // target package and an error message, and the launch happens after the switch.
        switch (view.getId())
        {
            case R.id.back_btn:
                onBackPressed();
                return;

            case R.id.share_btn:
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                return;

            case R.id.facebook_button:
                packageName = "com.facebook.katana";
                errorMsg = "Facebook doesn't installed";
                break;

            case R.id.instagram_button:
                packageName = "com.instagram.android";
                errorMsg = "Instagram doesn't installed";
                break;

            case R.id.twitter_button:
                packageName = "com.twitter.android";
                errorMsg = "Twitter doesn't installed";
                break;

            case R.id.whatsapp_button:
                packageName = "com.whatsapp";
                errorMsg = "WhatsApp doesn't installed";
                break;

            default:
                return;
        }
        // With the package set, only that app can receive the intent. For example, if the app
        // chosen by whatsapp_button is not installed, startActivity throws, and "WhatsApp doesn't
        // installed" is shown.
        try {
            shareIntent.setPackage(packageName);
            startActivity(shareIntent);
        }
        catch (Exception e){
            Toast.makeText(this, errorMsg,Toast.LENGTH_LONG).show();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share);
        // An empty VM policy lets file:// URIs be shared without a FileUriExposedException
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Both ad loads start before initViews; the rate prompt is scheduled 1000 ms later through
        // ShareRatingRunnable.
        loadInterstitialAd();

        loadNativeAd((LinearLayout) findViewById(R.id.fl_adplaceholder_importexport));
        initViews();
        new Handler().postDelayed(new ShareRatingRunnable(this), 1000);
    }
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        // Listens for connectivity-change broadcasts only between onResume and onPause.
        registerReceiver(networkReceiver, new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
