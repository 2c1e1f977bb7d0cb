/*
 * Sends an analytics event and then opens one of three settings destinations, chosen by the type
 * given at construction. Type 0 is software update, type 1 is the NordaVioActivity screen, and any
 * other value opens the help link. Clicks arrive through onSafeClick, the hook SafeClickListener
 * defines, not through onClick directly.
 */
package app.settings;

import com.samsung.accessory.hearablemgr.Feature;
import app.res.MultiRoleHolder;

import app.widget.SafeClickListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Event;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Screen;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.module.aboutmenu.NordaVioActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.zenith.ZenithHelper;

public final class SettingsMenuClickListener extends SafeClickListener {

    public final int type;
    public final SettingsActivity activity;

    public SettingsMenuClickListener(SettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSafeClick(View view) {
        // The activity serves as the Context for starting each target activity.
        Context context = this.activity;
        switch (this.type) {
            case 0:
                SamsungAnalyticsUtil.sendEvent(SA$Event.UPDATE_EARBUDS_SOFTWARE, SA$Screen.EARBUDS_SETTINGS, null, null);
                // Both conditions are needed: the feature flag from MultiRoleHolder and agreement
                // in TermsAndConditionsActivity. If either is missing, the update is requested by
                // broadcast instead of by opening a screen.
                if (MultiRoleHolder.hasFeature(Feature.BACKGROUND_AUTO_FOTA) && TermsAndConditionsActivity.isAgreed()) {
                    e_2.s("Zenith_SettingsActivity", "background auto fota enable");
                    try {
                        // The update screen is loaded by class name. If that class is absent, the
                        // ClassNotFoundException is only printed and no screen opens.
                        Class cls = Class.forName("com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity");
                        Intent intent = new Intent(context, cls);
                        context.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    e_2.s("Zenith_SettingsActivity", "send broadcast : SOFTWARE_UPDATE");
                    // The broadcast is sent with the application instance, not the activity, as
                    // its context.
                    ZenithHelper.sendSoftwareUpdateBroadcast(Application.instance);
                }
                break;
            case 1:
                e_2.s("Zenith_SettingsActivity", "mOnClickItemNordaVio");
                SamsungAnalyticsUtil.sendEvent(SA$Event.ABOUT_EARBUDS, SA$Screen.EARBUDS_SETTINGS, null, null);
                Intent intent2 = new Intent(context, NordaVioActivity.class);
                context.startActivity(intent2);
                break;
            default:
                SamsungAnalyticsUtil.sendEvent(SA$Event.DIAGNOSTICS, SA$Screen.EARBUDS_SETTINGS, null, null);
                SDLog.i("Zenith_SettingsActivity", "mOnClickItemDiagnostics", "Diagnostics menu is clicked");
                try {
                    // The link is a custom voc: URI opened with ACTION_VIEW, so it only works when
                    // some installed app handles that scheme.
                    Uri parse = Uri.parse("voc://view/main?tab=GETHELP&referer=BUDS_PLUGIN");
                    Intent intent3 = new Intent("android.intent.action.VIEW", parse);
                    context.startActivity(intent3);
                    break;
                } catch (Exception e) {
                    SDLog.e("Zenith_SettingsActivity", "mOnClickItemDiagnostics", "exception occurred " + e.getMessage());
                    break;
                }
        }
    }
}
