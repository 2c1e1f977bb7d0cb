package enabler;

import android.content.BroadcastReceiver;

/**
 * One wait for the Bluetooth manager: the step it completes, the two receivers that end it
 * (cancel and ready), whether they are registered, and whether the wait is still on.
 */
public final class EnablerState {

    public Object step;

    public BroadcastReceiver cancelReceiver;

    public BroadcastReceiver readyReceiver;

    public boolean registered;

    public boolean waiting;
}
