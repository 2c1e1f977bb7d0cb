/*
 * Routes clicks on about-screen entries by action code. Each branch first sends its own analytics
 * event and then opens legal information (0), battery information (1), or, for any other value,
 * the name edit dialog through NordaVioActivity.showEditDialog.
 */
package aboutmenu.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutmenu.NordaVioActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.BatteryInformationActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class AboutNavigationClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value other than 0 and 1 leads to the edit dialog.
     */
    public final int action;
    public final NordaVioActivity activity;

    public AboutNavigationClickListener(NordaVioActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SamsungAnalyticsUtil.sendEvent("2210", "239", null, null);
                Context context = this.activity;
                context.startActivity(new Intent(context, LegalInformationActivity.class));
                return;
            case 1:
                SamsungAnalyticsUtil.sendEvent("2262", "239", null, null);
                Context context2 = this.activity;
                context2.startActivity(new Intent(context2, BatteryInformationActivity.class));
                return;
            default:
                SamsungAnalyticsUtil.sendEvent("2352", "239", null, null);
                // The clicked view is passed to showEditDialog together with the activity.
                NordaVioActivity.showEditDialog(this.activity, view);
                return;
        }
    }
}
