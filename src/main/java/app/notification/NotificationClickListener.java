/*
 * Click handler for NewNotificationActivity, selected by kind. Kind 0 asks updateAllSwitch for the
 * opposite of the all-apps switch's current state. Kind 1 toggles the ignore switch directly. Any
 * other kind hides the ignore settings panel and reports a search event to analytics. Each branch
 * except the last needs its switch to be non-null.
 */
package app.notification;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.bigdata.SA;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

import La.i_2;

public final class NotificationClickListener implements View.OnClickListener {

    public final NewNotificationActivity activity;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int filter = NewNotificationActivity.DEFAULT_ZERO;
                NewNotificationActivity host = activity;
                i_2.f(host, "this$0");
                CompoundButton notificationSwitch = host.allSwitch;
                i_2.c(notificationSwitch);
                // The switch itself is not toggled here: for example, when it is checked,
                // updateAllSwitch receives false and decides what to change.
                host.updateAllSwitch(notificationSwitch.isChecked() ^ true);
                break;
            }
            case 1: {
                int filter = NewNotificationActivity.DEFAULT_ZERO;
                NewNotificationActivity host = activity;
                i_2.f(host, "this$0");
                Log.i("Zenith_NotificationActivity", "mIgnoreEnablePanel.onClick");
                CompoundButton ignoreButton = host.ignoreEnableSwitch;
                i_2.c(ignoreButton);
                boolean checked = ignoreButton.isChecked();
                SwitchCompat ignoreSwitch = host.ignoreEnableSwitch;
                i_2.c(ignoreSwitch);
                // setChecked notifies any checked-change listener attached to the switch, so a
                // click on the panel has the same effect as touching the switch itself.
                ignoreSwitch.setChecked(checked ^ true);
                break;
            }
            default: {
                int filter = NewNotificationActivity.DEFAULT_ZERO;
                NewNotificationActivity host = activity;
                i_2.f(host, "this$0");
                Log.i("Zenith_NotificationActivity", "OnSearchClickListener()");
                View ignorePanel = host.ignoreSettingLayout;
                i_2.c(ignorePanel);
                // 8 is View.GONE: the ignore panel is hidden while searching; back shows it again.
                ignorePanel.setVisibility(8);
                SamsungAnalyticsUtil.sendEvent(SA.Event.INSTANCE.getSEARCH_APP(), "660", null, null);
            }
        }
    }

    public NotificationClickListener(NewNotificationActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
