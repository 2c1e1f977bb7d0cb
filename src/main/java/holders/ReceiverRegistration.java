package holders;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * A receiver with the context it is registered on.
 */
public class ReceiverRegistration {
    public Context context;
    public BroadcastReceiver receiver;
}
