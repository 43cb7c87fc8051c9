/*
 * Robolectric tests of the Feedback fragment opened from the main menu. showFeedback clicks the
 * menu button and idles the main looper so the fragment commit runs and its views can be found
 * through the activity. The tests check the mail chooser each e-mail entry opens. They also check
 * that the privacy entry opens PrivacyPolicy when a network is reported, and only shows a toast
 * when none is.
 */
package com.IxneDor.surahmuhammad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import com.IxneDor.surahmuhammadwithmp3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static MainActivity showFeedback() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void eachEmailEntryOpensAChooserForTheFeedbackMail() {
        MainActivity main = showFeedback();
        for (int entry : new int[]{R.id.tv_email1, R.id.tv_email2}) {
            main.findViewById(entry).performClick();
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the mail Intent as its EXTRA_INTENT, so that is where its data and
            // extras are read.
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("mailto:feedback@mail.example", mail.getDataString());
            // Subject and body must match exactly, line breaks included.
            assertEquals("Surah Muhammad with mp3 (v 1.4_02_20)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("AsalamoAlikum\nHi, I am from ... ,\nand my contact number is ...,\nMy Suggestion is ",
                    mail.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void onlineThePrivacyEntryOpensThePrivacyScreen() {
        MainActivity main = showFeedback();
        main.findViewById(R.id.tv_privacy_policy).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        // The started Intent is resolved through the package manager to check which activity
        // answers it.
        assertEquals(PrivacyPolicy.class.getName(),
                main.getPackageManager().resolveActivity(privacy, 0).activityInfo.name);
        PrivacyPolicy screen = Robolectric.buildActivity(PrivacyPolicy.class, privacy).setup().get();
        // PrivacyPolicy sets the WebView as its whole content, so it is the first child of
        // android.R.id.content.
        WebView webView = (WebView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://privacy.example/surahmuhammadwithmp3", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void offlineThePrivacyEntryOnlyToasts() {
        MainActivity main = showFeedback();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Utility.networkAvailable reads the null as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
        // Null means the click started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
