/*
 * Shows the privacy policy page in a WebView that fills the screen; the address comes from the
 * privacy_policy_url string resource, so changing it needs no code change.
 */
package com.IxneDor.surahmuhammad;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.IxneDor.surahmuhammadwithmp3.R;

/**
 * Opened by the action com.IxneDor.surahmuhammad.PRIVACYPOLICY; shows the privacy policy page.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
