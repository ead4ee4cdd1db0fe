/*
 * Opens the web_view WebView on the address held in AppSettings.privacyLink when the screen is
 * created, with the WebView's default settings.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import common.AppSettings;
import mobi.almenex.photoandpictureresizer.tool.R;

/**
 * Shows the privacy policy page at AppSettings.privacyLink.
 */
public class WebActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_view);
        // Reads the static field once at creation, so the link must already be set from the JSON
        // or its cache before this screen opens.
        webView.loadUrl(AppSettings.privacyLink);
    }
}
