/*
 * Inflates activity_first_splash and gives its start, rate and link buttons each a listener
 * holding this activity. Through that reference the listeners can start other screens and close
 * this one through onSecondSplashOpened.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import mobi.almenex.photoandpictureresizer.tool.R;

/**
 * First screen after the splash: start, rate and more-apps link buttons.
 */
public class FirstSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_splash);
        findViewById(R.id.start_button).setOnClickListener(new FirstSplashNextListener(this));
        findViewById(R.id.rate_button).setOnClickListener(new FirstSplashRateListener(this));
        findViewById(R.id.link_button).setOnClickListener(new FirstSplashLinkListener(this));
    }

    /**
     * Called once SecondSplashActivity has been started; this screen is not kept behind it.
     */
    void onSecondSplashOpened() {
        // Removes this screen from the back stack, so pressing back on the next screen does not
        // return here.
        finish();
    }
}
