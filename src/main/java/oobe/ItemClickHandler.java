/*
 * A click handler with two fixed pairings chosen by the constructor: a checkbox row with its
 * optional row listener, or a notification list entry with the service holding the callback and
 * item list. onSafeClick runs the branch for that pairing.
 */
package oobe;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.callstate.CachedBitmap;
import app.notification.CoreService;
import app.notification.TermsChinaPresenter;
import app.widget.SafeClickListener;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;

import g.q_2;

import java.util.ArrayList;

public final class ItemClickHandler extends SafeClickListener {
    public final int kind;
    public final Object target;
    public final Object listener;

    public ItemClickHandler(CheckboxItem target, View.OnClickListener listener) {super(); this.kind = 0; this.target = target; this.listener = listener;}
    public ItemClickHandler(TermsChinaPresenter target, CoreService listener) {super(); this.kind = 1; this.listener = listener; this.target = target;}

    @Override
    public final void onSafeClick(View view) {
        switch (kind) {
            case 0:
                CheckboxItem item = (CheckboxItem) target;
                // Set before the listener runs, so the listener already sees the row as
                // user-toggled.
                item.userToggled = true;
                View.OnClickListener clickListener = (View.OnClickListener) listener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                } else {
                    // With no row listener, the tap toggles the checkbox directly, which also
                    // fires its checked-change listener.
                    item.checkBox.toggle();
                }
                return;
            default:
                CoreService core = (CoreService) listener;
                q_2 callback = core.callback;
                La.i_2.c(callback);
                ArrayList list = core.items;
                La.i_2.c(list);
                // The entry's position from c() indexes core.items; an index outside the list
                // throws.
                CachedBitmap bitmap = (CachedBitmap) list.get(((TermsChinaPresenter) target).c());
                e_2.s("Zenith_NotificationActivity", "onClickAppSettingDetail()");
                SamsungAnalyticsUtil.sendEvent("6671", "660", null, null);
                NewNotificationActivity activity = (NewNotificationActivity) callback.u;
                Intent intent = new Intent(activity, NotificationDetailActivity.class);
                La.i_2.c(bitmap);
                intent.putExtra("appPackageName", bitmap.dirName);
                // The detail screen gets the entry's dirName as appPackageName, and request code
                // 123 identifies its result when it returns to the activity.
                activity.startActivityForResult(intent, 123);
        }
    }
}
