// Stand-in for the messenger wrapper of the Play services IPC client, outside code that no registry here serves: sends messages to the bound service.
package app.work.model;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public final class MessengerProxy {
    private final Messenger messenger;

    public MessengerProxy(IBinder binder) throws RemoteException {
        this.messenger = new Messenger(binder);
    }

    public void send(Message message) throws RemoteException {
        messenger.send(message);
    }
}
