/*
 * Turns a tap on a control menu card row into an action, with the row picked by the mode fixed at
 * construction. Two rows start screens from the card's activity, and the other changes a switch
 * held by the card.
 */
package app.card.viewholder;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.common.ui.RecycleAnimationSwitchCompat;
import com.samsung.accessory.hearablemgr.module.home.card.CardMenuControl;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchControlsActivity;

/**
 * Rows of the control menu card: 0 opens sound effects, 1 flips the touch controls switch (its
 * checked listener does the rest), 2 opens the touch controls screen.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final CardMenuControl card;
    public final int mode;

    public ControlClickListener(CardMenuControl card, int mode) {
        this.card = card;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                Intent intent = new Intent();
                // The sound effect screen is named by a class string with the activity as the
                // package context, so renaming that class is not caught at compile time.
                intent.setClassName(card.getActivity(), "com.samsung.accessory.hearablemgr.module.soundeffect.SoundEffectActivity");
                card.getActivity().startActivity(intent);
                return;
            case 1:
                RecycleAnimationSwitchCompat touchSwitch = card.holder.touchControlsSwitch;
                // Only the switch's state is inverted here, and its checked-change listener does
                // the follow-up work, so tapping the row acts like tapping the switch itself.
                touchSwitch.setChecked(!touchSwitch.isChecked());
                return;
            // Any mode other than 0 and 1 falls through to here, so an unexpected value opens the
            // touch controls screen instead of doing nothing.
            default:
                card.getActivity().startActivity(new Intent(card.getActivity(), TouchControlsActivity.class));
                return;
        }
    }
}
