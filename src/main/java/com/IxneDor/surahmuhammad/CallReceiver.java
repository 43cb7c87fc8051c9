/*
 * Reacts to phone-state broadcasts by possibly starting TilawatService, depending on static flags
 * held by Listen. The broadcast's EXTRA_STATE decides whether those flags are checked at all.
 */
package com.IxneDor.surahmuhammad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Empty default, so the comparisons below match nothing when the intent carries no extras.
        String state = "";
        if (intent.getExtras() != null)
            state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);

        // Ringing and idle both lead to toggleRecitation. Off-hook does nothing.
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            toggleRecitation(context);

        } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) { /// when call pickup

        } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {  /// when call rejected, disconnected
            toggleRecitation(context);
        }

    }

    /**
     * Listen.flag_lang picks which pause flag is read: 0 goes with flag_audio_isPauseArabic, 1
     * with flag_audio_isPauseUrdu and 2 with flag_audio_isPauseEnglish. The service is started
     * only when that flag is 2. Values 0 and 1, and any other flag_lang, start nothing.
     */
    private void toggleRecitation(Context context) {
        if ((Listen.flag_lang == 0 && Listen.flag_audio_isPauseArabic == 0) ||
                (Listen.flag_lang == 0 && Listen.flag_audio_isPauseArabic == 1)) {

        } else if (Listen.flag_lang == 0 && Listen.flag_audio_isPauseArabic == 2) {
            context.startService(new Intent(context, TilawatService.class));

        } else if ((Listen.flag_lang == 1 && Listen.flag_audio_isPauseUrdu == 0) ||
                (Listen.flag_lang == 1 && Listen.flag_audio_isPauseUrdu == 1)) {
        } else if (Listen.flag_lang == 1 && Listen.flag_audio_isPauseUrdu == 2) {
            context.startService(new Intent(context, TilawatService.class));
        } else if ((Listen.flag_lang == 2 && Listen.flag_audio_isPauseEnglish == 0) ||
                (Listen.flag_lang == 2 && Listen.flag_audio_isPauseEnglish == 1)){
        } else if (Listen.flag_lang == 2 && Listen.flag_audio_isPauseEnglish == 2) {
            context.startService(new Intent(context, TilawatService.class));
        }
    }
}
