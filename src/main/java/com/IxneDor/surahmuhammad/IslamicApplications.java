/*
 * Shows a banner ad and a list of other apps built from two static arrays, with a blank footer
 * below the last row. The banner is loaded in onCreateView, paused and resumed with the fragment,
 * and destroyed with the view. The Context stored at attach time feeds both the list adapter and
 * the footer.
 */
package com.IxneDor.surahmuhammad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.IxneDor.surahmuhammadwithmp3.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class IslamicApplications extends Fragment {

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so buildFooter and
     * the adapter get a non-null context.
     */
    Context context;
    ListView lv;
    /**
     * Lines up entry by entry with appsName; both hold 17 items, so adding an app means inserting
     * into both arrays at the same index.
     */
    public static int [] appsImages = {R.drawable.ayatul_kursi_with_mp3, R.drawable.jeeto_inaam_ghar,
            R.drawable.android_volume, R.drawable.surah_yaseen, R.drawable.islamic_books,
            R.drawable.shaban_ke_fazail, R.drawable.surah_waqiah, R.drawable.surah_al_fath,
            R.drawable.surah_maryam_mp3, R.drawable.surah_ar_rahman, R.drawable.surah_kahf,
            R.drawable.surah_as_sajdah, R.drawable.surah_ikhlas,  R.drawable.surah_mulk,
            R.drawable.surah_ar_rahman_mp3, R.drawable.remember_things, R.drawable.surah_muzammil};

    public static String [] appsName = {"Ayatul kursi with mp3", "Jeeto Inaam Ghar", "Volume for Android",
            "Surah Yaseen with mp3", "Islamic Books", "Shaban Ke Fazail",
            "Surah Waqiah with mp3", "Surah Al Fath with mp3", "Surah Maryam with mp3",
            "Surah Ar Rahman", "Surah Kahf with mp3", "Surah As Sajdah with mp3",
            "Surah Ikhlas", "Surah Mulk with mp3", "Surah Ar Rahman with mp3",
            "Remember Things", "Surah Muzammil with mp3"};
    private AdView adView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    //Creating newInstance for creating different instances for IslamicApplications Fragment
    public static final IslamicApplications newInstance(String value) {
        IslamicApplications fragment = new IslamicApplications();
        Bundle bundle = new Bundle();
        // Stores the value in the fragment arguments under "bString", so it is kept when the
        // system recreates the fragment.
        bundle.putString("bString", value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.islamic_applications, null);
        // Ad Banner
        adView = v.findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A fresh request is loaded every time the view is created, since onDestroyView destroys
        // the previous banner.
        adView.loadAd(adRequest);

        lv = v.findViewById(R.id.listView);
        // Added before setAdapter, which ListView requires on older Android releases.
        lv.addFooterView(buildFooter());
        lv.setAdapter(new CustomAdapter(context, appsName, appsImages));

        return v;
    }

    /**
     * Builds an empty TextView at least 200 pixels tall, giving blank space after the last app
     * row. The text size and color have no visible effect while the text is empty.
     */
    private View buildFooter() {
        TextView v = new TextView(context);
        v.setText("");
        v.setTextSize(20);
        v.setTextColor(Color.DKGRAY);
        v.setMinHeight(200);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // adView is null if onCreateView never ran or its view is destroyed.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner belongs to this view; a rebuilt view loads its own.
        if (adView != null) {
            adView.destroy();
            // Nulled so onPause, onResume and onDestroy skip the banner that was just destroyed.
            adView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroyView has run, adView is already null, so this only destroys a banner
        // whose view was never torn down.
        if (adView != null) {
            adView.destroy();
        }
    }
}
