/*
 * Click handler for the voice detect card. Mode 0 opens the voice detect screen and then logs an
 * analytics event. Other modes forward the tap to the card's switch.
 */
package app.card.viewholder;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.home.card.CardVoiceDetect;
import com.samsung.accessory.hearablemgr.module.mainmenu.VoiceDetectActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class VoiceDetectClickListener implements View.OnClickListener {
    // 0 opens the voice detect screen, otherwise clicks the card's switch
    public final int mode;
    public final CardVoiceDetect card;

    public VoiceDetectClickListener(CardVoiceDetect cardVoiceDetect, int i) {
        this.mode = i;
        this.card = cardVoiceDetect;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CardVoiceDetect voiceCard = this.card;
                voiceCard.activity.startActivity(new Intent(voiceCard.activity, VoiceDetectActivity.class));
                SamsungAnalyticsUtil.sendEvent("1021", "102", null, null);
                return;
            default:
                CardVoiceDetect switchCard = this.card;
                VoiceDetectViewHolder holder = switchCard.viewHolder;
                // Unlike setChecked, performClick toggles the switch and also runs its own click
                // listener and accessibility event, as a real tap would.
                holder.switchView.performClick();
                return;
        }
    }
}
