/*
 * Click handler for the touch control card. Mode 0 flips the card's switch, and since setChecked
 * with the opposite value always changes the state, any checked-change listener on the switch then
 * runs. Other modes open the touch controls screen and then log an analytics event.
 */
package app.card.viewholder;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.common.ui.RecycleAnimationSwitchCompat;
import com.samsung.accessory.hearablemgr.module.home.card.CardTouchControl;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchControlsActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class TouchControlClickListener implements View.OnClickListener {
    // 0 toggles the switch, otherwise opens the touch controls screen
    public final int mode;
    public final CardTouchControl card;

    public TouchControlClickListener(CardTouchControl cardTouchControl, int i) {
        this.mode = i;
        this.card = cardTouchControl;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        CardTouchControl cardTouchControl = this.card;
        switch (i) {
            case 0:
                RecycleAnimationSwitchCompat switchView = cardTouchControl.holder.switchView;
                switchView.setChecked(!switchView.isChecked());
                return;
            default:
                // Here the screen starts before the event is sent, the reverse of the order used
                // by the main function card's listener.
                cardTouchControl.activity.startActivity(new Intent(cardTouchControl.activity, TouchControlsActivity.class));
                SamsungAnalyticsUtil.sendEvent("SET0006", "102", null, null);
                return;
        }
    }
}
