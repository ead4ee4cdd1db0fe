/*
 * Shows a full-screen start screen with six tappable layouts handled by onClick, plus a horizontal
 * row of app items. When online, initSplashContent hands this activity as callback to SplashLoader
 * for up to two lists and loads a native ad. onSplashLoaded stores the lists in the static
 * AppSettings.plainItems and AppSettings.flaggedItems and shows only the plain one. When offline,
 * the list is rebuilt from JSON saved under the splash_json preference. Back opens ExitActivity,
 * whose OK result also closes this screen.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import adapter.SplashAdapter;
import codec.LinkResolver;
import common.AppSettings;
import model.AppItem;
import mobi.almenex.photoandpictureresizer.tool.R;
import mobi.almenex.photoandpictureresizer.tool.SplashExit.Receiver.NetworkChangeReceiver;
import mobi.almenex.photoandpictureresizer.tool.StartUp;
import splash.SplashLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondSplashActivity extends AppCompatActivity implements SplashLoader.spSplashCallback, View.OnClickListener {
    private ImageView splashImage;
    private AppSettings settings;
    private SplashLoader splashLoader;
    RecyclerView splashList;
    RecyclerView.LayoutManager layoutManager;
    private NetworkChangeReceiver networkReceiver;
    private SplashAdapter dataAdapter;
    /**
     * Uri of the last image built by shareAppImage.
     */
    private Uri shareUri;

    private LinearLayout startLayout;
    private LinearLayout moreLayout;
    private LinearLayout acLayout;
    private LinearLayout rateLayout;
    private LinearLayout privacyLayout;
    private LinearLayout shareLayout;



    /**
     * Used offline. Non-empty ac_link and privacy_link values replace the static links in
     * AppSettings. A missing key leaves the old link, since optString returns an empty string. A
     * missing or malformed data array is caught and only printed, and an empty array shows
     * nothing.
     */
    private void loadSplashConfig() {
        String jsonData = AppSettings.getPref(this, "splash_json");
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                if (!(jsonObject.optString("ac_link") == null || TextUtils.isEmpty(jsonObject.optString("ac_link")))) {
                    AppSettings.acLink = jsonObject.optString("ac_link");
                }
                if (!(jsonObject.optString("privacy_link") == null || TextUtils.isEmpty(jsonObject.optString("privacy_link")))) {
                    AppSettings.privacyLink = jsonObject.optString("privacy_link");
                }
                JSONArray appArray = jsonObject.getJSONArray("data");
                if (appArray.length() != 0) {
                    populateSplashList(this.splashLoader.parseApps(appArray));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shuffles the list in place, so passing AppSettings.plainItems reorders that shared list too;
     * it then makes the row visible and attaches a new adapter.
     */
    private void populateSplashList(ArrayList<AppItem> apps) {
        Collections.shuffle(apps);
        this.splashList.setVisibility(View.VISIBLE);
        this.dataAdapter = new SplashAdapter(this, apps);
        this.splashList.setAdapter(this.dataAdapter);
    }


    /**
     * A null or empty link, or any failure such as no app to handle the VIEW intent, gives the
     * same connection toast.
     */
    private void openAcLink() {
        try {
            if (AppSettings.acLink == null || AppSettings.acLink.equals("")) {
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                return;
            }
            Uri link = Uri.parse(AppSettings.acLink);
            startActivity(new Intent("android.intent.action.VIEW", link));
        } catch (Exception e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Differs from loadExitList only in the resolved address and the false flag; this activity is
     * passed as the callback.
     */
    private void loadSplashList() {
        this.splashLoader.loadSplash(this,LinkResolver.resolve("A87C6C6444105527694E1C1D65FDF52A3BBF5635FDCBF38D6FE3DEF66A4908164EE9DBA5687A19B1BBD2A5E3F78FEBAD"), false);
    }


    private void loadExitList() {
        this.splashLoader.loadSplash(this, LinkResolver.resolve("A87C6C6444105527694E1C1D65FDF52A0B13F19CEB536BDD392C31EA301BC949"), true);
    }

    /**
     * One span with horizontal orientation gives a single row that scrolls sideways; this must run
     * before populateSplashList, which uses splashList.
     */
    private void setupRecyclerView() {
        this.splashList = findViewById(R.id.splash_list);
        this.splashList.setHasFixedSize(true);
        this.layoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        this.splashList.setLayoutManager(this.layoutManager);
    }

    /**
     * Writes the template drawable to image.png in the external cache, replacing any earlier copy,
     * and offers it with the store link through a chooser. A write failure is rethrown unchecked.
     * From API 23 on, the file is shared as a FileProvider content Uri under the authority package
     * name plus .provider, which must match a declared provider; older versions use a file Uri.
     */
    private void shareAppImage() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.template);
        File file = new File(getExternalCacheDir() + "/image.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } else {
            this.shareUri = Uri.fromFile(file);
        }
        intent.putExtra("android.intent.extra.STREAM", shareUri);
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    /**
     * Loads the ad asynchronously; the listener receives the ad, the context and the container to
     * fill.
     */
    public void loadFacebookAd(Context context, NativeAdLayout adContainer) {
        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_universal_report_id));
        nativeAd.setAdListener(new SecondSplashAdListener(this, nativeAd, context, adContainer));
        nativeAd.loadAd();
    }

    @Override
    public void onSplashLoaded(ArrayList<AppItem> arrayList, boolean flagged) {
        if (flagged) {
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            AppSettings.flaggedItems = arrayList;
            return;
        }
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        AppSettings.plainItems = arrayList;
        populateSplashList(AppSettings.plainItems);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 is ExitActivity; an OK from it is passed to this screen's caller before
        // closing. Results for request 1021 (StartUp) are not handled here.
        if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(RESULT_OK);
            finish();
        }
    }



    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(this, ExitActivity.class), 3);
    }

    @Override
    public void onClick(View v) {
        // toast is set only in the two branches that break; every other branch returns, so show
        // runs only for the connection errors.
        Toast toast;
        switch (v.getId()) {
            case R.id.ac_layout:
                if (AppSettings.isConnected(this)) {
                    openAcLink();
                    return;
                } else {
                    toast = Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT);
                    break;
                }
            case R.id.privacy_layout:
                if (!AppSettings.isConnected(this) || AppSettings.privacyLink == null) {
                    toast = Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT);
                    break;
                } else {
                    startActivity(new Intent(this, WebActivity.class));
                    return;
                }
            case R.id.rate_layout:
                openMarketPage();
                return;
            case R.id.share_layout:
                shareAppImage();
                return;
            case R.id.start_layout:
                startActivityForResult(new Intent(this, StartUp.class), 1021);
                return;
            default:
                return;
        }
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window changes must come before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_second_splash);
        // initSplashContent and loadSplashConfig use splashLoader, so it is created here before
        // either can run.
        splashLoader = new SplashLoader();
        settings = AppSettings.getInstance(this);
        startLayout = findViewById(R.id.start_layout);
        startLayout.setOnClickListener(this);
        moreLayout = findViewById(R.id.more_layout);
        moreLayout.setOnClickListener(this);
        acLayout = findViewById(R.id.ac_layout);
        acLayout.setOnClickListener(this);
        rateLayout = findViewById(R.id.rate_layout);
        rateLayout.setOnClickListener(this);
        privacyLayout = findViewById(R.id.privacy_layout);
        privacyLayout.setOnClickListener(this);
        shareLayout = findViewById(R.id.share_layout);
        shareLayout.setOnClickListener(this);
        setupRecyclerView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the receiver made in the matching onResume; each resume creates a new one, so
        // registration and removal stay paired.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public void openMarketPage() {
        // Without an app for the market scheme, ActivityNotFoundException shows the toast.
        Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
        try {
            startActivity(new Intent("android.intent.action.VIEW", marketUri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Online, this starts a list request at once and loads the ad, and it requests the exit list
     * only while flaggedItems is empty. Cached plainItems are shown directly; otherwise
     * loadSplashList runs a second time. Offline, the list comes from the saved JSON. Both static
     * lists must be non-null before this runs.
     */
    public void initSplashContent() {
        splashImage = findViewById(R.id.splash_content);

        if (AppSettings.isConnected(this)) {
            loadSplashList();
            loadFacebookAd(this, findViewById(R.id.fb_native_ad_container));

            if (AppSettings.flaggedItems.size() <= 0) {
                loadExitList();
            }

            if (AppSettings.plainItems.size() > 0) {
                populateSplashList(AppSettings.plainItems);
            } else {
                loadSplashList();
            }

        } else {
            loadSplashConfig();
        }
    }
}
