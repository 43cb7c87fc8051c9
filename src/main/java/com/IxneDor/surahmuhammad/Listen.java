package com.IxneDor.surahmuhammad;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.IxneDor.surahmuhammadwithmp3.R;

/**
 * Plays and pauses the recitation in Arabic, Urdu or English through TilawatService. The flags
 * are static so that TilawatService and CallReceiver read the same state.
 */
public class Listen extends AppCompatActivity implements View.OnClickListener {
    /** The current language: 0 Arabic, 1 Urdu, 2 English. */
    public static int flag_lang = 0;
    /** Each language's recitation: 0 not started, 1 paused, 2 playing. */
    public static int flag_audio_isPauseArabic = 0;
    public static int flag_audio_isPauseUrdu = 0;
    public static int flag_audio_isPauseEnglish = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listen);
        findViewById(R.id.btn_arabic).setOnClickListener(this);
        findViewById(R.id.btn_urdu).setOnClickListener(this);
        findViewById(R.id.btn_english).setOnClickListener(this);
        // CallReceiver hears of calls only with this permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_arabic:
                play(0);
                break;
            case R.id.btn_urdu:
                play(1);
                break;
            case R.id.btn_english:
                play(2);
                break;
        }
    }

    /**
     * Stops another language's recitation first; then plays the tapped language, or pauses it
     * while it plays.
     */
    private void play(int lang) {
        if (lang != flag_lang && getFlag(flag_lang) != 0) {
            stopService(new Intent(this, TilawatService.class));
            setFlag(flag_lang, 0);
        }
        flag_lang = lang;
        setFlag(lang, getFlag(lang) == 2 ? 1 : 2);
        startService(new Intent(this, TilawatService.class));
    }

    static int getFlag(int lang) {
        if (lang == 0)
            return flag_audio_isPauseArabic;
        else if (lang == 1)
            return flag_audio_isPauseUrdu;
        return flag_audio_isPauseEnglish;
    }

    static void setFlag(int lang, int flag) {
        if (lang == 0)
            flag_audio_isPauseArabic = flag;
        else if (lang == 1)
            flag_audio_isPauseUrdu = flag;
        else
            flag_audio_isPauseEnglish = flag;
    }
}
