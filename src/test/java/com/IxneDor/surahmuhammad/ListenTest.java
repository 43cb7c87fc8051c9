/*
 * Robolectric tests of how Listen, TilawatService and the phone-state handling share the static
 * play flags. setUp resets flag_lang and the three flags before each test, since static values
 * would carry over between tests. It also makes every MediaPlayer source last 1000 ms. Robolectric
 * only records startService calls, so deliverStart takes the next recorded start, builds the
 * service on the first one and runs onStartCommand, as the system would. Calls are simulated by
 * broadcasting phone-state Intents and idling the main looper.
 */
package com.IxneDor.surahmuhammad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.IxneDor.surahmuhammadwithmp3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListenTest {
    private Application app;

    @Before
    public void setUp() {
        // Each source gets a 1000 ms duration and no preparation delay, so two seconds of idling
        // end the recitation.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Listen.flag_lang = 0;
        Listen.flag_audio_isPauseArabic = Listen.flag_audio_isPauseUrdu = Listen.flag_audio_isPauseEnglish = 0;
        app = RuntimeEnvironment.getApplication();
    }

    /** Does for a started TilawatService what Android does: the start reaches the running service. */
    private ServiceController<TilawatService> deliverStart(ServiceController<TilawatService> service) {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TilawatService.class.getName(), started.getComponent().getClassName());
        if (service == null)
            service = Robolectric.buildService(TilawatService.class, started).create();
        // The flags and start id are fixed, since onStartCommand does not read them.
        return service.startCommand(0, 1);
    }

    @Test
    public void aTapPlaysASecondPausesAndAnotherLanguageStopsTheFirst() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_listen).performClick();
        Listen listen = Robolectric.buildActivity(Listen.class, shadowOf(main).getNextStartedActivity()).setup().get();

        listen.findViewById(R.id.btn_arabic).performClick();
        assertEquals(2, Listen.flag_audio_isPauseArabic);
        ServiceController<TilawatService> arabic = deliverStart(null);
        assertTrue(arabic.get().player.isPlaying());

        // A second tap on the playing language flips its flag from 2 to 1, and the same service
        // instance pauses.
        listen.findViewById(R.id.btn_arabic).performClick();
        assertEquals(1, Listen.flag_audio_isPauseArabic);
        deliverStart(arabic);
        assertFalse(arabic.get().player.isPlaying());

        // Switching language stops the service first; the test destroys it by hand because the
        // stop is only recorded.
        listen.findViewById(R.id.btn_urdu).performClick();
        assertEquals(TilawatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        arabic.destroy();
        assertEquals(0, Listen.flag_audio_isPauseArabic);
        assertEquals(1, Listen.flag_lang);
        assertEquals(2, Listen.flag_audio_isPauseUrdu);
        ServiceController<TilawatService> urdu = deliverStart(null);
        assertTrue(urdu.get().player.isPlaying());

        // At the end of the recitation its flag goes back to 0 and the service stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, Listen.flag_audio_isPauseUrdu);
        assertTrue(shadowOf(urdu.get()).isStoppedBySelf());
    }

    private void phoneState(Intent broadcast) {
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent state(String state) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
    }

    @Test
    public void aCallPausesThePlayingRecitationAndItsEndResumesIt() {
        Listen listen = Robolectric.setupActivity(Listen.class);
        listen.findViewById(R.id.btn_english).performClick();
        ServiceController<TilawatService> english = deliverStart(null);

        // Ringing while English plays should lead to a start of TilawatService, which pauses the
        // player.
        phoneState(state(TelephonyManager.EXTRA_STATE_RINGING));
        deliverStart(english);
        assertFalse(english.get().player.isPlaying());

        // Back to idle after the call, the next start resumes the paused player.
        phoneState(state(TelephonyManager.EXTRA_STATE_IDLE));
        deliverStart(english);
        assertTrue(english.get().player.isPlaying());
    }

    @Test
    public void offHookPausedOrUnstartedRecitationsAndNoExtrasStartNothing() {
        Listen.flag_lang = 2;
        Listen.flag_audio_isPauseEnglish = 2;
        // Off-hook, and a broadcast with no state extra, must start nothing, even with English
        // flagged as playing.
        phoneState(state(TelephonyManager.EXTRA_STATE_OFFHOOK));
        phoneState(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // Each language in states 0 and 1, not started or paused, gets a ringing broadcast; none
        // may start the service.
        for (int lang = 0; lang < 3; lang++)
            for (int flag = 0; flag < 2; flag++) {
                Listen.flag_lang = lang;
                Listen.setFlag(lang, flag);
                phoneState(state(TelephonyManager.EXTRA_STATE_RINGING));
            }
        // Null means none of the broadcasts above recorded a start.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
