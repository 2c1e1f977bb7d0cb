/*
 * Builds the screen-reader node for one of three noise control options, chosen by mode. An option
 * counts as selected when its activation view on the card's holder is visible. The description is
 * built from that state, the option's name and a radio button label. The node is marked not
 * clickable, and the click action is removed from the selected option and added to the others, so
 * only unselected options offer activation.
 */
package app.card.viewholder;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.log.Logger2;
import app.res.StringRes;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;

public final class NoiseControlsAccessibilityDelegate extends View.AccessibilityDelegate {
    // 0: noise reduction, 1: off, otherwise: ambient sound
    public final int mode;
    /**
     * Card whose holder views decide the selected state. They are read on every call, so the
     * announcement follows the current selection.
     */
    public final CardNoiseControls controls;

    public NoiseControlsAccessibilityDelegate(CardNoiseControls controls, int i) {
        this.mode = i;
        this.controls = controls;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo nodeInfo) {
        int stateRes;
        switch (this.mode) {
            case 0:
                // The default node info is filled in first, so the description and actions set
                // below override it.
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                StringBuilder sb = new StringBuilder();
                Application app = Application.instance;
                CardNoiseControls controls = this.controls;
                // Visibility 0 is View.VISIBLE. A gone or invisible view both count as not
                // selected.
                if (controls.mItemViewHolder.activateNoiseReduction.getVisibility() == 0) {
                    stateRes = StringRes.selected;
                } else {
                    stateRes = StringRes.not_selected;
                }
                // The parts are added in this order: state, option name, then the radio button
                // label, which is fetched directly with getString and has no separator passed.
                Logger2.appendResource(app, stateRes, sb, ", ");
                Logger2.appendResource(Application.instance, StringRes.settings_noise_reduction_title, sb, ", ");
                sb.append(Application.instance.getString(StringRes.va_radio_button));
                nodeInfo.setContentDescription(sb.toString());
                // Clickable is false in every branch. Activation is exposed only through the
                // explicit click action.
                nodeInfo.setClickable(false);
                if (controls.mItemViewHolder.activateNoiseReduction.getVisibility() == 0) {
                    nodeInfo.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                    return;
                } else {
                    nodeInfo.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                    return;
                }
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                StringBuilder sb2 = new StringBuilder();
                Application app2 = Application.instance;
                CardNoiseControls controls2 = this.controls;
                // The off option's state is read from the left-side activation view only.
                if (controls2.mItemViewHolder.activateOffLeft.getVisibility() == 0) {
                    stateRes = StringRes.selected;
                } else {
                    stateRes = StringRes.not_selected;
                }
                Logger2.appendResource(app2, stateRes, sb2, ", ");
                Logger2.appendResource(Application.instance, StringRes.noise_control_off, sb2, ", ");
                sb2.append(Application.instance.getString(StringRes.va_radio_button));
                nodeInfo.setContentDescription(sb2.toString());
                nodeInfo.setClickable(false);
                if (controls2.mItemViewHolder.activateOffLeft.getVisibility() == 0) {
                    nodeInfo.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                    return;
                } else {
                    nodeInfo.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                    return;
                }
            default:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                StringBuilder sb3 = new StringBuilder();
                Application app3 = Application.instance;
                CardNoiseControls controls3 = this.controls;
                // Any mode other than 0 or 1 reports the ambient sound option.
                if (controls3.mItemViewHolder.activateAmbientSound.getVisibility() == 0) {
                    stateRes = StringRes.selected;
                } else {
                    stateRes = StringRes.not_selected;
                }
                Logger2.appendResource(app3, stateRes, sb3, ", ");
                Logger2.appendResource(Application.instance, StringRes.settings_ambient_sound, sb3, ", ");
                sb3.append(Application.instance.getString(StringRes.va_radio_button));
                nodeInfo.setContentDescription(sb3.toString());
                nodeInfo.setClickable(false);
                if (controls3.mItemViewHolder.activateAmbientSound.getVisibility() == 0) {
                    nodeInfo.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                    return;
                } else {
                    nodeInfo.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                    return;
                }
        }
    }
}
