/*
 * Plays the recitation as a started service. Each start command does one of three things: it
 * creates a MediaPlayer for the language in Listen.flag_lang and plays it, pauses a playing
 * player, or resumes a paused one. The player lives until onDestroy releases it, or until playback
 * completes and the completion listener resets that language's flag and stops the service.
 */
package com.IxneDor.surahmuhammad;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.IxneDor.surahmuhammadwithmp3.R;

/**
 * Plays the recitation of Listen.flag_lang. Each start plays it, pauses it while it plays, or
 * resumes it while it is paused.
 */
public class TilawatService extends Service {
    /** Indexed by Listen.flag_lang: 0 Arabic, 1 Urdu, 2 English. */
    private static final int[] RECITATIONS = {R.raw.tilawat_arabic, R.raw.tilawat_urdu,
            R.raw.tilawat_english};
    MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (player == null) {
            // The language is fixed when the player is created; a later change of flag_lang only
            // takes effect after the service is stopped and started again.
            final int lang = Listen.flag_lang;
            player = MediaPlayer.create(this, RECITATIONS[lang]);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Listen.setFlag(lang, 0);
                    stopSelf();
                }
            });
            player.start();
        } else if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        // If the process is killed, Android does not recreate the service, so playback does not
        // restart on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
