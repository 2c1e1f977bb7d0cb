package ui;

import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeSoundActivity;

/**
 * Scroll actions on a seek bar row of the customize sound screen: 0 the ambient tone, 1 the left
 * ambient level, 2 the right ambient level, 3 the noise reduction level. 4096 and 8192 are the
 * scroll-forward and scroll-backward actions; any other action is left to the view.
 */
public final class AccessibilityActionListener implements views.AccessibilityActionListener {
    public final CustomizeSoundActivity activity;
    public final int kind;

    public AccessibilityActionListener(CustomizeSoundActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onPerformAccessibilityAction(int action) {
        int delta;
        if (action == 4096) {
            delta = 1;
        } else if (action == 8192) {
            delta = -1;
        } else {
            return false;
        }
        switch (kind) {
            case 0:
                SoundClickListener.step(activity.seekBarAmbientTone, delta);
                break;
            case 1:
                SoundClickListener.step(activity.seekBarAmbientLeft, delta);
                break;
            case 2:
                SoundClickListener.step(activity.seekBarAmbientRight, delta);
                break;
            default:
                SoundClickListener.step(activity.seekBarNoiseReduction, delta);
                break;
        }
        return true;
    }
}
