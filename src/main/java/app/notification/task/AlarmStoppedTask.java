package app.notification.task;

import android.content.Context;

import app.callstate.AlarmQueue;

/**
 * Reads the messages queued while an alarm was ringing, once the alarm has stopped.
 */
public final class AlarmStoppedTask implements Runnable {

    public final AlarmQueue queue;
    public final int kind;
    public final Context context;

    public AlarmStoppedTask(AlarmQueue queue, int kind, Context context) {
        this.queue = queue;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        queue.start(context, false);
    }
}
