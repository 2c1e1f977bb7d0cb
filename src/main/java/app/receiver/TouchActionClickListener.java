/*
 * Forwards a click to one of the activity's three buttons, chosen by the index given at
 * construction.
 */
package app.receiver;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;

public final class TouchActionClickListener implements View.OnClickListener {
    public final TouchAndHoldActivity activity;
    public final int index;

    public TouchActionClickListener(TouchAndHoldActivity touchAndHoldActivity, int i) {
        this.index = i;
        this.activity = touchAndHoldActivity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 maps to the first button and 1 to the second. Any other value, including a
        // negative one, clicks the third button.
        switch (this.index) {
            case 0:
                this.activity.firstButton.performClick();
                return;
            case 1:
                this.activity.secondButton.performClick();
                return;
            default:
                this.activity.thirdButton.performClick();
                return;
        }
    }
}
