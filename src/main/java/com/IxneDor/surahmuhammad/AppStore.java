/*
 * Reads an integer extra, turns it into one app's package name and opens that app's store page,
 * then finishes without showing any layout. It tries the market: scheme first and the web listing
 * second. getPackageName repeats the same index table as a static lookup, so other screens, such
 * as the exit dialog, can resolve an index without starting this activity.
 */
package com.IxneDor.surahmuhammad;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the store listing for one app chosen by index, then closes itself. The index-to-package
 * table here must stay in step with getPackageName and CustomAdapter.openAppListing.
 */
public class AppStore extends Activity {
    /**
     * Index read from the launching intent. It stays 0 when the intent has no extras, which
     * selects "com.IxneDor.ayatulkursiwithmp3".
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fallback used when the index matches none of the branches below, for example -1 or 17.
        String packageName = "kq.quran.surahmulk";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when "imageIndex" is absent, so extras without that key
            // behave like index 0.
            position = extras.getInt("imageIndex");
        }

        // Indices 0 to 16 each map to one package, and 13 maps to the same package as the
        // fallback.
        if (position == 0)
            packageName = "com.IxneDor.ayatulkursiwithmp3";
        else if (position == 1)
            packageName = "com.ixnedor.jeetoinaamghar";
        else if (position == 2)
            packageName = "com.IxneDor.androidvolume";
        else if (position == 3)
            packageName = "kq.quran.pakmp3surahyaseen";
        else if (position == 4)
            packageName = "com.IxneDor.islamicbooks";
        else if (position == 5)
            packageName = "com.KQInnovation.shabankefazail";
        else if (position == 6)
            packageName = "com.IxneDor.surahwaqiahwithmp3";
        else if (position == 7)
            packageName = "com.ixnedor.surahalfathwithmp3";
        else if (position == 8)
            packageName = "com.IxneDor.surahmaryamwithmp3";
        else if (position == 9)
            packageName = "com.IxneDor.suraharrahman";
        else if (position == 10)
            packageName = "com.kqinnovation.surahkahf";
        else if (position == 11)
            packageName = "com.IxneDor.surahassajdahwithmp3";
        else if (position == 12)
            packageName = "com.IxneDor.surahikhlas";
        else if (position == 13)
            packageName = "kq.quran.surahmulk";
        else if (position == 14)
            packageName = "kq.quran.suraharrahman";
        else if (position == 15)
            packageName = "remember.things";
        else if (position == 16)
            packageName = "com.IxneDor.surahmuzammil";


        // A market: URI is tried first. If no installed activity can handle it, startActivity
        // throws ActivityNotFoundException and the web URL below is used.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }

        // Finishing right after the store intent is sent removes this screen, so Back from the
        // store returns to the caller.
        finish();
    }

    /**
     * Same table as onCreate. For example, 9 gives "com.IxneDor.suraharrahman", and any
     * index outside 0–16 gives "kq.quran.surahmulk".
     */
    public static String getPackageName(int position) {
        String packageName = "kq.quran.surahmulk";
        if (position == 0)
            packageName = "com.IxneDor.ayatulkursiwithmp3";
        else if (position == 1)
            packageName = "com.ixnedor.jeetoinaamghar";
        else if (position == 2)
            packageName = "com.IxneDor.androidvolume";
        else if (position == 3)
            packageName = "kq.quran.pakmp3surahyaseen";
        else if (position == 4)
            packageName = "com.IxneDor.islamicbooks";
        else if (position == 5)
            packageName = "com.KQInnovation.shabankefazail";
        else if (position == 6)
            packageName = "com.IxneDor.surahwaqiahwithmp3";
        else if (position == 7)
            packageName = "com.ixnedor.surahalfathwithmp3";
        else if (position == 8)
            packageName = "com.IxneDor.surahmaryamwithmp3";
        else if (position == 9)
            packageName = "com.IxneDor.suraharrahman";
        else if (position == 10)
            packageName = "com.kqinnovation.surahkahf";
        else if (position == 11)
            packageName = "com.IxneDor.surahassajdahwithmp3";
        else if (position == 12)
            packageName = "com.IxneDor.surahikhlas";
        else if (position == 13)
            packageName = "kq.quran.surahmulk";
        else if (position == 14)
            packageName = "kq.quran.suraharrahman";
        else if (position == 15)
            packageName = "remember.things";
        else if (position == 16)
            packageName = "com.IxneDor.surahmuzammil";

        // This method only does the lookup and, unlike onCreate, starts nothing.
        return packageName;
    }
}
