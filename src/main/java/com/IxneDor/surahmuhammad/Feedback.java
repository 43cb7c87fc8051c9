package com.IxneDor.surahmuhammad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.IxneDor.surahmuhammadwithmp3.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Feedback tab with an ad banner, two e-mail entries that both open the same mail chooser, and a
 * privacy-policy link that needs network access.
 */
public class Feedback extends Fragment implements View.OnClickListener {
    private AdView adView;

    //Creating newInstance for Creating different instance for Feedback Fragment
    public static final Feedback newInstance(String value) {
        Feedback fragment = new Feedback();
        Bundle bundle = new Bundle();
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
        View v = inflater.inflate(R.layout.feedback, null);
        // Ad Banner
        adView = v.findViewById(R.id.ad);
        // An ad is loaded with each new view; the AdView is then paused and resumed with the
        // fragment, and destroyed with its view below.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Finding EmailId for sendig feedback
        TextView email1 = v.findViewById(R.id.tv_email1);
        email1.setOnClickListener(this);
        // Second email entry
        TextView email2 = v.findViewById(R.id.tv_email2);
        email2.setOnClickListener(this);
        // Finding Privacy Policy
        TextView privacyPolicy = v.findViewById(R.id.tv_privacy_policy);
        privacyPolicy.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_email1:
                // Send email to developer
                sendEmail();
                break;
            case R.id.tv_email2:
                // Does the same as the first address.
                sendEmail();
                break;
            case R.id.tv_privacy_policy:
                privacyPolicy();
                break;
            default:
                break;
        }
    }

    // After calling this method, we will shift to Privacy Policy Activity
    public void privacyPolicy() {
        // Checked first so the privacy screen opens only while online; otherwise a long toast is
        // shown.
        if (Utility.networkAvailable(getActivity())) {
            // Resolved by action name, so an intent filter with exactly this string must exist, or
            // startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(
                    "com.IxneDor.surahmuhammad.PRIVACYPOLICY");
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "Internet not available",
                    Toast.LENGTH_LONG).show();
        }
    }

    // Opens a chooser to send a feedback mail.
    public void sendEmail() {
        // These literals are sent as they are; the subject reads "Surah Muhammad with mp3 (v
        // 1.4_02_20)".
        final String strVersion = "1.4";  //Version
        final String strVersionCode = "02";
        final String strDate = "20";
        // ACTION_VIEW with a mailto URI, wrapped in a chooser so the user picks the mail app each
        // time.
        Intent emailIntent = new Intent(Intent.ACTION_VIEW);
        emailIntent
                .setData(Uri.parse("mailto:feedback@mail.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Surah Muhammad with mp3 (v " + strVersion
                + "_" + strVersionCode + "_" + strDate + ")");
        emailIntent
                .putExtra(
                        Intent.EXTRA_TEXT,
                        "AsalamoAlikum\n"
                                + "Hi, I am from ... ,\nand my contact number is ...,\n"
                                + "My Suggestion is ");

        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    @Override
    public void onPause() {
        super.onPause();
        // adView is null if onCreateView never ran or its view is destroyed; the checks skip the
        // ad calls in that case.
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
            adView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
