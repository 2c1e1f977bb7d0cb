/*
 * Handles taps on two entries of the main function card, chosen by mode. Each branch logs its
 * analytics event first and then starts the screen from the card's activity. The class implements
 * onSafeClick rather than onClick, so clicks reach it through the SafeClickListener base.
 */
package app.card.viewholder;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.core.bigdata.SA$Event;
import com.samsung.accessory.hearablemgr.module.home.card.CardMainFunction;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.widget.SafeClickListener;

public final class SpecialCardClickListener extends SafeClickListener {
    // 0 opens the equalizer, otherwise the spatial audio screen
    public final int mode;
    /**
     * Supplies the activity that serves both as the intent's Context and as the launcher.
     */
    public final CardMainFunction card;

    public SpecialCardClickListener(CardMainFunction cardMainFunction, int i) {
        this.mode = i;
        this.card = cardMainFunction;
    }

    @Override
    public final void onSafeClick(View view) {
        int i = this.mode;
        CardMainFunction cardMainFunction = this.card;
        switch (i) {
            case 0:
                // The event is sent before startActivity, so it is logged even if starting the
                // screen throws.
                SamsungAnalyticsUtil.sendEvent(SA$Event.EQUALIZER, "102", null, null);
                cardMainFunction.activity.startActivity(new Intent(cardMainFunction.activity, EqualizerActivity.class));
                return;
            default:
                SamsungAnalyticsUtil.sendEvent(SA$Event._360_AUDIO_MENU, "102", null, null);
                cardMainFunction.activity.startActivity(new Intent(cardMainFunction.activity, SpatialAudioActivity.class));
                return;
        }
    }
}
