// Stand-in for androidx.work.multiprocess.RemoteListenableWorker, outside code that no registry here serves: a worker run in another process through a bound service, which it unbinds when done.
package androidx.work.multiprocess;

import android.content.Context;
import android.content.ServiceConnection;

public class RemoteListenableWorker {
    public static final String A = "RemoteListenableWorker";

    public final Client y;

    public static final class Client {
        public final Object lock = new Object();
        public final Context context;
        public ServiceConnection connection;

        public Client(Context context) {
            this.context = context;
        }
    }

    public RemoteListenableWorker(Context context) {
        this.y = new Client(context);
    }
}
