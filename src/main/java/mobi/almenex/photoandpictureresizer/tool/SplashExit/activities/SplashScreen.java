/*
 * Full-screen, titleless screen that starts an interstitial request as soon as it is created and
 * sets its title's typeface from AppSettings. SplashAdListener receives the ad's events, and
 * showInterstitialIfReady displays the ad only once it has loaded.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import mobi.almenex.photoandpictureresizer.tool.R;
import common.AppSettings;

public class SplashScreen extends AppCompatActivity {

    private TextView titleText;
    private InterstitialAd interstitialAd;

    private void loadInterstitial(Context context) {
        // This only configures the ad; loadAdRequest sends the request, so onCreate must call the
        // two in that order.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admobInterstitial));
        interstitialAd.setAdListener(new SplashAdListener(this));
    }

    private void loadAdRequest() {
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    final void showInterstitialIfReady() {
        // isLoaded stays false until the request completes, so an earlier call shows nothing and
        // is not retried here.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
          interstitialAd.show();
        }
    }

    /**
     * The empty override swallows the back button on this screen.
     */
    @Override
    public void onBackPressed(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        loadInterstitial(this);
        loadAdRequest();

        // Registers this device as a test device with the com.facebook.ads SDK; it does not affect
        // the interstitial above.
        AdSettings.addTestDevice("7ad90f3a-10f8-448a-a459-a2fb1b35f8e9");
        titleText = (TextView) findViewById(R.id.title);
        titleText.setTypeface(AppSettings.getTypeface(this));
    }
}
