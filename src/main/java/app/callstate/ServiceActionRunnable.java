/*
 * Runnable that stops the service's alarm queue, passing the service context and true, with mode
 * choosing how strictly the queue is checked.
 */
package app.callstate;

import android.content.Context;

public final class ServiceActionRunnable implements Runnable {

    public final NotificationCoreService service;

    public final int mode;

    public ServiceActionRunnable(NotificationCoreService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {

        switch (mode) {
            // Mode 0 tolerates a null alarmQueue and then does nothing.
            case 0:
                NotificationCoreService service = this.service;
                AlarmQueue queue = service.alarmQueue;
                if (queue != null) {
                    Context context = service.context;
                    queue.stop(context, true);
                }
                break;

            // Every other mode calls stop without a null check, so alarmQueue must already exist
            // when such a runnable runs.
            default:
                service = this.service;
                queue = service.alarmQueue;
                Context context = service.context;
                queue.stop(context, true);
                break;
        }

    }
}
