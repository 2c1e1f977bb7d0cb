package oobe;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.mainmenu.InEarDetectionActivity;

/**
 * A tap on the in-ear detection screen's media row flips the row's switch.
 */
public final class InEarClickListener implements View.OnClickListener {
    public final int kind;
    public final InEarDetectionActivity activity;

    public InEarClickListener(int kind, InEarDetectionActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inEarMediaSwitch.toggle();
    }
}
