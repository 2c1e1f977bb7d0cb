/*
 * Opens the screen for a tapped row of the advanced features screen, picking the target activity
 * by kind and starting it from the activity.
 */
package featurelisteners;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import com.samsung.accessory.hearablemgr.module.advancedfeature.AdvancedFeatureActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckStretchReminderActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

/**
 * A row of the advanced features screen that opens its own screen: kind 0 Labs, 1 neck stretch
 * reminder, 2 voice wake-up, 3 notifications.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final AdvancedFeatureActivity activity;
    public final int kind;

    public NavigationClickListener(AdvancedFeatureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Each kind starts a new activity with an explicit intent. Kinds 0 to 2 match exactly, and
        // every other value, not only 3, opens the notifications screen.
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, LabsActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, NeckStretchReminderActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, WelnetixVoiceWakeUpActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, NewNotificationActivity.class));
                return;
        }
    }
}
