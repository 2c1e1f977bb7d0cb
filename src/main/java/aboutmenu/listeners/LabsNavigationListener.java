/*
 * Click handler built on SafeClickListener, which calls onSafeClick, that opens a Labs sub-screen.
 * Mode 0 opens the double-tap side screen and any other mode opens gaming mode. Each click logs
 * its analytics event before starting the activity, so the event is recorded even if the launch
 * throws.
 */
package aboutmenu.listeners;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutmenu.DoubleTapSideActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GamingModeActivity;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.widget.SafeClickListener;

public final class LabsNavigationListener extends SafeClickListener {
    public final int mode;
    public final LabsActivity activity;

    public LabsNavigationListener(LabsActivity labsActivity, int mode) {
        this.mode = mode;
        this.activity = labsActivity;
    }

    @Override
    public final void onSafeClick(View view) {
        switch (mode) {
            case 0:
                // The event ids share the screen id "264" used by the Labs switch listeners and
                // carry no detail value.
                SamsungAnalyticsUtil.sendEvent("2347", "264", null, null);
                LabsActivity labsActivity = this.activity;
                labsActivity.startActivity(new Intent(labsActivity, (Class<?>) DoubleTapSideActivity.class));
                return;
            default:
                SamsungAnalyticsUtil.sendEvent("2353", "264", null, null);
                LabsActivity labsActivity2 = this.activity;
                labsActivity2.startActivity(new Intent(labsActivity2, (Class<?>) GamingModeActivity.class));
                return;
        }
    }
}
