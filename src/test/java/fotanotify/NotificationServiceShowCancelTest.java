/*
 * Drives the software update notification service with two start intents and reads the outcome
 * from the shadow notification manager. The notify intent creates the service and posts a
 * notification whose text must be the copy-failed string. The cancel intent then goes to the same
 * controller, so the same service instance removes that notification.
 */
package fotanotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceShowCancelTest {
    // The software update notification is shown on a notify request and removed on a cancel request.
    @Test
    public void showsAndCancelsTheUpdateNotification() {
        // The operation and the notification type travel as string-keyed extras on one explicit
        // intent.
        Intent notify = new Intent(RuntimeEnvironment.getApplication(), NotificationService.class)
                .putExtra("OPERATION_KEY", "OPERATION_NOTIFY")
                .putExtra("com.sec.android.fotaprovider.NOTIFICATION_TYPE_KEY", NotificationType.XUI_INDICATOR_COPY_FAILED);
        // create() runs onCreate, then startCommand runs onStartCommand with start id 1.
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, notify).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));

        // The notification is looked up under the primary id constant's ordinal.
        Notification shown = notifications.getNotification(NotificationId.XDM_NOTIFICATION_ID_PRIMARY.ordinal());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fota_copy_failed_notification),
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent cancel = new Intent(RuntimeEnvironment.getApplication(), NotificationService.class)
                .putExtra("OPERATION_KEY", "OPERATION_CANCEL")
                .putExtra("com.sec.android.fotaprovider.NOTIFICATION_ID_KEY", NotificationId.XDM_NOTIFICATION_ID_PRIMARY);
        // withIntent swaps in the cancel intent on the same controller, so no new service is
        // created; start id 2 follows the first call.
        service.withIntent(cancel).startCommand(0, 2);
        // Null here means nothing is left posted under that id.
        assertNull(notifications.getNotification(NotificationId.XDM_NOTIFICATION_ID_PRIMARY.ordinal()));
    }
}
