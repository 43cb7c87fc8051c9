/*
 * Shows the fazeelat_urdu layout with a zoomable image capped at 4x zoom. On each resume it picks
 * the slide transition: right-to-left the first time, left-to-right after that.
 */
package com.IxneDor.surahmuhammad;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.IxneDor.surahmuhammadwithmp3.R;

public class FazeelatUrdu extends AppCompatActivity {
    /**
     * Stays false until the first onResume, so only that first resume uses the forward slide.
     */
    boolean flag_slide_activity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fazeelat_urdu);

        TouchImageView img = findViewById(R.id.imageView1);
        img.setMaxZoom(4f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // animation purpose
        if (!flag_slide_activity) {
            overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            flag_slide_activity = true;
        } else {
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        }
    }
}
