/*
 * Sends clicks on the about screen to one of three destinations, chosen by the action code given
 * at construction. Action 0 opens the earbuds software update screen, and action 1 opens the
 * connections screen with search extras. Any other value sends two analytics events and then opens
 * the contact-us flow through HomeActivity.
 */
package aboutmenu.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutmenu.NordaVioActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class AboutMenuClickListener implements View.OnClickListener {
    public final int action;
    public final NordaVioActivity activity;

    public AboutMenuClickListener(NordaVioActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NordaVioActivity activity = this.activity;
        switch (action) {
            case 0:
                int defaultValue = NordaVioActivity.DEFAULT_INDEX;
                activity.startActivity(new Intent(activity, EarbudsSoftwareUpdateActivity.class));
                return;
            case 1:
                int defaultValue2 = NordaVioActivity.DEFAULT_INDEX;
                Intent intent = new Intent(activity, ConnectionsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("launch_type_search", true);
                bundle.putString("click_id", "layout_corner_reset");
                intent.putExtras(bundle);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If ConnectionsActivity is already in
                // the task, the activities above it are closed rather than a second copy being
                // stacked on top.
                intent.addFlags(67108864);
                activity.startActivity(intent);
                return;
            default:
                int defaultValue3 = NordaVioActivity.DEFAULT_INDEX;
                // The two events differ in their first id and share the second id "239". Both are
                // sent before openContactUs is called.
                SamsungAnalyticsUtil.sendEvent("1030", "239", null, null);
                SamsungAnalyticsUtil.sendEvent("DRAW0006", "239", null, null);
                HomeActivity.openContactUs(activity);
                return;

        }
    }
}
